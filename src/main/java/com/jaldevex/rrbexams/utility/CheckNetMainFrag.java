/*
 * Runs a connectivity check on a background thread and, if it passes, opens the screen that
 * matches a view id. The constructor builds a progress dialog with a black Wave spinner that
 * cannot be cancelled. After that, onPreExecute shows the dialog and doInBackground calls
 * isConnected. Then onPostExecute swaps a fragment into content_main, starts an activity with
 * fixed extras, or shows a toast, and closes the dialog. Each AsyncTask instance can be executed
 * only once, so every use needs a new CheckNetMainFrag.
 */
package com.jaldevex.rrbexams.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jaldevex.rrbexams.ListSubjectActivity;
import com.jaldevex.rrbexams.LoadDetailList;
import com.jaldevex.rrbexams.LoadDetailListLive;
import com.jaldevex.rrbexams.LoadDetailListNew;
import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.viewfrag.AllDateFrag;
import com.jaldevex.rrbexams.viewfrag.CurrAffListFragment;
import com.jaldevex.rrbexams.viewfrag.ViewAllCurrentAffNotes;
import com.github.ybq.android.spinkit.style.Wave;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class CheckNetMainFrag extends AsyncTask<Void, Void, Boolean> {
    /**
     * The host activity. It supplies the fragment manager, the screen title, the context for
     * starting activities and the dialog's owner.
     */
    AppCompatActivity mContext;
    /**
     * Read only in onPostExecute, where the stored language choice picks the cid for three cases.
     */
    Prefs prefs;
    Activity activity;
    Wave wave;
    ProgressDialog pDialog;
    /**
     * View id passed to the constructor; onPostExecute switches on it to pick the destination.
     */
    int id;
    ArrayList<String> list2;
    ArrayList<String> list1;
    String packLink1;
    String packLink2;


    /**
     * Builds the spinner, the themed dialog owned by mContext and the Prefs instance up front, so
     * the callbacks only use ready objects. Nothing is shown until execute leads to onPreExecute.
     */
    public CheckNetMainFrag(
            int id,
            AppCompatActivity mContext) {
        this.id = id;
        this.mContext = mContext;
        this.list1 = list1;
        this.list2 = list2;
        wave = new Wave();
        wave.setColor(
                Color.parseColor("#000000")
        );
        pDialog = new ProgressDialog(mContext,
                R.style.Theme_MyDialog);
        pDialog.setOwnerActivity(mContext);
        pDialog.setMessage("Wait loading...");
        // Not cancelable, so back presses cannot dismiss it; only onPostExecute or onCancelled
        // closes it.
        pDialog.setCancelable(false);
        pDialog.setIndeterminateDrawable(wave);
        // Reads back the owner set above, so activity refers to mContext.
        activity=pDialog.getOwnerActivity();
        prefs=new Prefs(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //here you can show progressbar
        if (!pDialog.isShowing()) {
            pDialog.setMessage("Loading....");
            pDialog.show();
        }


    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Runs off the main thread because isConnected may open a network connection, which
        // Android forbids on the main thread.
        return isConnected(mContext);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // result comes from a boxed primitive boolean, so it is never null and the unboxing in the
        // check below cannot fail.
        super.onPostExecute(result);
        // Open the screen for the clicked view once a connection is confirmed
        if (result) {
            // Filled only by the fragment cases; the activity cases pass their data as Intent
            // extras and leave it empty.
            Bundle bundle = new Bundle();
            switch (id) {
                // Every fragment case follows one pattern: create the fragment, attach the bundle,
                // replace content_main with a back stack entry so back returns to the previous
                // screen, then set the title. commitAllowingStateLoss lets the commit through even
                // after the activity saved its state, but such a change can be lost when the state
                // is restored.
                case R.id.ivCAPdf:
                    Fragment fragment5 = new CurrAffListFragment();
                    bundle.putString("type", "pdfsec");
                    fragment5.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment5).commitAllowingStateLoss();
                    mContext.setTitle("PDF Notes");
                    break;
                case R.id.imgAds1:
                    Fragment fragment3 = new AllDateFrag();
                    bundle.putString("type", "notes");
                    fragment3.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment3).commitAllowingStateLoss();
                    mContext.setTitle("Day To Day Current Afairs");
                    break;
                case R.id.ivCAExams:
                    Fragment fragment2 = new AllDateFrag();
                    bundle.putString("type", "que");
                    fragment2.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment2).commitAllowingStateLoss();
                    mContext.setTitle("Current Affair Daily Exams");


                    break;
                // This case and ivGkTricks are the only ones that put both a type and a cat string
                // into the bundle.
                case R.id.ivCADailyN:
                    Fragment fragment1 = new ViewAllCurrentAffNotes();
                    bundle.putString("type", "currentaff");
                    bundle.putString("cat", "10");
                    fragment1.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment1).commitAllowingStateLoss();
                    mContext.setTitle("Current Affair Notes");

                    break;
                // Only this case adds its fragment under the tag "nohome". ivGKVid opens the same
                // LoadDetailList with cat "6" but no tag.
                case R.id.ivCADailyV:
                    Fragment fragment = new LoadDetailList();
                    bundle.putString("cat", "1");
                    fragment.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment, "nohome").commitAllowingStateLoss();
                    mContext.setTitle("Current Affair Videos");

                    break;
                case R.id.ivGkNotes:
                    Fragment fragment8 = new CurrAffListFragment();
                    bundle.putString("type", "gknotes");
                    fragment8.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment8).commitAllowingStateLoss();
                    mContext.setTitle("Gk Notes");
                    break;
                case R.id.ivGkExams:
                    Fragment fragment7 = new CurrAffListFragment();
                    bundle.putString("type", "gkque");
                    fragment7.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment7).commitAllowingStateLoss();
                    mContext.setTitle("Gk Questions");

                    break;
                case R.id.ivGKVid:
                    Fragment fragment6 = new LoadDetailList();
                    bundle.putString("cat", "6");
                    fragment6.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment6).commitAllowingStateLoss();
                    mContext.setTitle("Gk Videos");
                    break;
                case R.id.ivGkTricks:
                    Fragment fragment9 = new ViewAllCurrentAffNotes();
                    bundle.putString("type", "gktricks");
                    bundle.putString("cat", "40");
                    fragment9.setArguments(bundle);
                    mContext.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.content_main, fragment9).commitAllowingStateLoss();
                    mContext.setTitle("Gk Tricks");
                    break;
                // The two RRB exam cases pass identical extras and differ only in the activity
                // class they start. They add no back stack entry and set no title, because a
                // separate activity opens.
                case R.id.ivRRBExam:
                Intent intentUJ = new Intent(mContext, LoadDetailListNew.class);
                intentUJ.putExtra("bid","2264");
                intentUJ.putExtra("limit","1");
                intentUJ.putExtra("type","sub");
                intentUJ.putExtra("keyword","nokey");
                mContext.startActivity(intentUJ);

                break;
                case R.id.ivRRBLiveExam:
                    Intent intentUJL = new Intent(mContext, LoadDetailListLive.class);
                    intentUJL.putExtra("bid","2264");
                    intentUJL.putExtra("limit","1");
                    intentUJL.putExtra("type","sub");
                    intentUJL.putExtra("keyword","nokey");
                    mContext.startActivity(intentUJL);

                    break;

                // A stored language of "1" (compared ignoring case) selects one cid, and any other
                // value selects the other. For example, with "1" ListSubjectActivity gets cid
                // "1344", otherwise "1203"; type and bid are the same in both branches. getLang
                // must return a non-null string, since equalsIgnoreCase is called on it.
                case R.id.ivRRBGPD:
                    Intent intentGD;
                    if (prefs.getLang().equalsIgnoreCase("1")) {
                        intentGD = new Intent(mContext, ListSubjectActivity.class);
                        intentGD.putExtra("cid","1344");
                        intentGD.putExtra("type","chap");
                        intentGD.putExtra("bid","1111");
                        mContext.startActivity(intentGD);

                    } else {
                        intentGD = new Intent(mContext, ListSubjectActivity.class);
                        intentGD.putExtra("cid","1203");
                        intentGD.putExtra("type","chap");
                        intentGD.putExtra("bid","1111");
                        mContext.startActivity(intentGD);

                    }

                    break;
                // Same language split as ivRRBGPD: "1" gives cid "1076", any other value gives
                // "1399".
                case R.id.ivRRBJE:
                    Intent intentJE;
                    if (prefs.getLang().equalsIgnoreCase("1")) {
                        intentJE = new Intent(mContext, ListSubjectActivity.class);
                        intentJE.putExtra("cid","1076");
                        intentJE.putExtra("type","chap");
                        intentJE.putExtra("bid","1111");
                        mContext.startActivity(intentJE);

                    } else {
                        intentJE = new Intent(mContext, ListSubjectActivity.class);
                        intentJE.putExtra("cid","1399");
                        intentJE.putExtra("type","chap");
                        intentJE.putExtra("bid","1111");
                        mContext.startActivity(intentJE);

                    }
                    break;
                // Same language split again: "1" gives cid "1323", any other value gives "1378".
                case R.id.ivRRBNTPC:
                    Intent intentRAILWAYNTPCG;
                    if (prefs.getLang().equalsIgnoreCase("1")) {
                        intentRAILWAYNTPCG = new Intent(mContext, ListSubjectActivity.class);
                        intentRAILWAYNTPCG.putExtra("cid","1323");
                        intentRAILWAYNTPCG.putExtra("type","chap");
                        intentRAILWAYNTPCG.putExtra("bid","1111");
                        mContext.startActivity(intentRAILWAYNTPCG);

                    } else {
                        intentRAILWAYNTPCG = new Intent(mContext, ListSubjectActivity.class);
                        intentRAILWAYNTPCG.putExtra("cid","1378");
                        intentRAILWAYNTPCG.putExtra("type","chap");
                        intentRAILWAYNTPCG.putExtra("bid","1111");
                        mContext.startActivity(intentRAILWAYNTPCG);

                    }


                    break;

                // An id with no case opens nothing; the dialog is still closed below.
                default:
                    break;
            }

        } else {
            // Shown whenever isConnected returned false. That covers no active network and also a
            // probe that timed out, failed or answered with a code other than 200.
            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        // Runs after both branches so the dialog does not stay on screen once the task finishes.
        if (pDialog.isShowing())
            pDialog.cancel();
    }

    @Override
    protected void onCancelled() {
        // When the task is cancelled, onPostExecute is skipped, so the dialog has to be closed
        // here instead.
        super.onCancelled();
        if (pDialog.isShowing())
            pDialog.cancel();
    }


    /**
     * Two-step check. The system must first report an active, connected network. Then a GET
     * request to a fixed web address must answer exactly 200. Any other status, or any IO failure,
     * returns false, so the result reflects real reachability rather than just an attached
     * network.
     */
    public boolean isConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no default network; the null check below
        // turns that into false without attempting a request.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean conntectstatus = false;
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            try {
                URL url = new URL("http://www.google.com/");
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                urlc.setRequestProperty("User-Agent", "test");
                // Asks the server not to keep the connection open, since it is used for a single
                // request.
                urlc.setRequestProperty("Connection", "close");
                // Allows one second to establish the connection. On a slow network the connect can
                // fail even while online, and that lands in the IOException catch as false.
                urlc.setConnectTimeout(1000); // Timeout is in milliseconds
                urlc.connect();
                // getResponseCode sends the request and reads the status. Only exactly 200 counts
                // as connected; for example, a 204 or a 500 sets false.
                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    conntectstatus = true;
                } else {
                    conntectstatus = false;
                }
                urlc.disconnect();  // releases the connection's socket and streams
            } catch (MalformedURLException e1) {
                conntectstatus = false;
            } catch (IOException e) {
                conntectstatus = false;
            }
        } else
            conntectstatus = false;
        return conntectstatus;
    }


}
