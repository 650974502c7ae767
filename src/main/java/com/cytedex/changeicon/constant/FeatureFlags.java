package com.cytedex.changeicon.constant;

/**
 * Process-wide mutable flags; every new process starts again from these initial values.
 */
public class FeatureFlags {

    public static boolean enabled = true;

    public static boolean showBanner = false;

    public static boolean hasReplaced = false;
}
