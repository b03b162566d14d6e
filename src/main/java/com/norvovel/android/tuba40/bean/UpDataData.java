package com.norvovel.android.tuba40.bean;

/**
 * The server's answer to the version check; the welcome screen takes it and reads nothing of it.
 */
public class UpDataData {
}
