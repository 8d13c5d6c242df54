package com.fenremex.pocketeggs.api;

public class HttpConfig {
    public static final String BASE_URL = "https://api.eggshop.example";

    public static int TIME = 30 * 1000;
}
