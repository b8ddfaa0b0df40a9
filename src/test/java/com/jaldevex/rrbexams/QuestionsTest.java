/*
 * Tests the question screens. It covers the daily date list and the extras a pick sends,
 * interstitial handling on picks, the date list's banner row, and QueDetails, GkQueDetails and
 * both exam screens paging the server's questions. The open helper builds a screen from
 * alternating key and value extras and waits until the pager has the expected page count and page
 * 0 has a view. Answers are checked by option background colours and by the value utill stores for
 * a question.
 */
package com.jaldevex.rrbexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jaldevex.rrbexams.adapter.AllDateListAdapter;
import com.jaldevex.rrbexams.model.Item;
import com.jaldevex.rrbexams.utility.BannerAds;
import com.jaldevex.rrbexams.utility.Prefs;
import com.jaldevex.rrbexams.utility.utill;
import com.jaldevex.rrbexams.viewfrag.AllDateFrag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    private static Intent intent(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as pairs, with index i as the key and i + 1 as its value. An odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Starts the screen and waits for its pager to get the server's questions. */
    private static <T extends AppCompatActivity> T open(Class<T> screen, int pages, String... extras) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent(screen, extras)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Both conditions matter: the count comes with the reply, but page 0's view exists only
        // after the pager creates its fragment, so checking the count alone could return too
        // early.
        TestServer.waitUntil(() -> pager.getAdapter().getCount() == pages && page(activity, 0) != null);
        return activity;
    }

    private static View page(AppCompatActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Pages are looked up by FragmentPagerAdapter's tag, "android:switcher:" plus pager id
        // plus position. A page not yet created has no fragment and gives null.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return page == null ? null : page.getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Returns 0 when the background is not a plain colour, so an unmarked option never matches
        // a set colour unless that colour is 0.
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    private static String day(int daysBack) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -daysBack);
        // Uses a two-digit year, month and day with slashes plus a zero time, the form expected in
        // the senddate extra. It counts back from the current day, as the list does.
        return new SimpleDateFormat("yy/MM/dd").format(cal.getTime()) + " 00:00:00";
    }

    private AllDateFrag openDailyList(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.ivCAExams).performClick();
        // Waits for the date list fragment itself, then idles so its list view and rows exist
        // before a tap.
        TestServer.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof AllDateFrag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (AllDateFrag) main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @Test
    public void dailyListPickOpensThatDaysQuestions() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AllDateFrag list = openDailyList(main);
        TestServer.tapRow(list.getView().findViewById(R.id.recycle_list), 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QueDetails.class.getName(), intent.getComponent().getClassName());
        // Row 1 must carry the date two days back, and the next test expects four days back for
        // row 3.
        assertEquals(day(2), intent.getStringExtra("senddate"));
        // The language is "0" when nothing was saved; the next test stores "1" first and expects
        // it in the extra.
        assertEquals("0", intent.getStringExtra("sendlang"));
        assertEquals("que", intent.getStringExtra("type"));
    }

    @Test
    public void everyThirdPickShowsTheInterstitialThenOpensTheDayAndLoadsTheNext() throws Exception {
        new Prefs(RuntimeEnvironment.getApplication()).addLang("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AllDateFrag list = openDailyList(main);
        TestServer.tapRow(list.getView().findViewById(R.id.recycle_list), 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(day(4), intent.getStringExtra("senddate"));
        assertEquals("1", intent.getStringExtra("sendlang"));
        // Read by reflection because the field is private; the pick must leave the fragment
        // holding an ad object.
        java.lang.reflect.Field ad = AllDateFrag.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        assertNotNull(ad.get(list));
    }

    @Test
    public void pickWhoseInterstitialFailsToShowStillOpensTheDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AllDateFrag list = openDailyList(main);
        Field ad = AllDateFrag.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        // Takes the callback the fragment registered on its ad, so the failing ad below reports
        // through the fragment's own code.
        Field callback = InterstitialAd.class.getDeclaredField("callback");
        callback.setAccessible(true);
        FullScreenContentCallback fragmentCallback = (FullScreenContentCallback) callback.get(ad.get(list));
        InterstitialAd failing = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                // The failure path must still open the day and replace the ad object, as the
                // assertNotSame below checks.
                fragmentCallback.onAdFailedToShowFullScreenContent(new AdError());
            }
        };
        ad.set(list, failing);
        TestServer.tapRow(list.getView().findViewById(R.id.recycle_list), 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(day(4), intent.getStringExtra("senddate"));
        assertNotSame(failing, ad.get(list));
    }

    @Test
    public void bannerRowOfTheDateListGetsItsAdsHolder() {
        ArrayList<Item> rows = new ArrayList<>();
        rows.add(new BannerAds());
        AllDateListAdapter adapter = new AllDateListAdapter(rows, RuntimeEnvironment.getApplication(), "que");
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // Creates the holder for the banner row's view type without attaching it, to check that
        // its layout contains llAds.
        RecyclerView.ViewHolder banner = adapter.createViewHolder(list, adapter.getItemViewType(0));
        assertNotNull(banner.itemView.findViewById(R.id.llAds));
    }

    @Test
    public void queDetailsPagesTheDaysQuestions() throws InterruptedException {
        // This date has two questions; question 2 has no fifth option, so its E view is hidden.
        QueDetails screen = open(QueDetails.class, 2, "senddate", "26/12/16 00:00:00", "sendlang", "0", "type", "que");
        assertEquals("Question 1", text(page(screen, 0), R.id.txtQue));
        assertEquals("e1", text(page(screen, 0), R.id.txtOpE));
        assertEquals(View.GONE, page(screen, 1).findViewById(R.id.txtOpE).getVisibility());
    }

    @Test
    public void gkQueDetailsPagesTheCategorysQuestions() throws InterruptedException {
        GkQueDetails screen = open(GkQueDetails.class, 1, "sendcat", "61", "type", "gkque");
        assertEquals("Question 3", text(page(screen, 0), R.id.txtQue));
    }

    @Test
    public void examScreensPageTheirQuestionsAndLiveShowsHindiWhenChosen() throws InterruptedException {
        // The same extras drive both exam screens, each expected to get one question; the live
        // screen's text changes once language "1" is saved.
        String[] extras = {"bid", "2264", "limit", "1", "type", "sub", "keyword", "nokey"};
        assertEquals("Question 4", text(page(open(LoadDetailListNew.class, 1, extras), 0), R.id.txtQue));
        assertEquals("Question 5", text(page(open(LoadDetailListLive.class, 1, extras), 0), R.id.txtQue));

        // Stored before the screen opens, so showText on the new page reads the Hindi keys.
        new Prefs(RuntimeEnvironment.getApplication()).addLang("1");
        View hindi = page(open(LoadDetailListLive.class, 1, extras), 0);
        assertEquals("Prashn 5", text(hindi, R.id.txtQue));
        assertEquals("kha", text(hindi, R.id.txtOpB));
    }

    @Test
    public void answerMarksRightAndWrongShowsSolutionAndIsKept() throws InterruptedException {
        int right = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.colorRight);
        int wrong = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.colorWrong);
        String[] extras = {"senddate", "26/12/16 00:00:00", "sendlang", "0", "type", "que"};
        View page = page(open(QueDetails.class, 2, extras), 0);
        assertEquals(View.GONE, page.findViewById(R.id.txtSol).getVisibility());
        // Option A is wrong for this question and B is right, so A gets the wrong colour, B the
        // right one, the solution shows, and "0" is stored under key "1".
        page.findViewById(R.id.txtOpA).performClick();
        assertEquals(wrong, background(page.findViewById(R.id.txtOpA)));
        assertEquals(right, background(page.findViewById(R.id.txtOpB)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.txtSol).getVisibility());
        assertEquals("0", new utill(RuntimeEnvironment.getApplication()).getAns("1"));

        // A second pick changes nothing: C keeps the same background as the untouched D, and the
        // stored value stays "0", so the first answer is final.
        page.findViewById(R.id.txtOpC).performClick();
        assertEquals(background(page.findViewById(R.id.txtOpD)), background(page.findViewById(R.id.txtOpC)));
        assertEquals("0", new utill(RuntimeEnvironment.getApplication()).getAns("1"));

        // A new screen rebuilds the page from the stored answer, so the wrong mark and the
        // solution come back without a click.
        View again = page(open(QueDetails.class, 2, extras), 0);
        assertEquals(wrong, background(again.findViewById(R.id.txtOpA)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtSol).getVisibility());

        // Question 2's right option is A, so picking it marks A with the right colour.
        View right2 = page(open(QueDetails.class, 2, extras), 1);
        right2.findViewById(R.id.txtOpA).performClick();
        assertEquals(right, background(right2.findViewById(R.id.txtOpA)));
    }

    @Test
    public void notesTypeShowsAnswerAndSolutionAtOnce() throws InterruptedException {
        // With type "notes", page 1 shows A marked right and the solution before any click.
        View page = page(open(QueDetails.class, 2, "senddate", "26/12/16 00:00:00", "sendlang", "0", "type", "notes"), 1);
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.colorRight), background(page.findViewById(R.id.txtOpA)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.txtSol).getVisibility());
    }
}
