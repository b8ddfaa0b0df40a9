/*
 * The base activity for the question pagers. onCreate reads "type", lets setAdapter install an
 * empty adapter, then posts params() to endpoint() through ApiRequest. The answer goes to
 * setResponse, which hands the "que" array to showQuestions; that method builds the models and
 * updates the adapter. Subclasses override these hooks together, since showQuestions must feed the
 * adapter that setAdapter created.
 */
package com.jaldevex.rrbexams;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.jaldevex.rrbexams.adapter.PagerAdapter;
import com.jaldevex.rrbexams.model.QueModel;
import com.jaldevex.rrbexams.utility.ApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages the questions of one day ("senddate", "sendlang", "type" from AllDateFrag), fetched from
 * the server. The pager is built empty and gets the list through onUpdateList when the answer
 * arrives; a bad or empty answer leaves it empty.
 */
public class QueDetails extends AppCompatActivity {
    ViewPager viewPager;
    RequestQueue requestQueue;
    String type;
    PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quepager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before setAdapter and params(), both of which use it.
        type = getIntent().getStringExtra("type");
        viewPager = findViewById(R.id.viewPager);
        // Runs before the request is queued so the adapter is ready whenever the answer arrives.
        setAdapter();
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new ApiRequest(this, endpoint(), params(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                setResponse(response);
            }
        }));
    }

    void setAdapter() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), new ArrayList<QueModel>(), type);
        viewPager.setAdapter(pagerAdapter);
    }

    String endpoint() {
        return "dailyque";
    }

    Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("date", getIntent().getStringExtra("senddate"));
        params.put("lang", getIntent().getStringExtra("sendlang"));
        params.put("type", type);
        return params;
    }

    void setResponse(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // Any status other than "true" (any case), or any parse error, is only logged, and the
            // pager stays empty.
            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                showQuestions(jsonObject.getJSONObject("data").getJSONArray("que"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showQuestions(JSONArray jsonArray) throws JSONException {
        ArrayList<QueModel> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject q = jsonArray.getJSONObject(i);
            // opE is read with optString, so a question with four options gets an empty fifth
            // option; every other key is required.
            list.add(new QueModel(q.getString("qId"), q.getString("que"), q.getString("opA"), q.getString("opB"),
                    q.getString("opC"), q.getString("opD"), q.optString("opE"), q.getString("ans"), q.getString("sol")));
        }
        pagerAdapter.onUpdateList(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
