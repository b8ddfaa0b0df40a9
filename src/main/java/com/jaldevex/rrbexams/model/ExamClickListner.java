/*
 * Callback contract receiving a title string and an int position.
 */
package com.jaldevex.rrbexams.model;

public interface ExamClickListner {
    public void onClickFine(String title, int position);

}
