/*
 * Shows an English/Hindi radio group with the stored language checked, and writes the new code
 * through Prefs whenever the selection changes. Any stored value other than "1" shows as English.
 */
package com.jaldevex.rrbexams;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevex.rrbexams.utility.Prefs;

/**
 * Lets the user pick the content language: English is stored as "0" and Hindi as "1".
 */
public class SettingActivity extends AppCompatActivity {
    RadioGroup rgLang;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingactivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.language);
        prefs = new Prefs(this);
        rgLang = findViewById(R.id.rgLang);
        // The stored value is checked before the listener is attached, so showing it does not
        // write it back.
        rgLang.check(prefs.getLang().equalsIgnoreCase("1") ? R.id.rbHindi : R.id.rbEnglish);
        rgLang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                prefs.addLang(checkedId == R.id.rbHindi ? "1" : "0");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
