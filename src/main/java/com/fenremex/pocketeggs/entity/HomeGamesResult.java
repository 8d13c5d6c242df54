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

        public static class GameInfoBean extends BaseBean {
            private int id;
            private String name;
            private String pic;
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
}
