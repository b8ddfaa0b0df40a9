/*
 * Callback contract with two methods, each taking a URL and a position.
 */
package com.jaldevex.rrbexams.model;

public interface PDFClickInterface {
    public void onClickViewPDF(String url, int position);

    public void onClickDownPDF(String url, int position);
}
