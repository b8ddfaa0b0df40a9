/*
 * Shows the subject list for one course and lets the user drill into its chapters. onCreate calls
 * init, which decodes the endpoint, reads the "bid", "cid" and "type" extras, builds a Volley
 * queue over a TLS socket factory, starts the fetch and attaches a banner ad. startTaskGetMy POSTs
 * cid, and setResponse turns the JSON reply into subList. subList backs the adapter and is also
 * indexed by the touch listener, so a tapped position maps straight to a subject ID. The queue
 * belongs to this screen and is stopped in onDestroy.
 */
package com.jaldevex.rrbexams;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jaldevex.rrbexams.adapter.SubListAdapter;
import com.jaldevex.rrbexams.model.SubjectModel;
import com.jaldevex.rrbexams.utility.Prefs;
import com.jaldevex.rrbexams.utility.RecyclerItemClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dmax.dialog.SpotsDialog;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListSubjectActivity extends AppCompatActivity {

    ActionBar actionBar;
    RecyclerView recyclerView;
    AlertDialog spotsDialog;
    /**
     * Filled only by setResponse; adapter row positions equal indexes here, which the click
     * handler relies on.
     */
    ArrayList<SubjectModel> subList;
    RequestQueue requestQueue;
    SubListAdapter subListAdapter;
    /**
     * sendID is the "cid" extra posted to the server, type chooses the next screen on tap, and bID
     * picks the endpoint and is passed on to the chapter list.
     */
    String sendID,type,bID;
    HurlStack stack;
    Prefs prefs;

    RelativeLayout rlContainer;
    AdView mAdView;
    AdRequest adRequest;

    // Endpoints are stored encoded and decoded in init()
    String subjectUrl,
            subjectUrl1="1dv1FKPNFafTaVX7s9NOBr6xWo3GaqvOb4L1Y7vZ21RZECNvJfP9PE16EGIfR7ak",
            subjectUrl2="1dv1FKPNFafTaVX7s9NOBr6xWo3GaqvOb4L1Y7vZ21RZECNvJfP9PE16EGIfR7ak";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listsubjectactivity);

        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screen's own queue: its dispatcher threads end with the screen.
        requestQueue.stop();
    }

    /**
     * Must run after setContentView because it looks up views; attaching the click listener after
     * the fetch starts is harmless, since Volley delivers the reply later on the main thread.
     */
    void init() {
        bID=getIntent().getStringExtra("bid");

        // Two specific bid values select subjectUrl1, compared case-insensitively; every other bid
        // uses subjectUrl2.
        if(bID.equalsIgnoreCase("7643") || bID.equalsIgnoreCase("387"))
            subjectUrl=MyApplication.decValues(subjectUrl1);
        else
            subjectUrl=MyApplication.decValues(subjectUrl2);

        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Subjects");

        subList = new ArrayList<>();
        sendID = getIntent().getStringExtra("cid");
        type= getIntent().getStringExtra("type");

        recyclerView = findViewById(R.id.recyclerSubject);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListSubjectActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        spotsDialog = new SpotsDialog.Builder().setContext(ListSubjectActivity.this).build();
        spotsDialog.setMessage("loading....");
        // Each screen gets its own queue over a HurlStack built with the TLS factory below.
        stack =
                new HurlStack(null, createSslSocketFactory());
        requestQueue = Volley.newRequestQueue(this,stack);

        startTaskGetMy();
        setBanner();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ListSubjectActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A "lab" type sends the subject ID on as "cid", which ListSubjectLABActivity
                // posts to its own endpoint; any other type opens chapters with the subject ID as
                // "sid" plus the bid.
                if(type.equalsIgnoreCase("lab")) {
                    Intent intent = new Intent(ListSubjectActivity.this, ListSubjectLABActivity.class);
                    intent.putExtra("cid", subList.get(position).getSubID());
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(ListSubjectActivity.this, ListChapterActivity.class);
                    intent.putExtra("sid", subList.get(position).getSubID());
                    intent.putExtra("bid", bID);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    /**
     * Takes the ad unit ID from Prefs, decodes it the same way as the endpoints, and adds the view
     * to the container before loading so the banner has a parent to fill.
     */
    void setBanner()
    {
        prefs=new Prefs(this);

        adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(this);

        mAdView.setAdUnitId(MyApplication.decValues(prefs.getAds2()));
        mAdView.setAdSize(AdSize.SMART_BANNER);

        rlContainer = findViewById(R.id.rlAdContainer);
        rlContainer.addView(mAdView);

        mAdView.loadAd(adRequest);
    }

    /**
     * Shows the loading dialog, then queues one POST whose form body carries only cid; both the
     * success and error callbacks dismiss the dialog.
     */
    public void startTaskGetMy() {


        spotsDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, subjectUrl.trim(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    spotsDialog.dismiss();
                    setResponse(response);
                } catch (Exception e) {
                    spotsDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                spotsDialog.dismiss();
                Toast.makeText(ListSubjectActivity.this, "Turn on internet", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("cid", sendID);
                return params;
            }

        };
        // The timeout is 15000 ms; with Volley's default single retry and a backoff multiplier of
        // 1, the retry waits 15000 + 15000 × 1 = 30000 ms before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }


    /**
     * Expects {"status":…, "data":{"subject":[{"sId","sName"}…]}} and appends one SubjectModel per
     * array entry.
     */
    void setResponse(String res) {

        try {
            JSONObject jsonObject = new JSONObject(res);
            String result = jsonObject.getString("status");

            // Any status other than "true" leaves the list empty with no message. A missing key or
            // malformed JSON jumps to the catch, where it is only printed.
            if (result.equalsIgnoreCase("true")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("subject");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jObjAllView = jsonArray.getJSONObject(i);

                    String subID = jObjAllView.getString("sId");
                    String subName = jObjAllView.getString("sName");

                    SubjectModel subject = new SubjectModel();
                    subject.setSubID(subID);
                    subject.setSubName(subName);

                    subList.add(subject);
                }

                // The adapter is set once over the whole list after the loop rather than being
                // notified per item.
                subListAdapter = new SubListAdapter(subList, ListSubjectActivity.this);
                recyclerView.setAdapter(subListAdapter);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the platform's default key and trust managers; it returns null if TLS is unavailable or
     * initialisation fails.
     */
    private static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssf = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Default trust managers: server certificates are validated
            sc.init(null, null, new SecureRandom());
            ssf = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
        }
        return ssf;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in init closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
