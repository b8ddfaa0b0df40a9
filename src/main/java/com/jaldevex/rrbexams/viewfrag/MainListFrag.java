/*
 * Shows a home screen of fourteen tappable images and sends each tap, identified by the tapped
 * view's id, to CheckNetMainFrag together with the host activity. After the layout is inflated,
 * init binds every image view and registers this fragment as their one click listener. setImage
 * then configures the ImageLoader singleton and fills each view from a bundled asset. The fragment
 * also adds an options menu in which the language item opens SettingActivity, and it animates its
 * own transitions with a push/pull effect.
 */
package com.jaldevex.rrbexams.viewfrag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.SettingActivity;
import com.jaldevex.rrbexams.utility.CheckNetMainFrag;
import com.labo.kaji.fragmentanimations.PushPullAnimation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/*
 This fragment have used as for display main data in the main page of the application.
 */
public class MainListFrag extends Fragment implements View.OnClickListener {
    /**
     * One field per tile; all are assigned in init and stay null until onViewCreated has run, so
     * no other method may touch them earlier.
     */
    ImageView ivCAVideos, ivCANotes, ivCAPdf, ivCAExams, ivGKVideos, ivGKNotes, ivGKTricks, ivGkExams, ivRRBNTPC,
            ivRRBGPD, ivRRBJE, ivRRBExam, ivRRBLiveExam, ivAds1;
    Context mContext;
    /**
     * Built in setImage and shared by every displayImage call on this screen.
     */
    DisplayImageOptions options;
    ImageLoader imageLoader;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);  // this method have overrided for display options menu in the main page of the application.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mainlistfrag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before setImage, because setImage passes the image fields into
        // displayImage and they are still null until init assigns them.
        init(view); // calling for initialization.
        setImage();  // calling for display images in the main page.
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // push/pull transition in direction 2, lasting 500 ms.
        return PushPullAnimation.create(2, enter, 500);
    }

    /**
     * Looks up each tile by its layout id and makes this fragment the click listener for all of
     * them, so onClick can tell tiles apart only by view id; an id missing from the layout makes
     * findViewById return null and the following setOnClickListener call throw.
     */
    void init(View view) {
        ivCAVideos = view.findViewById(R.id.ivCADailyV);
        ivCANotes = view.findViewById(R.id.ivCADailyN);
        ivCAPdf = view.findViewById(R.id.ivCAPdf);
        ivCAExams = view.findViewById(R.id.ivCAExams);
        ivGKVideos = view.findViewById(R.id.ivGKVid);
        ivGKNotes = view.findViewById(R.id.ivGkNotes);
        ivGKTricks = view.findViewById(R.id.ivGkTricks);
        ivGkExams = view.findViewById(R.id.ivGkExams);
        ivRRBNTPC = view.findViewById(R.id.ivRRBNTPC);
        ivRRBGPD = view.findViewById(R.id.ivRRBGPD);
        ivRRBJE = view.findViewById(R.id.ivRRBJE);
        ivRRBExam = view.findViewById(R.id.ivRRBExam);
        ivRRBLiveExam = view.findViewById(R.id.ivRRBLiveExam);
        ivAds1 = view.findViewById(R.id.imgAds1);

        ivCAVideos.setOnClickListener(this);
        ivCANotes.setOnClickListener(this);
        ivCAPdf.setOnClickListener(this);
        ivCAExams.setOnClickListener(this);
        ivGKVideos.setOnClickListener(this);
        ivGKNotes.setOnClickListener(this);
        ivGKTricks.setOnClickListener(this);
        ivGkExams.setOnClickListener(this);
        ivRRBNTPC.setOnClickListener(this);
        ivRRBGPD.setOnClickListener(this);
        ivRRBJE.setOnClickListener(this);
        ivRRBExam.setOnClickListener(this);
        ivRRBLiveExam.setOnClickListener(this);
        ivAds1.setOnClickListener(this);
    }

    /**
     * Initialises the ImageLoader singleton from the activity, then queues each tile's picture
     * from the assets folder; the loading placeholder shows while decoding, the noimage picture
     * appears on an empty URI or a failure, and decoded images are cached in memory and on disk.
     */
    void setImage() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).build();
        ImageLoader.getInstance().init(config);  // ImageLoader class instance
        options = new DisplayImageOptions.Builder() // Here have used option for display images
                .showImageOnLoading(R.mipmap.loading).showImageForEmptyUri(R.mipmap.noimage)
                .showImageOnFail(R.mipmap.noimage).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage("assets://1.jpg", ivCAVideos, options);   // display image into the ImageView from assets
        imageLoader.displayImage("assets://2.jpg", ivCANotes, options);
        imageLoader.displayImage("assets://4.jpg", ivCAPdf, options);
        imageLoader.displayImage("assets://3.jpg", ivCAExams, options);
        imageLoader.displayImage("assets://5.jpg", ivGKVideos, options);
        imageLoader.displayImage("assets://6.jpg", ivGKNotes, options);
        imageLoader.displayImage("assets://7.jpg", ivGKTricks, options);
        imageLoader.displayImage("assets://8.jpg", ivGkExams, options);
        // Asset numbers do not follow field order (4.jpg goes to the PDF tile, 3.jpg to the exams
        // tile, 9.jpg to the ad), so changing a picture means matching the file name used here.
        imageLoader.displayImage("assets://9.jpg", ivAds1, options);
        imageLoader.displayImage("assets://10.jpg", ivRRBNTPC, options);
        imageLoader.displayImage("assets://11.jpg", ivRRBGPD, options);
        imageLoader.displayImage("assets://12.jpg", ivRRBJE, options);
        imageLoader.displayImage("assets://13.jpg", ivRRBExam, options);
        imageLoader.displayImage("assets://14.jpg", ivRRBLiveExam, options);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the items of the langchange menu resource to the host's menu, using the activity's
        // inflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.langchange, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the language item is acted on; every item still returns the superclass result, so
        // the selection is not reported as handled here.
        if (item.getItemId() == R.id.langChange) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // The tapped view's id tells CheckNetMainFrag which tile was chosen; the cast requires the
        // host to be an AppCompatActivity, otherwise it throws ClassCastException.
        new CheckNetMainFrag(view.getId(), (AppCompatActivity) getActivity()).execute();
    }
}
