/*
 * Paging request parameters, all kept as strings and null until set.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

public class XxtdOrXwzxRequestBean {
    public String category;
    public String page;
    public String rows;
}
