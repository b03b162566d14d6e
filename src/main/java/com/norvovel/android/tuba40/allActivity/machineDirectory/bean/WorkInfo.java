package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * An answer of MachineDirectoryDetailsPresenter that no screen reads yet.
 */
public class WorkInfo {
}
