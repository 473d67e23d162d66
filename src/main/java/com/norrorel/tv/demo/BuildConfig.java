package com.norrorel.tv.demo;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
