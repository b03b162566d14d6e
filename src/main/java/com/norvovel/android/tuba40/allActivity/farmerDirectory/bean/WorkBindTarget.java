package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * An answer of MachineDirectoryDetailsPresenter that no screen reads yet.
 */
public class WorkBindTarget {
}
