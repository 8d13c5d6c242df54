package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * Home banners; a banner opens its url, or else the game with its id.
 */
public class BannersResult extends MultipleItem {

    private List<BannerBean> bannerInfo;

    public List<BannerBean> getBannerInfo() {
        return bannerInfo;
    }

    public static class BannerBean extends BaseBean {
        private int id;
        private String pic;
        private String url;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
