package org.xutils;

/**
 * Stand-in for xUtils3's entry point (the library is not served by a registry): only x.http(), used by
 * WXEntryActivity.
 */
public final class x {

    private static final HttpManager HTTP = new HttpManager();

    public static HttpManager http() {
        return HTTP;
    }
}
