/*
 * Wraps a single game's detail object, filled from the response JSON by field name; only getters
 * are offered.
 */
package com.fenremex.pocketeggs.entity;

/**
 * Detail of one game: its name, picture, price per draw and product page.
 */
public class GamesProductBean extends BaseBean {

    private GameInfoBean gameInfo;

    public GameInfoBean getGameInfo() {
        return gameInfo;
    }

    public static class GameInfoBean extends BaseBean {
        private String name;
        private String pic;
        private int price;
        /**
         * Address of the product page, kept as the server sends it.
         */
        private String detailH5Url;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getPrice() {
            return price;
        }

        public String getDetailH5Url() {
            return detailH5Url;
        }
    }
}
