// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: permission names.
package com.hjq.permissions;

public final class Permission {

    /** not a runtime permission: whether the app's notifications are on */
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    /** not a runtime permission: access to the shared storage */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public static final class Group {
        public static final String[] CONTACTS = {"android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"};
    }
}
