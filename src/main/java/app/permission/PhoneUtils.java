package app.permission;

import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * The pattern is anchored, so the whole string must be exactly 11 digits. A +86 prefix, spaces
     * or dashes fail, and null returns false.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为大陆手机号（11 位，1 开头，第二位 3-9）
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
