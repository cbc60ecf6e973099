/*
 * Holds static base URLs for the three Retrofit clients, ad unit identifiers and a version number.
 */
package com.prirator.RealSubscribers.Retrofit;

public class AppConfig {
    /**
     * Each base URL ends in a slash, which Retrofit requires for endpoint paths to resolve under
     * it.
     */
    public static String SERVER_INVOKE = "https://accounts.google.com/o/oauth2/";
    public static String SERVER_KITA = "https://api.example/real-subscribe/action/";
    public static String SERVER_YOUTUBE = "https://www.googleapis.com/youtube/v3/";

    public static String ADS_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static String ADS_ID_FULL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String ADS_REWARD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static String ADS_REWARD_ID_TES = "ca-app-pub-3940256099942544/5224354917";
    public static int DB_VERSION = 1;
}
