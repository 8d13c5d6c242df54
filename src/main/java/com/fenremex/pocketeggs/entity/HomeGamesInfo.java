/*
 * Wraps a list of HomeGamesResult items in a serializable bean; the getter returns the stored list
 * reference as it was set, possibly null.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

public class HomeGamesInfo extends BaseBean {

    private List<HomeGamesResult> homeGamesResults;


    public List<HomeGamesResult> getHomeGamesResults() {
        return homeGamesResults;
    }

    public void setHomeGamesResults(List<HomeGamesResult> homeGamesResults) {
        this.homeGamesResults = homeGamesResults;
    }


}
