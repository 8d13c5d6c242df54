package com.fenremex.pocketeggs.entity;

/**
 * Version check answer: update is true when the server has a newer version than the app sent.
 */
public class CheckVerBean extends BaseBean {

    private boolean update;
    private String content;
    private String downUrl;

    public boolean isUpdate() {
        return update;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
