/*
 * Fills the question, solution and five option views from the argument Bundle that args builds,
 * then picks one of three states. Notes pages reveal the answer at once, pages with a stored pick
 * replay it, and unanswered pages make the options clickable. onClick and the replay both go
 * through showAnswer, and the stored index is what lets a rebuilt page show the earlier pick.
 */
package com.jaldevex.rrbexams.viewfrag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jaldevex.rrbexams.R;
import com.jaldevex.rrbexams.utility.utill;

/**
 * One question page: the question and options A to E (an empty E is hidden). A tap marks the
 * right option and a wrong pick, shows the solution and keeps the pick with utill.setAns, so the
 * page shows it again when rebuilt ("8" means not answered yet). With type "notes" the answer
 * and solution show at once. The answer is the letter of the right option.
 */
public class QueItemFrag extends Fragment implements View.OnClickListener {
    /**
     * Option letters in view order. A letter's index here is both its txtOptions index and the
     * value stored as a pick; "C", for example, is 2.
     */
    static final String OPTIONS = "ABCDE";
    TextView txtQue, txtSol;
    TextView[] txtOptions;
    utill prefUtil;
    String qId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.queitemfrag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefUtil = new utill(getActivity());
        qId = getArguments().getString("qid");
        txtQue = view.findViewById(R.id.txtQue);
        txtSol = view.findViewById(R.id.txtSol);
        txtOptions = new TextView[]{view.findViewById(R.id.txtOpA), view.findViewById(R.id.txtOpB),
                view.findViewById(R.id.txtOpC), view.findViewById(R.id.txtOpD), view.findViewById(R.id.txtOpE)};
        showText(txtQue, "que");
        showText(txtSol, "sol");
        for (int i = 0; i < txtOptions.length; i++) {
            showText(txtOptions[i], "op" + OPTIONS.charAt(i));
        }
        // setText with a null or empty opE leaves empty text, so this hides the fifth option in
        // both cases.
        if (TextUtils.isEmpty(txtOptions[4].getText())) {
            txtOptions[4].setVisibility(View.GONE);
        }
        String saved = prefUtil.getAns(qId);
        // The notes check comes first, so a notes page shows the answer even when a pick was
        // saved. A missing type counts as not notes.
        if (getArguments().getString("type", "").equalsIgnoreCase("notes")) {
            showAnswer(-1);
        } else if (!saved.equals("8")) {
            // The saved value is an index written by onClick, so parseInt gives 0 to 4. No
            // listeners are attached, so the pick cannot change.
            showAnswer(Integer.parseInt(saved));
        } else {
            for (TextView option : txtOptions) {
                option.setOnClickListener(this);
            }
        }
    }

    /**
     * Sets a text from the arguments; QueItemFragLive picks the Hindi one here.
     */
    void showText(TextView view, String key) {
        view.setText(getArguments().getString(key));
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < txtOptions.length; i++) {
            // All listeners are removed on the first tap, so only one pick is ever stored per
            // question.
            txtOptions[i].setOnClickListener(null);
            if (txtOptions[i] == view) {
                prefUtil.setAns(qId, String.valueOf(i));
                showAnswer(i);
            }
        }
    }

    void showAnswer(int pick) {
        // The answer letter is trimmed and upper-cased before lookup, so " b" gives 1. A letter
        // outside A to E gives -1, and then no option is marked right.
        int right = OPTIONS.indexOf(getArguments().getString("ans", "").trim().toUpperCase());
        // pick is -1 on notes pages, so only a real wrong pick gets the wrong colour.
        if (pick >= 0 && pick != right) {
            txtOptions[pick].setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWrong));
        }
        if (right >= 0) {
            txtOptions[right].setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRight));
        }
        txtSol.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter order puts sol before ans, the reverse of the question models' constructors,
     * so callers must pass them in this order.
     */
    static Bundle args(String qid, String que, String opA, String opB, String opC, String opD, String opE, String sol, String ans, String type) {
        Bundle b = new Bundle();
        b.putString("qid", qid);
        b.putString("que", que);
        b.putString("opA", opA);
        b.putString("opB", opB);
        b.putString("opC", opC);
        b.putString("opD", opD);
        b.putString("opE", opE);
        b.putString("sol", sol);
        b.putString("ans", ans);
        b.putString("type", type);
        return b;
    }

    public static QueItemFrag newInstance(String qid, String que, String opA, String opB, String opC, String opD, String opE, String sol, String ans, String type) {
        QueItemFrag frag = new QueItemFrag();
        frag.setArguments(args(qid, que, opA, opB, opC, opD, opE, sol, ans, type));
        return frag;
    }
}
