package com.jaldevex.rrbexams.model;

/**
 * Plain holder for one subject's id and name, as the subject lists read them from the server.
 */
public class SubjectModel {
    String subID;
    String subName;

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
