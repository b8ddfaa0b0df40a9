/*
 * Lists the entries of one content section, chosen by the "type" argument, from a string array
 * resource, with the newest entry first. Each entry is split into name, category and image name
 * for the adapter. A tap on a "gkque" entry starts GkQueDetails with the category. A tap on any
 * other type replaces the main content with ViewAllCurrentAffNotes, on the back stack, and sets
 * the activity title to the entry name. onResume restores the section title when the user comes
 * back.
 */
package com.jaldevex.rrbexams.viewfrag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.rrbexams.GkQueDetails;
import com.jaldevex.rrbexams.MainActivity;
import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.adapter.CurrAffListAdapter;
import com.jaldevex.rrbexams.model.CurrAffModel;
import com.jaldevex.rrbexams.utility.RecyclerItemClickListener;
import com.jaldevex.rrbexams.utility.utill;
import com.labo.kaji.fragmentanimations.PushPullAnimation;

import java.util.ArrayList;

public class CurrAffListFragment extends Fragment {

    RecyclerView recyclerView;
    CurrAffListAdapter currAffListAdapter;
    ArrayList<CurrAffModel> listCurrAff;
    String[] currAffList;
    int pos;
    utill prefUtil;
    String type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle holding "type", since both are used without checks; the type
        // selects the array, the tap target and the title.
        type = getArguments().getString("type");
        prefUtil = new utill(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup cn, Bundle bundle) {
            return inflater.inflate(R.layout.currafflist, cn, false);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Every enter and exit uses a 500 ms push-pull animation, whatever transition was
        // requested.
        return PushPullAnimation.create(1, enter, 500L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setDrawerLockModeClose();
        listCurrAff = new ArrayList<>();
        // The type must be one of these six values, because currAffList is used below without a
        // null check.
        if(type.equalsIgnoreCase("currentaff")){
            currAffList = getResources().getStringArray(R.array.curraff);
        }else if(type.equalsIgnoreCase("gknotes")){
            currAffList = getResources().getStringArray(R.array.gknotes);
        }else if(type.equalsIgnoreCase("pdfsec")){
            currAffList = getResources().getStringArray(R.array.pdfsec);
        }else if(type.equalsIgnoreCase("prevque")){
            currAffList = getResources().getStringArray(R.array.exampaper);
        }else if(type.equalsIgnoreCase("impnotes")){
            currAffList = getResources().getStringArray(R.array.impnotes);
        }else if(type.equalsIgnoreCase("gkque")){
            currAffList = getResources().getStringArray(R.array.gkque);
        }
       // Entries are "name---cat---image", listed newest first
       for(int i=currAffList.length-1;i>=0;i--){
           CurrAffModel model = new CurrAffModel();
           // Each entry needs at least two "---" separators. For example, "Rail---r1---img1" gives
           // name "Rail", category "r1" and image "img1". A three-entry array becomes rows holding
           // entries 2, 1 and 0.
           model.setName(currAffList[i].split("---")[0]);
           model.setCat(currAffList[i].split("---")[1]);
           model.setImgName(currAffList[i].split("---")[2]);
           listCurrAff.add(model);
       }
        recyclerView = view.findViewById(R.id.recycle_list);
        currAffListAdapter = new CurrAffListAdapter(listCurrAff, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(currAffListAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pos = position;
                // "gkque" opens an activity, while every other type swaps in a fragment, so only
                // the fragment path is undone by Back through the back stack.
                if(type.equalsIgnoreCase("gkque")){
                    Intent intent = new Intent(getActivity(), GkQueDetails.class);
                    intent.putExtra("sendcat",listCurrAff.get(pos).getCat());
                    intent.putExtra("type","gkque");
                    startActivity(intent);
                }else {
                    Fragment someFragment = new ViewAllCurrentAffNotes();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("cat", listCurrAff.get(pos).getCat());
                    // The title is changed to the entry name before the swap; onResume puts back
                    // the section title when Back returns here.
                    getActivity().setTitle(listCurrAff.get(pos).getName());
                    someFragment.setArguments(bundle);
                    // addToBackStack(null) keeps this list under the new fragment, so Back returns
                    // to it instead of leaving the screen.
                    getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.content_main, someFragment).commit();
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // No branch matches "gkque", so that section keeps whatever title the previous screen set.
        if(type.equalsIgnoreCase("currentaff")){
            getActivity().setTitle("Current Affair");
        }else if(type.equalsIgnoreCase("gknotes")){
            getActivity().setTitle("GK Notes");
        }else if(type.equalsIgnoreCase("pdfsec")){
            getActivity().setTitle("PDF Notes");
        }else if(type.equalsIgnoreCase("prevque")){
            getActivity().setTitle("Exam Papers");
        }else if(type.equalsIgnoreCase("impnotes")){
            getActivity().setTitle("IMP Notes");
        }
    }
}
