/*
 * Keeps page, display, notification and answer settings in a second private SharedPreferences
 * file, "pagedata", separate from the "appdata" file, so equal key names in the two files do not
 * clash. Each setter writes one key and commits it synchronously. Each getter returns the stored
 * value or a fixed default. Some pairs use fixed keys and others take the key from the caller.
 */
package com.jaldevex.rrbexams.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class utill {

    SharedPreferences prefs;

    public utill(Context cn) {
        prefs = cn.getSharedPreferences("pagedata", Context.MODE_PRIVATE);
    }

    /**
     * Same as the page pair in Prefs but stored in "pagedata", so a page saved through one class
     * is not visible through the other.
     */
    public void addPage(int pos, String type) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(type, pos);
        edit.commit();
    }

    public int getPage(String type) {
        return prefs.getInt(type, 0);
    }

    /**
     * setAds1 and setAds2 both store a string set under the caller's key, and both getters return
     * null for a missing key, so callers must check for null before iterating.
     */
    public void setAds1(String id, Set<String> value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(id, value);
        edit.commit();
    }

    public Set<String> getAds1(String id) {
        return prefs.getStringSet(id, null);
    }

    public void setAds2(String id, Set<String> value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(id, value);
        edit.commit();
    }

    public Set<String> getAds2(String id) {
        return prefs.getStringSet(id, null);
    }

    public void setTxtSize(int value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("txtsize", value);
        edit.commit();
    }

    /**
     * Returns 16 until a size is saved; the int is boxed, so the Integer is never null.
     */
    public Integer getTxtSize() {
        return prefs.getInt("txtsize", 16);
    }

    public void setWebSize(int value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("websize", value);
        edit.commit();
    }

    /**
     * Returns 100 until a value is saved.
     */
    public Integer getWebSize() {
        return prefs.getInt("websize", 100);
    }

    public void setNoti(boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("noti", value);
        edit.commit();
    }

    /**
     * Notifications count as on, and the dialog in getIsDialogShow as shown, until false has been
     * stored.
     */
    public boolean getNoti() {
        return prefs.getBoolean("noti", true);
    }

    public void isDialogShow(boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("dialog", value);
        edit.commit();
    }

    public boolean getIsDialogShow() {
        return prefs.getBoolean("dialog", true);
    }

    public void setBaseU(String url) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("baseu", url);
        edit.commit();
    }

    /**
     * Returns the fixed default string until setBaseU stores another; the based and basei pairs
     * work the same way.
     */
    public String getBaseU() {
        return prefs.getString("baseu", "J1YgH3vipumNXXyiuPcwtp8XpQtFJC7+9AGl//qsOS8=");
    }

    public void setBaseD(String url) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("based", url);
        edit.commit();
    }

    public String getBaseD() {
        return prefs.getString("based", "J1YgH3vipumNXXyiuPcwtl17AYkCR46cRPjE/en9n9c=");
    }

    public void setBaseI(String url) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("basei", url);
        edit.commit();
    }

    public String getBaseI() {
        return prefs.getString("basei", "J1YgH3vipumNXXyiuPcwthKDS/k49LsTM96QR5PHHYmmwUQU2Hv0AqCQw8Jc0uXJ");
    }


    /**
     * Writes a fixed string under "adsg", and getAdsG falls back to the same string, so the read
     * result matches either way.
     */
    public void setAdsG() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("adsg", "trejOzvmqvktOZXIqrKFWLDWERA1Ad2k80OFWWGTXyOoBML1NnMvqeo+hQCnY0LP");
        edit.commit();
    }

    public String getAdsG() {
        return prefs.getString("adsg", "trejOzvmqvktOZXIqrKFWLDWERA1Ad2k80OFWWGTXyOoBML1NnMvqeo+hQCnY0LP");
    }


    public void setAns(String id, String valu) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(id, valu);
        edit.commit();
    }

    /**
     * An answer never saved reads as "8", so callers can tell an unsaved answer from a stored one
     * only by that value.
     */
    public String getAns(String id) {
        return prefs.getString(id, "8");
    }

}
