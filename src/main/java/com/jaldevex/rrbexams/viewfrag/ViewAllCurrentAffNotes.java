/*
 * Fetches one section and category of notes from the "notes" endpoint once the view exists, then
 * gives them to a ViewPager through NotesFragAdapter. The type and cat arguments are read in
 * onCreate and sent as request parameters. The reply is applied only while the fragment is still
 * attached. Each note's image name is appended to a decoded base so the pages get a full address.
 */
package com.jaldevex.rrbexams.viewfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.jaldevex.rrbexams.MyApplication;
import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.adapter.NotesFragAdapter;
import com.jaldevex.rrbexams.model.NotesDataModel;
import com.jaldevex.rrbexams.utility.ApiRequest;
import com.jaldevex.rrbexams.utility.utill;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages the notes of one section ("type") and category ("cat") with NotesFragAdapter, each page
 * titled with its note's title. Images are fetched from the image base. A bad or empty answer
 * leaves the pager empty.
 */
public class ViewAllCurrentAffNotes extends Fragment {
    ViewPager viewPager;
    RequestQueue requestQueue;
    ArrayList<NotesDataModel> notesList;
    String type, cat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments fails here, because getArguments() is read with no
        // null check.
        type = getArguments().getString("type");
        cat = getArguments().getString("cat");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quepager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewPager);
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("cat", cat);
        // A new queue and request are made on each view creation, so recreating the view, for
        // example on return from the back stack, fetches the notes again.
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(new ApiRequest(getActivity(), "notes", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment is removed; isAdded keeps setResponse
                // from calling getActivity and getChildFragmentManager on a detached fragment.
                if (isAdded()) {
                    setResponse(response);
                }
            }
        }));
    }

    void setResponse(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // Only a "status" of "true", in any case, fills the pager. Any other status, a missing
            // key or malformed JSON leaves the pager without an adapter; the latter two end in the
            // catch below.
            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                // The base is decoded once per reply and then prefixed to each note's image name,
                // so base plus "note1.png" gives the full image address.
                String imageBase = MyApplication.decValues(new utill(getActivity()).getBaseI());
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("notes");
                notesList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject note = jsonArray.getJSONObject(i);
                    // A note missing title, desc or image throws and drops the whole list, not
                    // just that note, because the adapter is set only after the loop ends.
                    notesList.add(new NotesDataModel(note.getString("title"), note.getString("desc"), imageBase + note.getString("image")));
                }
                // The child fragment manager is used because the note pages are nested inside this
                // fragment.
                viewPager.setAdapter(new NotesFragAdapter(getChildFragmentManager(), notesList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
