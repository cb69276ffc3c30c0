package com.pelrador.vhjwf.uvzkbw.plugin;

/** Stand-in for the ad service's plugin loading: no plugin is loaded; the app's own class loader serves. */
public final class PluginLoader {
    public static boolean isLoaded() {
        return false;
    }

    public static ClassLoader getClassLoader2() {
        return PluginLoader.class.getClassLoader();
    }
}
