package com.norvovel.android.tuba40.flavor;

/**
 * The build's flavour. This build is the general one, not the Guigang one.
 */
public class FlavorUtils {

    public static boolean isGuiGangBuild() {
        return false;
    }
}
