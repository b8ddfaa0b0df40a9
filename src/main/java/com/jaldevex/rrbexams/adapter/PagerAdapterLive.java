/*
 * Feeds a ViewPager one QueItemFragLive per QueModelLive, passing each question's fields in two
 * sets: first the plain set with the adapter-wide type, then the matching Hin set. Page titles are
 * the plain question text, and onUpdateList swaps in a new list and notifies the pager.
 */
package com.jaldevex.rrbexams.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldevex.rrbexams.model.QueModelLive;
import com.jaldevex.rrbexams.viewfrag.QueItemFragLive;

import java.util.ArrayList;

public class PagerAdapterLive extends FragmentPagerAdapter {

    ArrayList<QueModelLive> categoryDetailses = new ArrayList<>();
    String type;
    public PagerAdapterLive(FragmentManager fm, ArrayList<QueModelLive> categoryDetailses, String type) {
        super(fm);
        this.categoryDetailses = categoryDetailses;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Argument order must follow newInstance's parameter list: question, options A to E,
        // solution, answer, type, then the Hin fields in the same order. Two same-typed arguments
        // swapped would still compile.
        return QueItemFragLive.newInstance(
                categoryDetailses.get(position).getQId(),
                categoryDetailses.get(position).getQue(),
                categoryDetailses.get(position).getOpA(),
                categoryDetailses.get(position).getOpB(),
                categoryDetailses.get(position).getOpC(),
                categoryDetailses.get(position).getOpD(),
                categoryDetailses.get(position).getOpE(),
                categoryDetailses.get(position).getOpSol(), categoryDetailses.get(position).getOpAns(),
                type,
                categoryDetailses.get(position).getQueHin(),
                categoryDetailses.get(position).getOpAHin(),
                categoryDetailses.get(position).getOpBHin(),
                categoryDetailses.get(position).getOpCHin(),
                categoryDetailses.get(position).getOpDHin(),
                categoryDetailses.get(position).getOpEHin(),
                categoryDetailses.get(position).getOpSolHin(),
                categoryDetailses.get(position).getOpAnsHin()
                );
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
     * Keeps the caller's list itself. Pages already created keep their fragments, because the
     * default getItemPosition reports them unchanged.
     */
    public void onUpdateList(ArrayList<QueModelLive> categoryDetailses) {
        this.categoryDetailses = categoryDetailses;
        this.notifyDataSetChanged();
    }
}
