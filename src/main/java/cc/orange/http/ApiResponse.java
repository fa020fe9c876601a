package cc.orange.http;

/**
 * The envelope of every reply, read before the reply is parsed as its entity.
 */
public class ApiResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The token sent was missing, unknown or expired.
     */
    public boolean isTokenInva() {
        return code == 401;
    }
}
