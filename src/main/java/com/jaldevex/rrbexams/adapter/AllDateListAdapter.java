/*
 * Shows one RecyclerView list that mixes date rows (DateModel) and ad rows (BannerAds), both held
 * in a single Item list whose runtime class picks the view type. Date rows show the full date
 * text, plus its first two characters in a separate day label, using the font StartScreen keeps in
 * a static field. Ad rows get their layout inflated, but nothing is bound to them. The type string
 * passed at construction decides, for the whole list, whether the day label shows.
 */
package com.jaldevex.rrbexams.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.StartScreen;
import com.jaldevex.rrbexams.model.DateModel;
import com.jaldevex.rrbexams.model.Item;
import com.jaldevex.rrbexams.utility.BannerAds;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AllDateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Item> cList = new ArrayList<>();
    Context mContext;
    String type;
    private static final int TYPE_DATE = 0;
    private static final int TYPE_ADS = 2;
    /**
     * Only the most recently created ad holder; each new ad row replaces it.
     */
    AdsViewHolder adsViewHolder;

    public AllDateListAdapter(ArrayList<Item> cList, Context context, String type ) {
        this.mContext = context;
        this.cList = cList;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Any Item that is neither subtype throws here, so callers may put only these two kinds in
        // the list.
        if(cList.get(position) instanceof DateModel) {
            return TYPE_DATE;
        } else  if(cList.get(position) instanceof BannerAds) {
            return TYPE_ADS;
        } else  {
            throw new RuntimeException("ItemViewType unknown");
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_DATE) {
            View linearview = LayoutInflater.from(parent.getContext()).inflate(R.layout.curraffpdflistitem, parent, false);
            return new PaheliListItem(linearview);
        } else if(viewType == TYPE_ADS) {
            View adsview = LayoutInflater.from(parent.getContext()).inflate(R.layout.adsitem, parent, false);
            adsViewHolder = new AdsViewHolder(adsview);
            return adsViewHolder;
        } else {
            // Not reached while getItemViewType returns only the two constants above.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PaheliListItem) {
            String number_Title = ((DateModel)cList.get(position)).getDateText();
            ((PaheliListItem) holder).number_Title.setText(number_Title);
            // Takes the leading two characters as the day, e.g. "05 March" gives "05"; a text
            // shorter than two characters throws StringIndexOutOfBoundsException.
            String date = number_Title.substring(0,2);
            ((PaheliListItem) holder).txtDay.setText(date);
            ((PaheliListItem) holder).txtDay.setTypeface(StartScreen.custom_font);
            // Visibility is never set back to VISIBLE. This holds because type is fixed for the
            // adapter's life, so every recycled date row gets the same outcome.
            if(!type.equalsIgnoreCase("que") && !type.equalsIgnoreCase("notes")) {
                ((PaheliListItem) holder).txtDay.setVisibility(View.GONE);
            }
            ((PaheliListItem) holder).number_Title.setTypeface(StartScreen.custom_font);
        } else if(holder instanceof AdsViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return cList.size();
    }


    class PaheliListItem extends RecyclerView.ViewHolder {

        TextView number_Title, txtDay;
        ImageView icon;
        public PaheliListItem(View itemView) {

            super(itemView);
            icon = itemView.findViewById(R.id.img_list_icon);
            number_Title = itemView.findViewById(R.id.tv_listitem);
            txtDay = itemView.findViewById(R.id.txtDay);
        }
    }

    private class AdsViewHolder extends  RecyclerView.ViewHolder {
        RelativeLayout llAds;
        public AdsViewHolder(View itemView) {
            super(itemView);
            llAds = itemView.findViewById(R.id.llAds);

        }

        public RelativeLayout getAdView() {
            return llAds;
        }
    }

    /**
     * Looks up a static field by name on c (e.g. an R class) by reflection and returns its int
     * value; for a static field the object passed to getInt is ignored. Any failure, such as an
     * unknown name, prints the stack trace and returns -1.
     */
    public static int getResId(String resName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

}
