package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * Answer of api/home/games. It carries its own code and message instead of a ResponseBody; each
 * section's channelType tells its kind (4 hot, 5 recommend).
 */
public class HomeGamesResult extends BaseBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends MultipleItem {
        private String id;
        private String title;
        private int channelType;
        private List<GameInfoBean> gameInfo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getChannelType() {
            return channelType;
        }

        public List<GameInfoBean> getGameInfo() {
            return gameInfo;
        }

        /** The same game card as a channel page's. */
        public static class GameInfoBean extends GamesChannelBean.GameInfoBean {
        }
    }
}
