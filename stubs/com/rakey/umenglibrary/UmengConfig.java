package com.rakey.umenglibrary;

/**
 * Stand-in for the UMeng helper module's (com.rakey.umenglibrary) setup; there are no platform keys to set.
 */
public class UmengConfig {
    private static final UmengConfig INSTANCE = new UmengConfig();

    public static UmengConfig getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
