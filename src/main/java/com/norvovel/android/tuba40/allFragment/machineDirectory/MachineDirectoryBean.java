package com.norvovel.android.tuba40.allFragment.machineDirectory;

/**
 * A machine owner's directory entry (cut/machiner/simpleDetail); no built screen reads its fields.
 */
public class MachineDirectoryBean {
}
