/*
 * Holds one shared phone number string as a public static constant.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.ytnf;

public class DataUtils {

    public static final String phoneNumber = "10000000000";

}
