/*
 * Declares the custom permission name used for JPush messages.
 */
package com.sky.game.tangtang;

public final class Manifest { 
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.sky.game.tangtang.permission.JPUSH_MESSAGE";
    } 
}
