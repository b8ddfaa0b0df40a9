/*
 * A fragment that fetches the videos of the category in its "cat" argument from the "videos"
 * endpoint and lists them with CurrAffListAdapter. Each row reuses CurrAffModel: the title as the
 * name, the video id stored in cat, and a fixed "ic_video" drawable name. A tap reads that id back
 * from the same position and starts YoutubePlayer with it as the "videoid" extra.
 */
package com.jaldevex.rrbexams;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.jaldevex.rrbexams.adapter.CurrAffListAdapter;
import com.jaldevex.rrbexams.model.CurrAffModel;
import com.jaldevex.rrbexams.utility.ApiRequest;
import com.jaldevex.rrbexams.utility.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the videos of one category ("cat") in the list rows of CurrAffListAdapter, the video id
 * held as the row's cat. A pick plays it in YoutubePlayer.
 */
public class LoadDetailList extends Fragment {
    RecyclerView recyclerView;
    /**
     * Null until the first good answer. Rows exist only after that, so a tap can never reach this
     * field while it is null.
     */
    ArrayList<CurrAffModel> videoList;
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.currafflist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycle_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tap positions are adapter positions, which match indexes in videoList because the
        // adapter is built directly from this list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), YoutubePlayer.class);
                intent.putExtra("videoid", videoList.get(position).getCat());
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        Map<String, String> params = new HashMap<>();
        // The fragment must be created with arguments that carry "cat"; getArguments() returns
        // null when none were set, and this line would then throw.
        params.put("cat", getArguments().getString("cat"));
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(new ApiRequest(getActivity(), "videos", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The answer can arrive after the fragment has left its activity. isAdded() skips
                // it then, because setResponse needs getActivity() to build the adapter.
                if (isAdded()) {
                    setResponse(response);
                }
            }
        }));
    }

    void setResponse(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // A status other than "true", or a missing vTitle or vId, leaves the shown list as it
            // was. Each good answer builds a fresh list and adapter.
            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("video");
                videoList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    CurrAffModel model = new CurrAffModel();
                    model.setName(jsonArray.getJSONObject(i).getString("vTitle"));
                    model.setCat(jsonArray.getJSONObject(i).getString("vId"));
                    // The same drawable name is used for every video row.
                    model.setImgName("ic_video");
                    videoList.add(model);
                }
                recyclerView.setAdapter(new CurrAffListAdapter(videoList, getActivity()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
