package com.jaldevex.rrbexams.model;

/**
 * One list entry: the name shown, the category sent to the server and the name of its drawable.
 */
public class CurrAffModel {
    String name;
    String cat;
    String imgName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
