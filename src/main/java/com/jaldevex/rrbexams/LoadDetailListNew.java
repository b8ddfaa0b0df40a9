/*
 * An exam question pager built on QueDetails. It swaps in PagerAdapterNew, posts bid, limit, type
 * and keyword to the "examque" endpoint, and turns each question in the answer into a QueModelNew.
 * Because QueDetails.onCreate calls setAdapter before the request, pagerAdapterNew is set by the
 * time showQuestions runs.
 */
package com.jaldevex.rrbexams;

import com.jaldevex.rrbexams.adapter.PagerAdapterNew;
import com.jaldevex.rrbexams.model.QueModelNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages an exam's questions ("bid", "limit", "type", "keyword" from the RRB Exam tile) with
 * PagerAdapterNew and QueItemFragNew.
 */
public class LoadDetailListNew extends QueDetails {
    PagerAdapterNew pagerAdapterNew;

    @Override
    void setAdapter() {
        pagerAdapterNew = new PagerAdapterNew(getSupportFragmentManager(), new ArrayList<QueModelNew>(), type);
        viewPager.setAdapter(pagerAdapterNew);
    }

    @Override
    String endpoint() {
        return "examque";
    }

    @Override
    Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("bid", getIntent().getStringExtra("bid"));
        params.put("limit", getIntent().getStringExtra("limit"));
        params.put("type", type);
        params.put("keyword", getIntent().getStringExtra("keyword"));
        return params;
    }

    @Override
    void showQuestions(JSONArray jsonArray) throws JSONException {
        ArrayList<QueModelNew> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // opE is optional and becomes an empty string when absent. A missing required key
            // throws JSONException, which setResponse catches, so no questions show.
            JSONObject q = jsonArray.getJSONObject(i);
            list.add(new QueModelNew(q.getString("qId"), q.getString("que"), q.getString("opA"), q.getString("opB"),
                    q.getString("opC"), q.getString("opD"), q.optString("opE"), q.getString("ans"), q.getString("sol")));
        }
        pagerAdapterNew.onUpdateList(list);
    }
}
