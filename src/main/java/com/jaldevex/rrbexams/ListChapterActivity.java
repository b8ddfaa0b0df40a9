/*
 * Fetches a subject's chapters from the "chapters" endpoint and lists them with ChapListAdapter,
 * which gets this activity as its PDFClickInterface. The View and Download callbacks both go to
 * fetchPDF. fetchPDF downloads the chapter's PDF bytes on the same request queue and writes them
 * to the chapter id plus ".pdf" under getFilesDir(). It then either opens the file in a PDF viewer
 * through a FileProvider content URI or toasts its path. The queue made in onCreate exists before
 * any tap, because the adapter, and so any row, appears only after the chapter answer arrives.
 */
package com.jaldevex.rrbexams;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.jaldevex.rrbexams.adapter.ChapListAdapter;
import com.jaldevex.rrbexams.model.ChapterModel;
import com.jaldevex.rrbexams.model.PDFClickInterface;
import com.jaldevex.rrbexams.utility.ApiRequest;
import com.jaldevex.rrbexams.utility.utill;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the chapters of the subject in "sid" (and "bid" when given). A chapter's PDF is fetched
 * from the PDF base by chapter id and saved in the app's files: View then opens it through
 * GenericFileProvider, Download says where it is. A chapter whose PDF is "null" has only a
 * description, which ChapListAdapter opens in DescActivity.
 */
public class ListChapterActivity extends AppCompatActivity implements PDFClickInterface {
    RecyclerView recyclerView;
    /**
     * Starts empty; setResponse appends one ChapterModel per chapter, in the answer's order.
     */
    ArrayList<ChapterModel> chapList = new ArrayList<>();
    /**
     * Shared by the chapter request and every PDF fetch.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listsubjectactivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Chapters");
        recyclerView = findViewById(R.id.recyclerSubject);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Map<String, String> params = new HashMap<>();
        params.put("sid", getIntent().getStringExtra("sid"));
        // "bid" is sent only when the caller passed it; otherwise the server gets just "sid".
        if (getIntent().hasExtra("bid")) {
            params.put("bid", getIntent().getStringExtra("bid"));
        }
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new ApiRequest(this, "chapters", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                setResponse(response);
            }
        }));
    }

    void setResponse(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // Only a status of "true" (any case) sets an adapter. A missing cId, cName or cPDF
            // throws, and the catch below leaves the screen without rows. cDesc is read with
            // optString, so a missing description becomes an empty string.
            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("chapter");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject chap = jsonArray.getJSONObject(i);
                    ChapterModel model = new ChapterModel();
                    model.setChapId(chap.getString("cId"));
                    model.setChapName(chap.getString("cName"));
                    model.setChapPDF(chap.getString("cPDF"));
                    model.setChapDesc(chap.optString("cDesc"));
                    chapList.add(model);
                }
                // The activity serves both as the context and as the click handler for the PDF
                // buttons.
                recyclerView.setAdapter(new ChapListAdapter(chapList, this, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickViewPDF(String url, int position) {
        // The value handed in is used as the chapter id in fetchPDF, which builds the full address
        // itself; position is not needed.
        fetchPDF(url, true);
    }

    @Override
    public void onClickDownPDF(String url, int position) {
        fetchPDF(url, false);
    }

    /**
     * Fetches the PDF of the chapter with this id into the app's files, then opens it or says
     * where it was saved.
     */
    void fetchPDF(final String chapId, final boolean open) {
        // The address is decValues of utill's PDF base value with the chapter id appended; chapter
        // id 12, for example, gives that base followed by "12".
        String pdfUrl = MyApplication.decValues(new utill(this).getBaseD()) + chapId;
        // A raw Request<byte[]> is used rather than ApiRequest because the answer is binary and is
        // fetched with GET.
        requestQueue.add(new Request<byte[]>(Request.Method.GET, pdfUrl, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ListChapterActivity.this, "Could not get the PDF", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // Passes the body bytes through unchanged, with the cache entry parsed from the
                // response headers.
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(byte[] data) {
                // There is one file per chapter id in internal storage, and FileOutputStream
                // truncates it, so a second fetch overwrites the earlier copy.
                File file = new File(getFilesDir(), chapId + ".pdf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    Toast.makeText(ListChapterActivity.this, "Could not save the PDF", Toast.LENGTH_LONG).show();
                    // Returning here means a file that failed to write is never opened or reported
                    // as saved.
                    return;
                }
                if (open) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // getUriForFile needs an authority that matches a declared FileProvider and a
                    // file inside a path that provider exposes; otherwise it throws
                    // IllegalArgumentException.
                    intent.setDataAndType(FileProvider.getUriForFile(ListChapterActivity.this, getPackageName() + ".provider", file), "application/pdf");
                    // Without the read grant, the viewing app could not open the content URI of a
                    // file private to this app.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } else {
                    Toast.makeText(ListChapterActivity.this, "PDF saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            }
        });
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
