/*
 * Supplies images for HTML text by returning an empty drawable at once and filling it in when
 * Picasso finishes loading the URL. Each getDrawable call creates a BitmapDrawablePlaceHolder that
 * is both the returned drawable and Picasso's load target. On success it wraps the bitmap, sizes
 * its bounds to three times the intrinsic size, and re-sets the text of the given TextView, if
 * any.
 */
package com.jaldevex.rrbexams.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.jaldevex.rrbexams.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PicassoImageGetter implements Html.ImageGetter {
    private TextView textView = null;
    Context mContext;


    /**
     * With this constructor textView stays null, so loaded images get their bounds but nothing
     * makes the text lay out again.
     */
    public PicassoImageGetter(Context ctx) {
        mContext=ctx;
    }

    public PicassoImageGetter(TextView target,Context ctx) {
        textView = target;
        mContext=ctx;
    }

    @Override
    public Drawable getDrawable(String url) {
        BitmapDrawablePlaceHolder mDrawable = new BitmapDrawablePlaceHolder();

        // The load is asynchronous. Picasso hands the placeholder to onPrepareLoad, which does
        // nothing with it, so the returned drawable paints nothing until onBitmapLoaded runs.
        Picasso.get()
                .load(url)
                .placeholder(R.mipmap.loading)
                .into(mDrawable);

        return mDrawable;
    }



    private class BitmapDrawablePlaceHolder extends BitmapDrawable implements Target {

        protected Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            // Bounds are three times the intrinsic size; for example, an intrinsic size of 120 by
            // 40 gives bounds 0, 0, 360, 120. The inner drawable and this wrapper get equal bounds
            // so that the space the text reserves matches the area draw fills.
            int width = drawable.getIntrinsicWidth() * 3;
            int height = drawable.getIntrinsicHeight() * 3;
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);

            // Re-set the text so the view lays out again with the loaded image
            if (textView != null) {
                // Picasso delivers Target callbacks on the main thread, so touching the view here
                // is allowed.
                textView.setText(textView.getText());
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable drawable) {

        }

        @Override
        public void onPrepareLoad(Drawable drawable) {

        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // mContext's resources set the density used for the intrinsic size that setDrawable
            // then triples.
            Drawable d = new BitmapDrawable(mContext.getResources(), bitmap);
            setDrawable(d);
        }
    }
}
