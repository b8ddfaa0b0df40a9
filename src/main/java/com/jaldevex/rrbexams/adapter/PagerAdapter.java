/*
 * Feeds a ViewPager one QueItemFrag per QueModel, passing the question, its five options,
 * solution, answer and the adapter-wide type string. Each page's title is its question text, and
 * onUpdateList swaps in a new list and notifies the pager.
 */
package com.jaldevex.rrbexams.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldevex.rrbexams.model.QueModel;
import com.jaldevex.rrbexams.viewfrag.QueItemFrag;

import java.util.ArrayList;

public class PagerAdapter extends FragmentPagerAdapter {

    ArrayList<QueModel> categoryDetailses = new ArrayList<>();
    String type;
    public PagerAdapter(FragmentManager fm, ArrayList<QueModel> categoryDetailses, String type) {
        super(fm);
        this.categoryDetailses = categoryDetailses;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        return QueItemFrag.newInstance(categoryDetailses.get(position).getQId(), categoryDetailses.get(position).getQue(),
        categoryDetailses.get(position).getOpA(),categoryDetailses.get(position).getOpB(),categoryDetailses.get(position).getOpC()
        ,categoryDetailses.get(position).getOpD(),  categoryDetailses.get(position).getOpE(),  categoryDetailses.get(position).getOpSol(), categoryDetailses.get(position).getOpAns(),type);
    }

    @Override
    public int getCount() {
        return categoryDetailses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryDetailses.get(position).getQue();
    }

    /**
     * Keeps the caller's list reference itself. Pages already created keep their fragments, since
     * getItemPosition isn't overridden and the default reports every page unchanged.
     */
    public void onUpdateList(ArrayList<QueModel> categoryDetailses) {
        this.categoryDetailses = categoryDetailses;
        this.notifyDataSetChanged();
    }
}
