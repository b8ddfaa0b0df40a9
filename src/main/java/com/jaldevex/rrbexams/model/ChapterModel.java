/*
 * Plain mutable holder for one chapter's id, name, PDF reference and description, all strings;
 * fields start null and each setter stores its argument without any check.
 */
package com.jaldevex.rrbexams.model;

public class ChapterModel {
    String chapId;
    String chapName;
    String chapPDF;
    String chapDesc;

    public String getChapId() {
        return chapId;
    }

    public void setChapId(String chapId) {
        this.chapId = chapId;
    }

    public String getChapName() {
        return chapName;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public String getChapPDF() {
        return chapPDF;
    }

    public void setChapPDF(String chapPDF) {
        this.chapPDF = chapPDF;
    }

    public String getChapDesc() {
        return chapDesc;
    }

    public void setChapDesc(String chapDesc) {
        this.chapDesc = chapDesc;
    }
}
