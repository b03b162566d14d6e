package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

/**
 * Pairs an icon resource id with a title; the empty constructor leaves them at 0 and null.
 */
public class AllType {
    public int iconId;//图标id
    public String title;//标题
    public AllType(){

    }
    public AllType(int iconId,String title){
        this.iconId=iconId;
        this.title=title;
    }
}
