package com.obsadex;

/**
 * Where the ad requests go. No real server is known: the defaults point at this machine, and a
 * caller sets its own server here.
 */
public class ApiConfig {
    public static String campaignUrl = "http://localhost:8080/campaign";
    public static String packageUrl = "http://localhost:8080/package";
}
