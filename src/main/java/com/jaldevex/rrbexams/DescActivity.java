/*
 * Displays one chapter's description. onCreate turns the HTML string from the "desc" extra into
 * styled text on the single TextView, and PicassoImageGetter, built around that same view,
 * supplies its images. The action bar's up arrow finishes the activity.
 */
package com.jaldevex.rrbexams;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevex.rrbexams.utility.PicassoImageGetter;

/**
 * Shows a description-only chapter: the HTML in the "desc" extra, its images through
 * PicassoImageGetter.
 */
public class DescActivity extends AppCompatActivity {
    TextView txtDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.descactivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtDesc = findViewById(R.id.txtDesc);
        txtDesc.setText(Html.fromHtml(getIntent().getStringExtra("desc"), new PicassoImageGetter(txtDesc, this), null));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, so finishing returns to the
        // screen below.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
