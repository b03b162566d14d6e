package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

/**
 * A server answer of the machine directory's calls (MachineDirectoryModel); the built screens read none of its fields yet.
 */
public class MachineBannerBean {
}
