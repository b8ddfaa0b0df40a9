/*
 * Checks the chapter list for subject "11" against the server started by TestServer. It covers the
 * rows for a PDF chapter and a description chapter, viewing and downloading the PDF as 201.pdf in
 * the app's files dir, the toast when the fetch fails, and a description chapter opening
 * DescActivity. Every test depends on openChapters having started the server and waited for both
 * rows.
 */
package com.jaldevex.rrbexams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {
    private ListChapterActivity chapters;
    private RecyclerView rows;

    @Before
    public void openChapters() throws Exception {
        // Started before the activity is built, so the list request it sends on creation finds the
        // server.
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListChapterActivity.class).putExtra("sid", "11").putExtra("bid", "1111");
        chapters = Robolectric.buildActivity(ListChapterActivity.class, intent).setup().get();
        rows = chapters.findViewById(R.id.recyclerSubject);
        // Rows exist only after the reply is bound; exactly two are expected, and the tests index
        // positions 0 and 1.
        TestServer.waitUntil(() -> rows.getChildCount() == 2);
    }

    private View row(int position, int id) {
        // findViewByPosition gives null for a row that has not been laid out, so this helper works
        // only for rows already on screen.
        return rows.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    private byte[] savedPdf() throws Exception {
        // Reads the same path that the download toast reports: the files dir plus the chapter's
        // PDF name.
        return Files.readAllBytes(new File(chapters.getFilesDir(), "201.pdf").toPath());
    }

    @Test
    public void listShowsPdfAndDescriptionChapters() {
        assertEquals("Numbers", ((TextView) row(0, R.id.txtClassName)).getText().toString());
        assertEquals("N", ((TextView) row(0, R.id.txtClassNum)).getText().toString());
        assertEquals(View.VISIBLE, row(0, R.id.btnDownPDF).getVisibility());
        assertEquals(View.GONE, row(1, R.id.btnDownPDF).getVisibility());
    }

    @Test
    public void viewSavesThePdfAndOpensItThroughTheFileProvider() throws Exception {
        row(0, R.id.btnViewPDF).performClick();
        // The PDF is saved before the view intent is started, so the test waits for the intent
        // before reading the file.
        TestServer.waitUntil(() -> shadowOf(chapters).peekNextStartedActivity() != null);
        Intent intent = shadowOf(chapters).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
        // The file is offered as a content URI under the app's provider authority and its "pdf"
        // path, with a read grant, not as a raw file path.
        assertEquals("content://com.jaldevex.rrbexams.provider/pdf/201.pdf", intent.getData().toString());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Compared byte for byte with the file the server serves, so a partial or altered save
        // fails the test.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/pdf/201.pdf")), savedPdf());
    }

    @Test
    public void downloadSavesThePdfAndSaysWhere() throws Exception {
        row(0, R.id.btnDownPDF).performClick();
        TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("PDF saved in " + new File(chapters.getFilesDir(), "201.pdf").getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/pdf/201.pdf")), savedPdf());
    }

    @Test
    public void failedFetchSaysSo() throws Exception {
        // The rows were already loaded in openChapters, so the click still works while the fetch
        // itself fails; finally restarts the server for the tests that follow.
        TestServer.stop();
        try {
            row(0, R.id.btnDownPDF).performClick();
            TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Could not get the PDF", ShadowToast.getTextOfLatestToast());
        } finally {
            TestServer.start();
        }
    }

    @Test
    public void descriptionChapterOpensDescActivityWithItsHtmlAndImage() throws Exception {
        row(1, R.id.btnViewPDF).performClick();
        Intent intent = shadowOf(chapters).getNextStartedActivity();
        assertEquals(DescActivity.class.getName(), intent.getComponent().getClassName());
        DescActivity desc = Robolectric.buildActivity(DescActivity.class, intent).setup().get();
        TextView text = desc.findViewById(R.id.txtDesc);
        // Strips the object replacement character that the image span sits on, so only the HTML's
        // text is compared.
        assertEquals("Ratio text", text.getText().toString().replace("\uFFFC", "").trim());
        Drawable image = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0].getDrawable();
        // The image loads asynchronously and its bounds stay empty until then; after loading,
        // bounds of 360 by 180 are expected.
        TestServer.waitUntil(() -> image.getBounds().width() > 0);
        assertEquals(new Rect(0, 0, 360, 180), image.getBounds());
    }
}
