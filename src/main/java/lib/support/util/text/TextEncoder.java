/*
 * URL-encodes text as UTF-8 form data, with a space becoming "+". If UTF-8 were reported
 * unsupported, the input comes back unchanged.
 */
package lib.support.util.text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TextEncoder {

    /**
     * URL 编码（UTF-8）
     */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
