package com.fenremex.pocketeggs.api;

public class HttpConfig {
    /**
     * The backend's address: the system property pocketeggs.base_url when set (a run or a test on
     * this machine), else the game's server.
     */
    public static final String BASE_URL = System.getProperty("pocketeggs.base_url", "https://api.eggshop.example");

    public static int TIME = 30 * 1000;
}
