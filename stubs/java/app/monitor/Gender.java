// Stand-in for the analytics SDK's gender (app.monitor), which no registry serves.
package app.monitor;

public enum Gender {
    MALE, FEMALE
}
