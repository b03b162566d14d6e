/*
 * Holds one evaluation reply as public string fields, with no validation or conversion. toString
 * prints every field in declaration order, each wrapped in single quotes, and a null field prints
 * as 'null'.
 */
package com.norvovel.android.tuba40.allActivity;

public class UserEvaluateReplayBean {
    public String id;
    public String mid;
    public String cmid;//评论的用户
    public String type;//1、帖子  2、商品 3、供需  4、资讯
    public String content;//内容
    public String image;//图片
    public String createTime;
    public String updateTime;
    public String status;
    /**
     * The paging values start, page and rows are kept as strings, like every other field here.
     */
    public String start;
    public String page;
    public String rows;
    public String cmidName;
    public String cmidPicUrl;


    @Override
    public String toString() {
        // Plain concatenation is used, so a null field never throws here.
        return "UserEvaluateReplayBean{" +
                "id='" + id + '\'' +
                ", mid='" + mid + '\'' +
                ", cmid='" + cmid + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", status='" + status + '\'' +
                ", start='" + start + '\'' +
                ", page='" + page + '\'' +
                ", rows='" + rows + '\'' +
                ", cmidName='" + cmidName + '\'' +
                ", cmidPicUrl='" + cmidPicUrl + '\'' +
                '}';
    }
}
