package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * A server answer of the machine directory's calls (MachineDirectoryModel); the built screens read none of its fields yet.
 */
public class MachBrandBean {
}
