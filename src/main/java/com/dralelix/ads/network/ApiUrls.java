package com.dralelix.ads.network;

/**
 * Addresses of the SDK's server. The app sets the server's address before HippoSdk.init.
 */
public class ApiUrls {
    private static String sServerUrl = "";

    /**
     * The server's address, such as "https://ads.example.com" or "http://127.0.0.1:8080".
     */
    public static void setServerUrl(String serverUrl) {
        sServerUrl = serverUrl;
    }

    public static String getUrl(String path) {
        return sServerUrl + path;
    }
}
