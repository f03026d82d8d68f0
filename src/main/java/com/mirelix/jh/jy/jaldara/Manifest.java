/*
 * Declares the app's custom message permission name as a constant for code.
 */
package com.mirelix.jh.jy.jaldara;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.mirelix.jh.jy.jaldara.permission.JPUSH_MESSAGE";
    }
}
