/*
 * Holds one page of game cards, each an id, name, picture and price, filled from the response JSON
 * by field name.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * One page of the games of a channel.
 */
public class GamesChannelBean extends BaseBean {

    private List<GameInfoBean> gameInfo;

    public List<GameInfoBean> getGameInfo() {
        return gameInfo;
    }

    public static class GameInfoBean extends BaseBean {
        private int id;
        private String name;
        private String pic;
        /**
         * Whole-number price; HomeGamesResult's game cards extend this class and reuse it.
         */
        private int price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getPrice() {
            return price;
        }
    }
}
