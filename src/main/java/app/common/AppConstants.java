/*
 * Holds fixed build values as constants: debug off, release build type, one application id in two
 * fields, empty flavor and version name, and version code -1.
 */
package app.common;

/**
 * 构建信息。
 */
public final class AppConstants {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "demo.smart.access.xutlis";
    @Deprecated
    public static final String OLD_APPLICATION_ID = "demo.smart.access.xutlis";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
