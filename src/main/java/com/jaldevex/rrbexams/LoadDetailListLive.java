/*
 * Calls the "liveque" endpoint and shows bilingual questions. setAdapter installs a
 * PagerAdapterLive instead of PagerAdapterNew. showQuestions builds QueModelLive objects with the
 * English fields and their Hin counterparts and hands the list to that adapter.
 * QueDetails.onCreate runs setAdapter before sending the request, so pagerAdapterLive exists when
 * the answer arrives.
 */
package com.jaldevex.rrbexams;

import com.jaldevex.rrbexams.adapter.PagerAdapterLive;
import com.jaldevex.rrbexams.model.QueModelLive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Pages a live exam's questions, each in English and Hindi, with PagerAdapterLive and
 * QueItemFragLive. The extras and their server parameters are LoadDetailListNew's.
 */
public class LoadDetailListLive extends LoadDetailListNew {
    PagerAdapterLive pagerAdapterLive;

    @Override
    void setAdapter() {
        pagerAdapterLive = new PagerAdapterLive(getSupportFragmentManager(), new ArrayList<QueModelLive>(), type);
        viewPager.setAdapter(pagerAdapterLive);
    }

    @Override
    String endpoint() {
        return "liveque";
    }

    @Override
    void showQuestions(JSONArray jsonArray) throws JSONException {
        ArrayList<QueModelLive> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject q = jsonArray.getJSONObject(i);
            // Only opE and opEHin are read with optString, so a missing fifth option in either
            // language becomes an empty string. Any other missing key throws, and the pager stays
            // empty.
            list.add(new QueModelLive(q.getString("qId"), q.getString("que"), q.getString("opA"), q.getString("opB"),
                    q.getString("opC"), q.getString("opD"), q.optString("opE"), q.getString("ans"), q.getString("sol"),
                    q.getString("queHin"), q.getString("opAHin"), q.getString("opBHin"), q.getString("opCHin"),
                    q.getString("opDHin"), q.optString("opEHin"), q.getString("ansHin"), q.getString("solHin")));
        }
        pagerAdapterLive.onUpdateList(list);
    }
}
