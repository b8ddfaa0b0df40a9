/*
 * Drives the app by hand under Robolectric: it builds the splash screen and advances the main
 * looper so the splash screen's delayed start of the next screen can fire. It then builds
 * MainActivity from the intent that was started and lets background replies come in. Finally it
 * walks the main content view and prints each labelled image tile.
 */
package com.jaldevex.rrbexams;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command, not a test: launches StartScreen under Robolectric, follows it to
 * MainActivity and prints what the main screen shows. Run it with the server stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws InterruptedException {
        StartScreen splash = Robolectric.buildActivity(StartScreen.class).setup().get();
        System.out.println("Splash: " + splash.txtLblNCERT.getText() + " / " + splash.txtLblJEE.getText());
        // Two seconds of looper time let the splash screen's posted start run;
        // getNextStartedActivity returns null if nothing was started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 20 rounds of 100 ms looper time plus 50 ms of real sleep give replies from network
        // threads time to post back and be run on the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("Main screen: " + main.getTitle());
        print(main.findViewById(R.id.content_main));
    }

    /**
     * Recurses depth first. Only ImageViews with a content description are printed, with their
     * drawable's size when one is set; other leaf views are skipped.
     */
    private static void print(View view) {
        if (view instanceof ImageView && view.getContentDescription() != null) {
            Drawable image = ((ImageView) view).getDrawable();
            System.out.println("  tile: " + view.getContentDescription()
                    + (image != null ? " (" + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight() + " image)" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
