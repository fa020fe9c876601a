// Stand-in for the statistics SDK's login type (com.stats.sdk), which no registry serves.
package com.stats.sdk;

public enum LoginType {
    WEIXIN
}
