/*
 * Lists CurrAffModel entries in the row layout that date rows also use, showing each name in
 * StartScreen's static font with the day label hidden. The row icon is a drawable resource whose
 * name comes from the model; reflection on R.drawable turns that name into a resource id.
 */
package com.jaldevex.rrbexams.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.StartScreen;
import com.jaldevex.rrbexams.model.CurrAffModel;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CurrAffListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<CurrAffModel> cList = new ArrayList<>();
    Context mContext;
    public CurrAffListAdapter(ArrayList<CurrAffModel> cList, Context context) {
        this.mContext = context;
        this.cList = cList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View linearview = LayoutInflater.from(parent.getContext()).inflate(R.layout.curraffpdflistitem, parent, false);
        return new PaheliListItem(linearview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String name = cList.get(position).getName();
        String imgName = cList.get(position).getImgName();

        ((PaheliListItem) holder).number_Title.setText(name);
        ((PaheliListItem) holder).number_Title.setTypeface(StartScreen.custom_font);
        ((PaheliListItem) holder).txtDay.setVisibility(View.GONE);
        // getResId maps the stored name to the matching R.drawable constant, e.g. the name
        // "ic_rail" returns the value of R.drawable.ic_rail, so the name must match a drawable
        // exactly.
        Drawable res = mContext.getResources().getDrawable(getResId(imgName, R.drawable.class));
        ((PaheliListItem) holder).icon.setImageDrawable(res);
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

    /**
     * Reads the named static int field of c by reflection; getInt ignores its argument for static
     * fields. A name with no such field prints the stack trace and returns -1.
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
