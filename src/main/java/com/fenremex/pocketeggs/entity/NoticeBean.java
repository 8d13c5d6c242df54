/*
 * Holds the user's notices. Each has an id, type, read flag, title, text, link and creation time,
 * filled from the response JSON by field name.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * The user's notices; isRead is 1 once read.
 */
public class NoticeBean extends BaseBean {

    /**
     * Null when the answer has no list.
     */
    private List<NoticaInfoBean> noticaInfo;

    public List<NoticaInfoBean> getNoticaInfo() {
        return noticaInfo;
    }

    public static class NoticaInfoBean extends BaseBean {
        private int id;
        private int type;
        private int isRead;
        private String title;
        private String context;
        private String url;
        private long createTime;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * The only setter, so the read flag can be changed locally after loading without
         * refetching the list.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getTitle() {
            return title;
        }

        public String getContext() {
            return context;
        }

        public String getUrl() {
            return url;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
