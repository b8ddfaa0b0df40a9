/*
 * Covers the daily notes tile, the note text-size controls, and the video list with its player.
 * firstNote opens a new MainActivity, taps the notes tile, and waits for the pager to have both an
 * adapter and created child pages, since the reply and the page fragments arrive at different
 * times. The text size is kept through utill across pages, so each size test stores a starting
 * size before it opens a note.
 */
package com.jaldevex.rrbexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.jaldevex.rrbexams.utility.utill;
import com.jaldevex.rrbexams.viewfrag.NotesPagerItem;
import com.jaldevex.rrbexams.viewfrag.ViewAllCurrentAffNotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotesVideosTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    private Fragment openTile(MainActivity main, int tile, Class<?> screen) throws InterruptedException {
        main.findViewById(tile).performClick();
        // Waits for the exact fragment class, not just for a change from the tile screen, then
        // idles a second so that fragment's view is created.
        TestServer.waitUntil(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content_main)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private NotesPagerItem firstNote() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment notes = openTile(main, R.id.ivCADailyN, ViewAllCurrentAffNotes.class);
        ViewPager pager = notes.getView().findViewById(R.id.viewPager);
        // The adapter and the child pages appear at different times, and get(0) below needs at
        // least one child page.
        TestServer.waitUntil(() -> pager.getAdapter() != null && !notes.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(2, pager.getAdapter().getCount());
        // Two notes are expected, and page 0's title must be the first note's title.
        assertEquals("Note one", pager.getAdapter().getPageTitle(0));
        return (NotesPagerItem) notes.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void notesTilePagesTheNotesWithTheirImages() throws InterruptedException {
        NotesPagerItem page = firstNote();
        assertEquals("First note", ((TextView) page.getView().findViewById(R.id.tvDesc)).getText().toString());
        String image = page.getArguments().getString("img");
        // The image argument is the server base plus the file name, so it must start with
        // server_url and end with the served name.
        assertTrue(image.startsWith(page.getString(R.string.server_url)) && image.endsWith("note1.png"));
    }

    @Test
    public void noteTextSizeStaysWithinFourteenToTwentyFive() throws InterruptedException {
        utill sizes = new utill(RuntimeEnvironment.getApplication());
        // Starts at the upper limit: plus keeps 25, minus gives 24, and the view's pixel size
        // becomes 24 times scaledDensity, so at a scaledDensity of 2 it is 48 px.
        sizes.setTxtSize(25);
        NotesPagerItem page = firstNote();
        TextView text = page.getView().findViewById(R.id.tvDesc);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.txtPlus));
        assertEquals(25, (int) sizes.getTxtSize());
        page.onOptionsItemSelected(new RoboMenuItem(R.id.txtMinus));
        assertEquals(24, (int) sizes.getTxtSize());
        assertEquals(24f * text.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);

        // Lower limit: a new page is opened after 14 is stored, and minus from 14 leaves 14.
        sizes.setTxtSize(14);
        NotesPagerItem small = firstNote();
        small.onOptionsItemSelected(new RoboMenuItem(R.id.txtMinus));
        assertEquals(14, (int) sizes.getTxtSize());
    }

    @Test
    public void videoPickPlaysItAndTheSeekBarSeeksAndShowsThePosition() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment videos = openTile(main, R.id.ivCADailyV, LoadDetailList.class);
        RecyclerView rows = videos.getView().findViewById(R.id.recycle_list);
        // One video row is expected, titled "Week 50"; its id, vid50, is sent as the "videoid"
        // extra.
        TestServer.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("Week 50", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_listitem)).getText().toString());
        TestServer.tapRow(rows, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("vid50", intent.getStringExtra("videoid"));

        YoutubePlayer player = Robolectric.buildActivity(YoutubePlayer.class, intent).setup().get();
        assertEquals("vid50", player.VIDEO_ID);
        SeekBar seekBar = player.findViewById(R.id.seekPlayer);
        // Progress 25 with fromUser true seeks to a quarter of the duration; a duration of 200000
        // ms would give a position of 50000 ms.
        player.mVideoSeekBarChangeListener.onProgressChanged(seekBar, 25, true);
        assertEquals(player.mPlayer.getDurationMillis() / 4, player.mPlayer.getCurrentTimeMillis());
        // After 150 ms of looper time the bar must still read 25, matching the position the player
        // was moved to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(25, seekBar.getProgress());
    }

    @Test
    public void playerThatFailsToStartSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayer.class).putExtra("videoid", "vid50");
        YoutubePlayer player = Robolectric.buildActivity(YoutubePlayer.class, intent).setup().get();
        // Calls the failure callback directly with an invalid-key result; the activity must answer
        // with a toast of this fixed text.
        player.onInitializationFailure(null, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertEquals("Failured to Initialize!", ShadowToast.getTextOfLatestToast());
    }
}
