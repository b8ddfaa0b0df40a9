package com.jaldevex.rrbexams;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevex.rrbexams.utility.Prefs;

public class StartScreen extends AppCompatActivity {
    private static int SPLASH_TIME_OUT = 2000;
    TextView txtLblNCERT,txtLblJEE,txtLblCbse;
    /**
     * Both typefaces are read by other screens and adapters through these static fields. They are
     * set only in onCreate, so this screen must run before any of them.
     */
    public static Typeface custom_font,hindiFont;
    Prefs prefs;
    /** Holds the delayed start of MainActivity, so that onDestroy can cancel it. */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        custom_font = Typeface.createFromAsset(getAssets(), "Helvetica.otf");
        hindiFont = Typeface.createFromAsset(getAssets(), "DevLys.ttf");
        prefs = new Prefs(StartScreen.this);
        prefs.setAds1();
        prefs.setAds2();
        prefs.setAdsTest();
        //NCERT JEE Cbse
        txtLblNCERT = findViewById(R.id.txtLblNCERT);
        txtLblJEE = findViewById(R.id.txtLblJEE);
        txtLblCbse = findViewById(R.id.txtLblCbse);

        txtLblNCERT.setTypeface(custom_font);
        txtLblJEE.setTypeface(custom_font);
        txtLblCbse.setTypeface(custom_font);

        // The stored launch count goes up by one on every launch, e.g. 4 becomes 5; a splash
        // re-created with saved state (e.g. after rotation) is no new launch.
        if (savedInstanceState == null) {
            int appCount = prefs.getAppCount();
            prefs.addAppCount(appCount+1);
        }
        // After 2000 ms MainActivity opens and this screen finishes, so Back does not return to
        // the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity

                    Intent i = new Intent(StartScreen.this, MainActivity.class);
                    startActivity(i);

                // close this activity
                finish();

            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left with Back or re-created: the main screen opens once, from the splash still shown.
        handler.removeCallbacksAndMessages(null);
    }
}
