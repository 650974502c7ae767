/*
 * Holds three public static boolean switches that any code can read or change at runtime.
 */
package com.cytedex.changeicon.constant;

public class FeatureFlags {

    public static boolean circleClip = true;

    public static boolean pickIconFromApps = false;

    public static boolean historyFromMenu = false;
}
