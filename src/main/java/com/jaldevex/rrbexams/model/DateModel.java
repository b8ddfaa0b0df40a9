/*
 * Item subtype holding one settable date string, null until set.
 */
package com.jaldevex.rrbexams.model;

public class DateModel extends Item {
    String dateText;

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }
}
