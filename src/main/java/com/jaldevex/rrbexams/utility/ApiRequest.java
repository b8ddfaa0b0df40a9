package com.jaldevex.rrbexams.utility;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldevex.rrbexams.MyApplication;

import java.util.Map;

/**
 * A form POST to one endpoint of the app's API, at decValues(utill.getBaseU()) + the endpoint,
 * with the screens' 15000 ms timeout. A network error shows their "Turn on internet" toast.
 */
public class ApiRequest extends StringRequest {
    private final Map<String, String> params;

    public ApiRequest(final Context context, String endpoint, Map<String, String> params, Response.Listener<String> listener) {
        super(Method.POST, MyApplication.decValues(new utill(context).getBaseU()) + endpoint, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Turn on internet", Toast.LENGTH_LONG).show();
            }
        });
        this.params = params;
        setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
