/*
 * Feeds a ViewPager one QueItemFragNew per QueModelNew, with the same argument set as
 * PagerAdapter: question, five options, solution, answer and the adapter-wide type. Page titles
 * are the question text.
 */
package com.jaldevex.rrbexams.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldevex.rrbexams.model.QueModelNew;
import com.jaldevex.rrbexams.viewfrag.QueItemFragNew;

import java.util.ArrayList;

public class PagerAdapterNew extends FragmentPagerAdapter {

    ArrayList<QueModelNew> categoryDetailses = new ArrayList<>();
    String type;
    public PagerAdapterNew(FragmentManager fm, ArrayList<QueModelNew> categoryDetailses, String type) {
        super(fm);
        this.categoryDetailses = categoryDetailses;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        return QueItemFragNew.newInstance(categoryDetailses.get(position).getQId(), categoryDetailses.get(position).getQue(),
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
     * Swaps in the caller's list and notifies the pager, so the page count and titles follow the
     * new list. Fragments already created stay, since the default getItemPosition reports every
     * page unchanged.
     */
    public void onUpdateList(ArrayList<QueModelNew> categoryDetailses) {
        this.categoryDetailses = categoryDetailses;
        this.notifyDataSetChanged();
    }
}
