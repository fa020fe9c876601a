package smart.access.app.base.util;

/**
 * The table views' name for app.permission.ResUtils; the look-ups are inherited.
 */
public class ResUtils extends app.permission.ResUtils {
}
