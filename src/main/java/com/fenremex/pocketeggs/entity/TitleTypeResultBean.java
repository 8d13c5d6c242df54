package com.fenremex.pocketeggs.entity;

/**
 * A title row of the home list.
 */
public class TitleTypeResultBean extends MultipleItem {

    private String title;

    public String getTitle() {
        return title;
    }
}
