/*
 * Builds the live exam question page on top of QueItemFrag: newInstance stores the shared question
 * arguments plus a Hindi copy of the question, options, solution and answer, and showText picks
 * which copy each view shows. The saved language is read on every showText call, so pages created
 * after a change follow the new choice.
 */
package com.jaldevex.rrbexams.viewfrag;

import android.os.Bundle;
import android.widget.TextView;

import com.jaldevex.rrbexams.StartScreen;
import com.jaldevex.rrbexams.utility.Prefs;

/**
 * The live exam question page: QueItemFrag's page and answer rules, showing the Hindi texts in
 * StartScreen.hindiFont when the chosen language is Hindi ("1").
 */
public class QueItemFragLive extends QueItemFrag {

    @Override
    void showText(TextView view, String key) {
        // Language "1" reads the argument under key plus "Hin", so "que" becomes "queHin". Any
        // other value falls back to QueItemFrag's plain key.
        if (new Prefs(getActivity()).getLang().equalsIgnoreCase("1")) {
            view.setTypeface(StartScreen.hindiFont);
            view.setText(getArguments().getString(key + "Hin"));
        } else {
            super.showText(view, key);
        }
    }

    public static QueItemFragLive newInstance(String qid, String que, String opA, String opB, String opC, String opD, String opE, String sol, String ans, String type,
                                              String queHin, String opAHin, String opBHin, String opCHin, String opDHin, String opEHin, String solHin, String ansHin) {
        // args fills the shared keys first; each Hindi key added after it must equal a plain key
        // plus "Hin", or showText finds nothing.
        Bundle b = args(qid, que, opA, opB, opC, opD, opE, sol, ans, type);
        b.putString("queHin", queHin);
        b.putString("opAHin", opAHin);
        b.putString("opBHin", opBHin);
        b.putString("opCHin", opCHin);
        b.putString("opDHin", opDHin);
        b.putString("opEHin", opEHin);
        b.putString("solHin", solHin);
        b.putString("ansHin", ansHin);
        QueItemFragLive frag = new QueItemFragLive();
        frag.setArguments(b);
        return frag;
    }
}
