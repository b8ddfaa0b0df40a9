/*
 * Keeps the app's small settings and values in the private SharedPreferences file "appdata", with
 * one typed getter and setter per value. Each setter opens an editor, writes one key and commits
 * it synchronously. Each getter returns the stored value or a fixed default. Several pairs take
 * their key from the caller, so page, credit, start, day, first and copy values share one key
 * space, and a key written through one pair is read back through any other pair of the same type.
 */
package com.jaldevex.rrbexams.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    /**
     * Opened once in the constructor and used by every method, so instances made from any Context
     * of the app read and write the same "appdata" store.
     */
    SharedPreferences prefs;

    public Prefs(Context cn) {
        prefs = cn.getSharedPreferences("appdata", Context.MODE_PRIVATE);
    }

    /**
     * The caller's type string is the key itself, and getPage returns 0 for a key never written.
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
     * Only overwrites the value under "launch", so the caller must read getAppCount, change it and
     * pass the new number back to keep a running count.
     */
    public void addAppCount(int pos) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("launch", pos);
        edit.commit();
    }

    public int getAppCount() {
        return prefs.getInt("launch", 0);
    }

    public void setNightMode(boolean valu) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("night", valu);
        edit.commit();
    }

    public boolean getNightMode() {
        return prefs.getBoolean("night", false);
    }

    public void addCredit(String id, int pos) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(id, pos);
        edit.commit();
    }

    public int getCredit(String id) {
        return prefs.getInt(id, 0);
    }

    public void addUserMail(String id) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("usermail", id);
        edit.commit();
    }

    /**
     * Returns "nomail" instead of null when no address has been saved, so callers can compare
     * against that string.
     */
    public String getUserMail() {
        return prefs.getString("usermail", "nomail");
    }


    public void addStart(String type, String tokeStart) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(type, tokeStart);
        edit.commit();
    }

    /**
     * Unset keys read as "0" here and in getDay, but as "first" in getFirst and "a" in getCopy, so
     * each caller must test for its own default.
     */
    public String getStart(String type) {
        return prefs.getString(type, "0");
    }

    public void addDay(String date, String day) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(date, day);
        edit.commit();
    }

    public String getDay(String date) {
        return prefs.getString(date, "0");
    }

    public void addFirst(String id, String valu) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(id, valu);
        edit.commit();
    }

    public String getFirst(String id) {
        return prefs.getString(id, "first");
    }

    public void addCopy(String val, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(val, value);
        edit.commit();
    }

    public String getCopy(String val) {
        return prefs.getString(val, "a");
    }


    /**
     * Writes a fixed string under "ads1", and getAds1 falls back to the same string, so reading
     * gives that value whether or not this setter ran; the ads2 and adstest pairs work the same
     * way.
     */
    public void setAds1() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("ads1", "RQa1pmCzaNPSxKStOnVMwXDFzZn+NFwhHYdRGyDAFVpljRu9nF1mwVphydqhXvXA");
        edit.commit();
    }

    public String getAds1() {
        return prefs.getString("ads1", "RQa1pmCzaNPSxKStOnVMwXDFzZn+NFwhHYdRGyDAFVpljRu9nF1mwVphydqhXvXA");
    }

    public void setAds2() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("ads2", "RQa1pmCzaNPSxKStOnVMwRNmR43dkVLGHdNAtR8WLpzZVm8VK09grxlm17QNC/T2");
        edit.commit();
    }

    public String getAds2() {
        return prefs.getString("ads2", "RQa1pmCzaNPSxKStOnVMwRNmR43dkVLGHdNAtR8WLpzZVm8VK09grxlm17QNC/T2");
    }


    public void setAdsTest() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("adstest", "IAVhPIqEAFcLcfEYwSiP3AcvMvwlHWlbV8FKbqOuQ2LNviZQA6RNAd3co5HY04mi");
        edit.commit();
    }

    public String getAdsTest() {
        return prefs.getString("adstest", "IAVhPIqEAFcLcfEYwSiP3AcvMvwlHWlbV8FKbqOuQ2LNviZQA6RNAd3co5HY04mi");
    }


    /**
     * getLang defaults to "0"; AllDateFrag sends "0" for that value and "1" for any other stored
     * value.
     */
    public void addLang(String type) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("lang", type);
        edit.commit();
    }

    public String getLang() {
        return prefs.getString("lang", "0");
    }

}
