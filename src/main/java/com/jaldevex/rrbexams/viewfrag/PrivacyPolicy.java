/*
 * Shows one web page in a WebView after a background task first checks that the device can really
 * reach the internet. onCreate works out the page address, and onViewCreated builds a progress
 * dialog and starts the check. When the check finishes, the page is loaded or a toast reports no
 * connection. The same dialog is shared with the WebViewClient, which shows it again when a page
 * starts and dismisses it when the page finishes. isConnected is the probe: it needs an active
 * network and then an HTTP 200 reply from a known host.
 */
package com.jaldevex.rrbexams.viewfrag;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldevex.rrbexams.MyApplication;
import com.jaldevex.rrbexams.R;
import com.github.ybq.android.spinkit.style.Wave;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/*
This fragment have used for opening a webpage using webview
 */
public class PrivacyPolicy extends Fragment {
    String link, key, keyold, spareText;
    /**
     * Stored form of the page address; onCreate turns it into the loaded link through
     * MyApplication.decValues with MyApplication.mainKey.
     */
    String dLink = "l3rj4a4hxyFfJtRMWXqWq4j5p7Dj2KbVoab915SRK9/Xj2f0DWSkSDFYx0SjCNE2hro/8FmdGCaIbIBlPMwa1Q==";
    WebView webview;
    ProgressDialog progress, pDialog;
    /**
     * Written by doInBackground on a worker thread and read in onPostExecute on the main thread;
     * it stays false if the check threw.
     */
    boolean isNetAvail;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        link = getArguments().getString("link");
        // The page shown comes from dLink through decValues, not from the arguments bundle.
        link = dLink;
        link = MyApplication.decValues(link, MyApplication.mainKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.privacypolicy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webview = view.findViewById(R.id.webAdvertise);
        progress = new ProgressDialog(getActivity());
        Wave wave = new Wave();
        wave.setColor(Color.parseColor("#000000"));
        pDialog = new ProgressDialog(getActivity(), R.style.Theme_MyDialog);  // loading indicator
        pDialog.setMessage("Connecting...");   // setting message before loading page
        // The user can dismiss the dialog with back; the check and the page load carry on
        // regardless.
        pDialog.setCancelable(true);
        pDialog.setIndeterminateDrawable(wave); // setting style of loading indicator

        // Runs the probe off the main thread, because isConnected opens a network connection,
        // which Android does not allow on the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Guarded because the dialog may already be showing; the message set here replaces
                // the one set at construction.
                if (!pDialog.isShowing()) {
                    pDialog.setMessage("Connecting....");  // setting message before loading page
                    pDialog.show();  // show when process will start.
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (pDialog.isShowing()) {   // if dialog showing then dismiss when process will complete.
                    pDialog.dismiss();
                }
                // The page is loaded only after the probe succeeds; webview was assigned before
                // execute, so it is not null here.
                if (isNetAvail) {
                    webview.loadUrl(link);  // loading web page with help of webview.
                } else if (getActivity() != null) {   // no toast once the user has left the screen
                    Toast.makeText(getActivity(), "No internet connection...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // If the fragment has detached, getActivity returns null and isConnected
                    // throws; the catch leaves isNetAvail false, and onPostExecute then neither
                    // loads the page nor shows a toast.
                    isNetAvail = isConnected(getActivity()); // checking the internet connection in the background.
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();

        webview.getSettings().setJavaScriptEnabled(true);  // setting javascript enable.
        // Uses the same dialog, so any navigation started inside the WebView shows progress again
        // until onPageFinished.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!pDialog.isShowing()) {
                    pDialog.setMessage("Connected....");  // displaying message while the page loads.
                    pDialog.show(); // show when process will start.
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }

 /*
 creates the fragment with an empty arguments bundle; the given link is not stored.
  */
    public static PrivacyPolicy newInstance(String link) {
        // The link argument is not put into the bundle, so getString in onCreate finds no value;
        // the bundle must still be set because onCreate calls getArguments() without a null check.
        Bundle b = new Bundle();
        PrivacyPolicy frag = new PrivacyPolicy();
        frag.setArguments(b);
        return frag;
    }

    // for check the internet connection.
    public boolean isConnected(Context mContext) {
        // Returns true only when a network is active and connected and the request is answered
        // with HTTP 200; a network that replies with a redirect such as 302 gives false.
        ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            try {
                URL urlServer = new URL("http://www.google.com/");
                HttpURLConnection urlConn = (HttpURLConnection) urlServer.openConnection();
                urlConn.setRequestProperty("User-Agent", "test");
                urlConn.setRequestProperty("Connection", "close");
                // Limits only the connect step to 1000 ms; reading the response code has no
                // timeout set here.
                urlConn.setConnectTimeout(1000);
                urlConn.connect();
                boolean ok = urlConn.getResponseCode() == HttpURLConnection.HTTP_OK;
                urlConn.disconnect();  // releases the connection's socket and streams
                return ok;
            } catch (IOException e) {
                return false;
            }
        } else {
            return false;
        }
    }
}
