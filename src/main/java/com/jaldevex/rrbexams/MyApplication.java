package com.jaldevex.rrbexams;

import android.app.Application;

import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The app's Application. decValues here is a plain stand-in for the app's decoder of its hidden
 * values (server addresses, ad unit ids, a page link), whose key and algorithm are not in this
 * source: it decodes nothing, and returns the server address setting (R.string.server_url)
 * followed by the hidden value, URL-encoded, so that each hidden value names a route on the
 * server stand-in in stubs/server.
 */
public class MyApplication extends Application {
    /** The real key is not in this source; the stand-in decoder needs none. */
    public static String mainKey = "";
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Picasso.get() takes its context from PicassoProvider, which is created only when its
        // authority is first asked for; the app hands Picasso its context itself instead.
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
    }

    public static String decValues(String value) {
        return decValues(value, mainKey);
    }

    public static String decValues(String value, String key) {
        try {
            return instance.getString(R.string.server_url) + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
