package com.jaldevex.rrbexams;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages the GK questions of one category ("sendcat", "type" from CurrAffListFragment), the same
 * way QueDetails pages a day's questions.
 */
public class GkQueDetails extends QueDetails {

    @Override
    String endpoint() {
        return "gkque";
    }

    @Override
    Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("cat", getIntent().getStringExtra("sendcat"));
        params.put("type", type);
        return params;
    }
}
