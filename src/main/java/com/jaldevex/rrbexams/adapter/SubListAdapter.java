/*
 * A RecyclerView adapter over a list of SubjectModel. Each row inflates the list item layout
 * shared with other lists, hides that layout's day text and icon, and shows the subject name in
 * StartScreen's custom font. It keeps a reference to the list it is given, and getItemCount
 * follows that list's size.
 */
package com.jaldevex.rrbexams.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.StartScreen;
import com.jaldevex.rrbexams.model.SubjectModel;

import java.util.ArrayList;

/**
 * One row per subject, showing its name in the list row layout that the other lists use.
 */
public class SubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<SubjectModel> cList;
    Context mContext;

    public SubListAdapter(ArrayList<SubjectModel> cList, Context context) {
        this.cList = cList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View linearview = LayoutInflater.from(parent.getContext()).inflate(R.layout.curraffpdflistitem, parent, false);
        return new SubjectItem(linearview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SubjectItem) holder).number_Title.setText(cList.get(position).getSubName());
        ((SubjectItem) holder).number_Title.setTypeface(StartScreen.custom_font);
    }

    @Override
    public int getItemCount() {
        return cList.size();
    }

    class SubjectItem extends RecyclerView.ViewHolder {
        TextView number_Title;

        public SubjectItem(View itemView) {
            super(itemView);
            number_Title = itemView.findViewById(R.id.tv_listitem);
            // The shared layout's day label and icon are unused here. They are hidden once, when
            // the holder is created, and a recycled holder keeps that state.
            itemView.findViewById(R.id.txtDay).setVisibility(View.GONE);
            itemView.findViewById(R.id.img_list_icon).setVisibility(View.GONE);
        }
    }
}
