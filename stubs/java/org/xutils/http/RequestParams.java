package org.xutils.http;

/**
 * Stand-in for xUtils3's request parameters: here only the request URL.
 */
public class RequestParams {

    private final String uri;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
