/*
 * Lists chapters, each with a round initial badge and two buttons. A chapter whose PDF value is
 * the text "null" (any case) gets the description layout, and any other gets the PDF layout. Both
 * layouts use one holder class, and binding sets listeners on both buttons, so both layouts need
 * every id the holder looks up. View opens the PDF through the PDFClickInterface callback, or, for
 * description chapters, starts DescActivity with the text in the "desc" extra. Download always
 * goes to the callback with the chapter id and position.
 */
package com.jaldevex.rrbexams.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.rrbexams.DescActivity;
import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.model.ChapterModel;
import com.jaldevex.rrbexams.model.PDFClickInterface;

import java.util.ArrayList;
import java.util.Random;

public class ChapListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ChapterModel> cList = new ArrayList<>();
    Context mContext;
    PDFClickInterface itemClickListener ;
    /**
     * Written by getItemViewType for whichever position was asked for last, so it describes no
     * particular row.
     */
    boolean isPDF;
    private final static  int TYPE_DESC = 0;
    private final static  int TYPE_PDF = 1;
    public ChapListAdapter(ArrayList<ChapterModel> cList, Context context, PDFClickInterface itemClickListener) {
        this.mContext = context;
        this.itemClickListener = itemClickListener;
        this.cList = cList;
    }
    @Override
    public int getItemViewType(int position) {
        // getChapPDF must not return null; a chapter without a PDF carries the literal text
        // "null".
        if(cList.get(position).getChapPDF().equalsIgnoreCase("null")) {
            isPDF = false;
            return TYPE_DESC;
        } else {
            isPDF = true;
            return TYPE_PDF;
        }

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType==TYPE_PDF) {
            View linearView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chaplistitem, parent, false);
            return new PaheliListItem(linearView);
        } else {
            View linearView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chaplistitemdesc, parent, false);
            return new PaheliListItem(linearView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        Random rnd = new Random();

        // Each channel is drawn from 0 to 149 of 255, which keeps badges dark. A new color is
        // picked on every bind, so a row scrolled back into view changes color.
        int color = Color.argb(255, rnd.nextInt(150), rnd.nextInt(150), rnd.nextInt(150));
        drawable.setColor(color);
        // A 10 px stroke in the fill color keeps the outline from showing against the fill.
        drawable.setStroke(10, color);

        String chapName = cList.get(position).getChapName();
        // The badge shows the first character, e.g. "Algebra" gives "A"; an empty chapter name
        // throws StringIndexOutOfBoundsException.
        String first = chapName.substring(0,1);

        ((PaheliListItem) holder).number_Title.setText(chapName);
        ((PaheliListItem) holder).txtClassNum.setText(first);
        ((PaheliListItem) holder).txtClassNum.setBackground(drawable);

        ((PaheliListItem) holder).btnViewPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // decide per item, not from the last computed view type
                if(!cList.get(position).getChapPDF().equalsIgnoreCase("null")) {
                    itemClickListener.onClickViewPDF(cList.get(position).getChapId(), position);
                } else {
                    Intent i = new Intent(mContext, DescActivity.class);
                    i.putExtra("desc", cList.get(position).getChapDesc());
                    mContext.startActivity(i);
                }

            }
        });

        ((PaheliListItem) holder).btnDownPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent for every row, with or without a PDF; the listener is replaced on each
                // bind, so a recycled holder never keeps an earlier row's id.
                itemClickListener.onClickDownPDF(cList.get(position).getChapId(), position);

            }
        });
    }

    @Override
    public int getItemCount() {

        return cList.size();
    }



    class PaheliListItem extends RecyclerView.ViewHolder {

        TextView number_Title, txtClassNum;
        Button btnViewPDF, btnDownPDF;
        LinearLayout llMainItem;
        public PaheliListItem(View itemView) {

            super(itemView);
            number_Title = itemView.findViewById(R.id.txtClassName);
            txtClassNum = itemView.findViewById(R.id.txtClassNum);
            btnViewPDF = itemView.findViewById(R.id.btnViewPDF);
            btnDownPDF = itemView.findViewById(R.id.btnDownPDF);
            llMainItem = itemView.findViewById(R.id.llMainItem);
        }
    }

}
