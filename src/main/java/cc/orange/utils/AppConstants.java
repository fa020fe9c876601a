/*
 * Holds shared constant values: four timeouts all set to 60, a page size of 200, and three string
 * keys.
 */
package cc.orange.utils;

public class AppConstants {
    public static final int connectTimeout = 60;
    public static final int readTimeout = 60;
    public static final int writeTimeout = 60;
    public static final int callTimeout = 60;
    public static final int pageSize = 200;

    public static final String netTag = "net";
    public static final String cookieSetKey = "cookie_set";
    public static final String headerAuthKey = "header_auth";
}
