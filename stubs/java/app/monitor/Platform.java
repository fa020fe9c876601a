// Stand-in for the analytics SDK's login platform (app.monitor), which no registry serves.
package app.monitor;

public enum Platform {
    WEIXIN
}
