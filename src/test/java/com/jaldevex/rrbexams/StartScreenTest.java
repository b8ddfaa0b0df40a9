/*
 * Checks under Robolectric that the splash screen raises the stored launch count by one when set
 * up, and that after the main looper advances two seconds it starts MainActivity and finishes
 * itself.
 */
package com.jaldevex.rrbexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jaldevex.rrbexams.utility.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void splashCountsTheLaunchAndOpensMainActivityAfterTwoSeconds() {
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.addAppCount(4);
        // setup() runs create, start and resume, so the count has changed before the assertion.
        ActivityController<StartScreen> controller = Robolectric.buildActivity(StartScreen.class).setup();
        StartScreen splash = controller.get();
        assertEquals(5, prefs.getAppCount());

        // Posted delayed work runs only as this clock advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
