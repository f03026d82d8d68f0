package com.mirelix.jh.jy.jaldara;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
