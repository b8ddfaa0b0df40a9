/*
 * Exercises MainActivity's main screen against the server from TestServer. Drawer entries swap the
 * content fragment and lock the drawer, and back returns to the tile screen. Tiles open list
 * fragments or screens after a connection check, and subject lists lead to chapter or lab screens.
 * Several tests hold AsyncTask work in a PausedExecutorService to control when a check finishes
 * relative to lifecycle steps. Tests that stop the server start it again in finally blocks.
 */
package com.jaldevex.rrbexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.jaldevex.rrbexams.utility.Prefs;
import com.jaldevex.rrbexams.viewfrag.CurrAffListFragment;
import com.jaldevex.rrbexams.viewfrag.MainListFrag;
import com.jaldevex.rrbexams.viewfrag.PrivacyPolicy;
import com.jaldevex.rrbexams.viewfrag.ViewAllCurrentAffNotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void startServer() throws Exception {
        // Each test begins with a running server; tests that stop it restart it themselves.
        TestServer.start();
    }

    private MainActivity launchMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment content(MainActivity main) {
        // A second of looper time lets pending fragment transactions commit, so the lookup returns
        // the current content and not the fragment from before a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private void tapTile(MainActivity main, int tile) throws InterruptedException {
        main.findViewById(tile).performClick();
        // Ends on any of three outcomes: the content left the tile screen, a toast appeared, or an
        // activity was started. One helper thus covers tiles that swap fragments, open screens or
        // fail.
        TestServer.waitUntil(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MainListFrag)
                || ShadowToast.getLatestToast() != null
                || shadowOf(main).peekNextStartedActivity() != null);
    }

    /**
     * peek leaves the intent queued while waiting; get then removes it, so a later call sees the
     * next started activity.
     */
    private Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        TestServer.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerListsLockTheDrawerAndBackRestoresTheTileScreen() {
        MainActivity main = launchMain();
        main.findViewById(R.id.navImpNotes).performClick();
        Fragment list = content(main);
        // The drawer entry passes its list type as the "type" argument: "impnotes" here and
        // "prevque" for exam papers below.
        assertEquals("impnotes", list.getArguments().getString("type"));
        assertEquals("IMP Notes", main.getTitle().toString());
        // While a drawer list is shown, the drawer is locked closed. Back must unlock it and
        // restore the app-name title.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.drawerLayout.getDrawerLockMode(GravityCompat.START));

        main.onBackPressed();
        assertTrue(content(main) instanceof MainListFrag);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, main.drawerLayout.getDrawerLockMode(GravityCompat.START));
        assertEquals(main.getString(R.string.app_name), main.getTitle().toString());

        main.findViewById(R.id.navExamPaper).performClick();
        assertEquals("prevque", content(main).getArguments().getString("type"));
    }

    @Test
    public void privacyPolicyChecksTheConnectionAndLoadsItsPage() throws Exception {
        MainActivity main = launchMain();
        main.findViewById(R.id.navPrivacy).performClick();
        PrivacyPolicy policy = (PrivacyPolicy) content(main);
        WebView web = policy.getView().findViewById(R.id.webAdvertise);
        // The WebView's first load comes only after the fragment's own work finishes, so the test
        // waits for any loaded URL.
        TestServer.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith(main.getString(R.string.server_url)));
        // Fetches the same URL directly to confirm the server really serves a page containing the
        // policy heading.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Privacy Policy"));
        }
    }

    @Test
    public void leavingThePrivacyPolicyBeforeItsCheckEndsShowsNothing() {
        // The paused executor holds queued AsyncTask work until runAll. The check therefore
        // finishes after back has already removed the policy page, and no toast may appear.
        PausedExecutorService checks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(checks);
        MainActivity main = launchMain();
        main.findViewById(R.id.navPrivacy).performClick();
        assertTrue(content(main) instanceof PrivacyPolicy);
        main.onBackPressed();
        checks.runAll();
        assertTrue(content(main) instanceof MainListFrag);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tileCheckEndingWhileInTheBackgroundOpensItsScreenOnReturn() {
        PausedExecutorService checks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(checks);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.ivCAPdf).performClick();
        // Pause, saving state and stop happen before the check completes, so its result arrives
        // after state was saved, when a normal fragment commit is not allowed. The screen must
        // still appear once the activity starts and resumes.
        controller.pause().saveInstanceState(new android.os.Bundle()).stop();
        checks.runAll();
        // Runs the main-thread work the finished check posted while the activity was still
        // stopped.
        shadowOf(Looper.getMainLooper()).idle();
        controller.start().resume();
        assertTrue(content(controller.get()) instanceof CurrAffListFragment);
    }

    @Test
    public void hindiChosenInSettingsPicksTheHindiCourseForTheNtpcTile() throws InterruptedException {
        MainActivity main = launchMain();
        // Settles the first content so the later tile tap starts from the tile screen.
        content(main);
        shadowOf(main).clickMenuItem(R.id.langChange);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Built separately because Robolectric does not launch started activities. Clicking the
        // Hindi button must store "1" in Prefs, which the tile reads afterwards.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rbHindi).performClick();
        assertEquals("1", new Prefs(RuntimeEnvironment.getApplication()).getLang());

        tapTile(main, R.id.ivRRBNTPC);
        Intent subjects = nextStarted(main);
        assertEquals(ListSubjectActivity.class.getName(), subjects.getComponent().getClassName());
        // With language "1" the NTPC tile sends course "1323" with type "chap" and bid "1111" to
        // ListSubjectActivity.
        assertEquals("1323", subjects.getStringExtra("cid"));
        assertEquals("chap", subjects.getStringExtra("type"));
        assertEquals("1111", subjects.getStringExtra("bid"));
    }

    @Test
    public void arrayListShowsNewestFirstAndOpensTheNotesOfThePick() throws InterruptedException {
        MainActivity main = launchMain();
        tapTile(main, R.id.ivCAPdf);
        CurrAffListFragment list = (CurrAffListFragment) content(main);
        RecyclerView rows = list.getView().findViewById(R.id.recycle_list);
        TextView first = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_listitem);
        assertEquals("Mathematics", first.getText().toString());
        // Row 0 must show "Mathematics" with its icon visible, which ties the first row to the
        // list's first entry.
        assertTrue(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_list_icon).getVisibility() == View.VISIBLE);

        // The list's type and the picked row's category, "pdfsec" and "32", become the notes
        // fragment's arguments, and the row's name becomes the title.
        TestServer.tapRow(rows, 0);
        Fragment notes = content(main);
        assertTrue(notes instanceof ViewAllCurrentAffNotes);
        assertEquals("pdfsec", notes.getArguments().getString("type"));
        assertEquals("32", notes.getArguments().getString("cat"));
        assertEquals("Mathematics", main.getTitle().toString());
    }

    @Test
    public void gkQuestionListOpensGkQueDetailsWithTheCategory() throws InterruptedException {
        MainActivity main = launchMain();
        tapTile(main, R.id.ivGkExams);
        RecyclerView rows = content(main).getView().findViewById(R.id.recycle_list);
        TestServer.tapRow(rows, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GkQueDetails.class.getName(), intent.getComponent().getClassName());
        // Row 0's category, "62", is sent as the "sendcat" extra.
        assertEquals("62", intent.getStringExtra("sendcat"));
    }

    @Test
    public void tileWithoutConnectionToastsAndStaysOnTheTiles() throws Exception {
        MainActivity main = launchMain();
        // Stopped after launch so the tile's connection check fails: a toast with the fixed text
        // appears and the tile screen stays.
        TestServer.stop();
        try {
            tapTile(main, R.id.ivCAPdf);
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
            assertTrue(content(main) instanceof MainListFrag);
        } finally {
            TestServer.start();
        }
    }

    @Test
    public void subjectRowsOpenChaptersOrLabSubjects() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListSubjectActivity.class)
                .putExtra("cid", "1378").putExtra("type", "chap").putExtra("bid", "1111");
        ListSubjectActivity subjects = Robolectric.buildActivity(ListSubjectActivity.class, intent).setup().get();
        RecyclerView rows = subjects.findViewById(R.id.recyclerSubject);
        TestServer.waitUntil(() -> rows.getChildCount() == 2);
        RelativeLayout banner = subjects.findViewById(R.id.rlAdContainer);
        // The banner container's first child must be an AdView once the list has loaded.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        TestServer.tapRow(rows, 1);
        Intent chapters = shadowOf(subjects).getNextStartedActivity();
        assertEquals(ListChapterActivity.class.getName(), chapters.getComponent().getClassName());
        // Row 1 opens chapters for subject "12" and passes bid "1111" through unchanged.
        assertEquals("12", chapters.getStringExtra("sid"));
        assertEquals("1111", chapters.getStringExtra("bid"));

        // putExtra changes the same intent and returns it, so this second screen gets type "lab".
        // Its row taps open ListSubjectLABActivity instead of chapters.
        ListSubjectActivity lab = Robolectric.buildActivity(ListSubjectActivity.class, intent.putExtra("type", "lab")).setup().get();
        RecyclerView labRows = lab.findViewById(R.id.recyclerSubject);
        TestServer.waitUntil(() -> labRows.getChildCount() == 2);
        TestServer.tapRow(labRows, 1);
        Intent labIntent = shadowOf(lab).getNextStartedActivity();
        assertEquals(ListSubjectLABActivity.class.getName(), labIntent.getComponent().getClassName());

        ListSubjectLABActivity labSubjects = Robolectric.buildActivity(ListSubjectLABActivity.class, labIntent).setup().get();
        RecyclerView labSubjectRows = labSubjects.findViewById(R.id.recyclerSubject);
        TestServer.waitUntil(() -> labSubjectRows.getChildCount() == 1);
        TestServer.tapRow(labSubjectRows, 0);
        Intent labChapters = shadowOf(labSubjects).getNextStartedActivity();
        assertEquals("90", labChapters.getStringExtra("sid"));
        // Lab chapters are opened with only a subject id and no bid extra, unlike the chapter path
        // above.
        assertFalse(labChapters.hasExtra("bid"));
    }

    @Test
    public void subjectsWithoutServerToastTurnOnInternet() throws Exception {
        // Stopped before the activity is built, so its first fetch fails: the toast appears and
        // the list never gets an adapter.
        TestServer.stop();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListSubjectActivity.class)
                    .putExtra("cid", "1378").putExtra("type", "chap").putExtra("bid", "1111");
            ListSubjectActivity subjects = Robolectric.buildActivity(ListSubjectActivity.class, intent).setup().get();
            TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Turn on internet", ShadowToast.getTextOfLatestToast());
            assertNull(((RecyclerView) subjects.findViewById(R.id.recyclerSubject)).getAdapter());
        } finally {
            TestServer.start();
        }
    }
}
