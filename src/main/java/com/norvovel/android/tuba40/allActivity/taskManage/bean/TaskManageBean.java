package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * Which entries of the task menu the server shows to the member: group purchases (own, joined),
 * work-service demands and quotes, purchase demands and quotes, auctions and bids.
 */
public class TaskManageBean {

    private boolean showCutMyGroup;
    private boolean showCutJoinGroup;
    private boolean showCutDemand;
    private boolean showCutBid;
    private boolean showMatDemand;
    private boolean showMatBid;
    private boolean showAucSell;
    private boolean showAucBuy;

    public boolean isShowCutMyGroup() {
        return showCutMyGroup;
    }

    public boolean isShowCutJoinGroup() {
        return showCutJoinGroup;
    }

    public boolean isShowCutDemand() {
        return showCutDemand;
    }

    public boolean isShowCutBid() {
        return showCutBid;
    }

    public boolean isShowMatDemand() {
        return showMatDemand;
    }

    public boolean isShowMatBid() {
        return showMatBid;
    }

    public boolean isShowAucSell() {
        return showAucSell;
    }

    public boolean isShowAucBuy() {
        return showAucBuy;
    }
}
