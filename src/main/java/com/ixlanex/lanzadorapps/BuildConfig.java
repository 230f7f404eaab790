package com.ixlanex.lanzadorapps;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
