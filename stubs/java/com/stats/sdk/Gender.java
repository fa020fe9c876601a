// Stand-in for the statistics SDK's gender (com.stats.sdk), which no registry serves.
package com.stats.sdk;

public enum Gender {
    MALE, FEMALE
}
