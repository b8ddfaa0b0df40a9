/*
 * Callback contract with one method taking a title and a position.
 */
package com.jaldevex.rrbexams.model;

public interface ItemClickListener {
    public void onClickFine(String title, int position);
}
