package com.jaldevex.rrbexams.viewfrag;

/**
 * The exam question page: QueItemFrag's page and answer rules, for PagerAdapterNew.
 */
public class QueItemFragNew extends QueItemFrag {

    public static QueItemFragNew newInstance(String qid, String que, String opA, String opB, String opC, String opD, String opE, String sol, String ans, String type) {
        QueItemFragNew frag = new QueItemFragNew();
        frag.setArguments(args(qid, que, opA, opB, opC, opD, opE, sol, ans, type));
        return frag;
    }
}
