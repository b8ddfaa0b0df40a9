/*
 * Shows the past days as a tappable list, and opens QueDetails for the picked day with the section
 * type and a language flag. Each row's position indexes two parallel lists, one holding the
 * display date and one holding the date sent to QueDetails. On every third tap after the first
 * row, the tap shows an interstitial ad instead of opening the day if an ad has loaded. The picked
 * position is then kept in posSel until the ad is dismissed or fails to show. The ad callback then
 * opens that day and starts loading the next ad.
 */
package com.jaldevex.rrbexams.viewfrag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.rrbexams.MyApplication;
import com.jaldevex.rrbexams.QueDetails;
import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.adapter.AllDateListAdapter;
import com.jaldevex.rrbexams.model.DateModel;
import com.jaldevex.rrbexams.model.Item;
import com.jaldevex.rrbexams.utility.Prefs;
import com.jaldevex.rrbexams.utility.RecyclerItemClickListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AllDateFrag extends Fragment {

    RecyclerView recyclerView;
    AllDateListAdapter allDateListAdapter;
    ArrayList<Item> listDate;
    ArrayList<String> listDateSend;
    Prefs prefs;
    /**
     * Holds the last tapped row so the ad callbacks, which run later, know which day to open.
     */
    int posSel;
    /**
     * Read from the arguments, then passed to the adapter and forwarded to QueDetails as "type".
     */
    String type ;

    /**
     * Null until a load completes, and set back to null once an ad shows or fails to show, so each
     * loaded ad is shown at most once.
     */
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup cn, Bundle bundle) {
        return inflater.inflate(R.layout.alldatefrag, cn, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, because getArguments() is used
        // here without a null check.
        type = getArguments().getString("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    void init(View view){
        prefs = new Prefs(getActivity());
        listDate = new ArrayList<>();
        listDateSend = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recycle_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One entry per past day, starting yesterday
        for (int i = 1; i < 365; i++) {
            // With i running from 1 to 364 the list holds 364 days, newest first. A new Calendar
            // on each pass counts every offset from today instead of adding up offsets.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -i);
            Date date = cal.getTime();
            // The two-digit-year "yy/MM/dd" form goes to QueDetails, and the "dd-MMMM-yyyy" form
            // with the full month name is what the row shows.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd");
            SimpleDateFormat dateFormatShow = new SimpleDateFormat("dd-MMMM-yyyy");
            String dateNameShow = dateFormatShow.format(date);
            String dateName = dateFormat.format(date);
            DateModel model = new DateModel();
            model.setDateText(dateNameShow);
            // Both lists grow together in the same order, so one row position is a valid index
            // into each.
            listDate.add(model);
            listDateSend.add(dateName);
        }
        allDateListAdapter = new AllDateListAdapter(listDate, getActivity(), type);
        recyclerView.setAdapter(allDateListAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                posSel = position;
                // For example, taps on rows 3, 6 and 9 show a loaded ad, while rows 0, 1, 2, 4 and
                // so on open at once. When no ad has loaded, every row opens directly.
                if(mInterstitialAd!=null && position %3==0 && position>0) {
                    mInterstitialAd.show(getActivity());
                }else {
                    Intent intent = new Intent(getActivity(), QueDetails.class);
                    // Adds a midnight time to the date, giving a string of the form "yy/MM/dd
                    // 00:00:00".
                    intent.putExtra("senddate",listDateSend.get(posSel)+" 00:00:00");
                    if(prefs.getLang().equalsIgnoreCase("0")){
                        intent.putExtra("sendlang","0");
                    }else{
                        intent.putExtra("sendlang","1");
                    }
                    intent.putExtra("type",type);
                    startActivity(intent);
                }
            }
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        // Ad loading starts only after the list and click listener exist; until it finishes, every
        // tap opens its day directly.
        setAds();
    }

    void setAds(){
        adRequest = new AdRequest.Builder().build();
        loadAds();
    }

    void loadAds(){
        try {
            // The ad unit string comes from prefs.getAds1() passed through
            // MyApplication.decValues. Any exception thrown here is caught and dropped, which
            // leaves mInterstitialAd null so taps keep opening days directly.
            InterstitialAd.load(getActivity(),MyApplication.decValues(prefs.getAds1()), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // An ad that fails to show is dropped, and the pick goes on as
                                    // after a dismissal: the day opens and the next ad loads.
                                    mInterstitialAd = null;
                                    onAdDismissedFullScreenContent();
                                }
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    // Cleared as soon as the ad appears, so a second qualifying
                                    // tap cannot show the same ad again.
                                    mInterstitialAd = null;
                                }
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Opens the day saved in posSel with the same extras as a
                                    // direct tap, so the user still reaches the day they picked.
                                    Intent intent = new Intent(getActivity(), QueDetails.class);
                                    intent.putExtra("senddate",listDateSend.get(posSel)+" 00:00:00");
                                    if(prefs.getLang().equalsIgnoreCase("0")){
                                        intent.putExtra("sendlang","0");
                                    }else{
                                        intent.putExtra("sendlang","1");
                                    }
                                    intent.putExtra("type",type);
                                    startActivity(intent);
                                    // Loading the next ad here is the only reload path; without it
                                    // no ad would appear after the first one.
                                    loadAds();
                                }
                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }
                            });
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // A failed load leaves no ad and is not retried, so every later tap
                            // opens its day directly.
                            mInterstitialAd = null;
                        }
                    });
        }catch (Exception e){

        }
    }


}
