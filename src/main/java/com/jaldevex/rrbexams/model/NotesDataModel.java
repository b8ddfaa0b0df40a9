package com.jaldevex.rrbexams.model;

/**
 * One note page: its title, its HTML text and the full address of its image.
 */
public class NotesDataModel {
    String title;
    String desc;
    String imgUrl;

    public NotesDataModel(String title, String desc, String imgUrl) {
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
