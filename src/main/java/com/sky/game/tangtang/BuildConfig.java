package com.sky.game.tangtang;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
