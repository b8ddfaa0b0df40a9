/*
 * Lists the subjects under one "lab" entry, reached from ListSubjectActivity, which passes the
 * chosen subject ID as "cid". init decodes the single endpoint, builds the screen's own Volley
 * queue and starts the fetch. The POST sends cid, and setResponse parses the reply into subList,
 * the same list the adapter shows and the tap handler indexes by position. A tap opens
 * ListChapterActivity with the subject ID as "sid"; unlike the non-lab screen it sends no "bid".
 */
package com.jaldevex.rrbexams;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.jaldevex.rrbexams.utility.RecyclerItemClickListener;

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

public class ListSubjectLABActivity extends AppCompatActivity {

    ActionBar actionBar;
    RecyclerView recyclerView;
    AlertDialog spotsDialog;
    /**
     * Grows only in setResponse; its indexes match adapter positions, so taps map to subjects.
     */
    ArrayList<SubjectModel> subList;
    RequestQueue requestQueue;
    SubListAdapter subListAdapter;
    String sendID;
    HurlStack stack;

    // Endpoint is stored encoded and decoded in init()
    String subjectUrl="GaqVqXQs4Vft5NdFpsldyGa3RqoNPhdejo+MpNIe9tWvAMo9iP3bF55rb16iHwCO";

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
     * Decodes subjectUrl in place, so init must run exactly once per instance or the already
     * decoded value would be decoded again.
     */
    void init() {
        subjectUrl=MyApplication.decValues(subjectUrl);

        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Subjects");

        subList = new ArrayList<>();
        sendID = getIntent().getStringExtra("cid");

        recyclerView = findViewById(R.id.recyclerSubject);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListSubjectLABActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        spotsDialog = new SpotsDialog.Builder().setContext(ListSubjectLABActivity.this).build();
        spotsDialog.setMessage("loading");
        stack =
                new HurlStack(null, createSslSocketFactory());
        // The queue is tied to this screen and its threads end in onDestroy.
        requestQueue = Volley.newRequestQueue(this,stack);

        startTaskGetMy();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ListSubjectLABActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only "sid" is forwarded, so ListChapterActivity receives no "bid" from this
                // path.
                Intent intent=new Intent(ListSubjectLABActivity.this,ListChapterActivity.class);
                intent.putExtra("sid",subList.get(position).getSubID());
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));


    }



    /**
     * Shows the dialog and queues a single POST carrying cid; each callback dismisses the dialog,
     * and a network failure also shows a toast.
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
                Toast.makeText(ListSubjectLABActivity.this, "Turn on internet", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("cid", sendID);
                return params;
            }

        };
        // A 15000 ms timeout with one default retry; the backoff multiplier of 1 doubles the
        // timeout to 30000 ms for the second attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }


    /**
     * Reads status, and only when it equals "true" in any case walks data.subject, building a
     * SubjectModel from each sId and sName.
     */
    void setResponse(String res) {

        try {
            JSONObject jsonObject = new JSONObject(res);
            String result = jsonObject.getString("status");

            // Other status values simply leave the list empty. JSON errors are caught below and
            // only printed, so the user sees a blank list.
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

                subListAdapter = new SubListAdapter(subList, ListSubjectLABActivity.this);
                recyclerView.setAdapter(subListAdapter);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a TLS factory with default key and trust managers, and returns null if either checked
     * exception occurs.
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
            // Handles the up arrow enabled in init by closing this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
