/*
 * Holds a list of channels, each only an id and a name, filled from the response JSON by field
 * name.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * First-level channels shown as tabs on the home page.
 */
public class ChannelBean extends BaseBean {

    /**
     * Null when the answer has no list.
     */
    private List<ChannelInfoBean> channelList;

    public List<ChannelInfoBean> getChannelList() {
        return channelList;
    }

    public static class ChannelInfoBean extends BaseBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
