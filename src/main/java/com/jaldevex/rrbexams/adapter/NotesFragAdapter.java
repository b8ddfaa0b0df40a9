/*
 * Feeds a ViewPager one NotesPagerItem page per NotesDataModel, built from its description and
 * image URL, with the model's title as the page title.
 */
package com.jaldevex.rrbexams.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldevex.rrbexams.model.NotesDataModel;
import com.jaldevex.rrbexams.viewfrag.NotesPagerItem;

import java.util.ArrayList;

public class NotesFragAdapter extends FragmentPagerAdapter {

    ArrayList<NotesDataModel> categoryDetailses = new ArrayList<>();

    public NotesFragAdapter(FragmentManager fm, ArrayList<NotesDataModel> categoryDetailses) {
        super(fm);
        this.categoryDetailses = categoryDetailses;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions that have no fragment yet, and it
        // keeps each fragment it creates.
        return NotesPagerItem.newInstance(categoryDetailses.get(position).getDesc(), categoryDetailses.get(position).getImgUrl());
    }

    @Override
    public int getCount() {
        return categoryDetailses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryDetailses.get(position).getTitle();
    }
}
