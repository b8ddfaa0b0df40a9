package com.jaldevex.rrbexams.viewfrag;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.utility.utill;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.jsoup.Jsoup;

/*
 This class have used for display a single view pager page of notes, with an image and a description.
 */
public class NotesPagerItem extends Fragment {
    utill prefutil;
    int selSize;
    TextView tvDesc;
    ImageView imgDesc;
    DisplayImageOptions options;
    ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);  // this method have overrided for display options menu for changing text size.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notes_pager_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefutil = new utill(getActivity());
        // The size is read once here, so each page keeps its own copy. A change made on one page
        // reaches only pages whose views are created later.
        selSize = prefutil.getTxtSize();  // this method have used for retrieving current size of text value.
        tvDesc = view.findViewById(R.id.tvDesc);
        imgDesc = view.findViewById(R.id.ivDesc);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).build();
        ImageLoader.getInstance().init(config);  // ImageLoader class instance
        options = new DisplayImageOptions.Builder() // Here have used option for display images
                .showImageOnLoading(R.mipmap.loading).showImageForEmptyUri(R.mipmap.noimage)
                .showImageOnFail(R.mipmap.noimage).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        imageLoader = ImageLoader.getInstance();
        // Both values come from the arguments bundle, so this fragment must be built through
        // newInstance. Otherwise getArguments() returns null and this line throws.
        imageLoader.displayImage(getArguments().getString("img"), imgDesc, options); // loading image from url.
        // The flag overload of Html.fromHtml exists only from API 24 (N), and older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Jsoup's text() drops all tags and collapses whitespace, so paragraph breaks in the
            // description are not kept on screen.
            tvDesc.setText(Html.fromHtml(Jsoup.parse(getArguments().getString("desc")).text(), Html.FROM_HTML_MODE_LEGACY));  // to display html contents to view proper format without html tags.
        } else {
            tvDesc.setText(Html.fromHtml(Jsoup.parse(getArguments().getString("desc")).text()));  // to display html contents to view proper format without html tags.
        }
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, selSize);  // setting size of text.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.selitemmenu, menu);  // displaying menu for manipulating text size.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.txtPlus) { // if plus menu selected then it will increase the size of the text.
            // Text size stays within 14 to 25 sp in steps of 1. At 25, plus does nothing, and at
            // 14, minus does nothing. Each change is saved through prefutil before it is applied.
            if (selSize < 25) {
                selSize += 1;
                prefutil.setTxtSize(selSize);
                tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, selSize);
            }
        } else if (i == R.id.txtMinus) { // if minus menu selected then it will decrease the size of the text.
            if (selSize > 14) {
                selSize -= 1;
                prefutil.setTxtSize(selSize);
                tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, selSize);
            }
        }
        return super.onOptionsItemSelected(item);
    }

 /*
 for calling parameterized constructor this method have created and it can be use for passing multiple parameter to the fragment.
  */
    public static NotesPagerItem newInstance(String desc, String img) {
        Bundle b = new Bundle();
        NotesPagerItem frag = new NotesPagerItem();
        b.putString("desc", desc);
        b.putString("img", img);
        frag.setArguments(b);
        return frag;
    }
}
