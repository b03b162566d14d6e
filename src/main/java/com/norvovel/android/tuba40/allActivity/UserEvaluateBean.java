package com.norvovel.android.tuba40.allActivity;

/**
 * Comment data held in public fields. The type value is a string code, not an int.
 */
public class UserEvaluateBean {
    public String cmid;//评论的用户
    public String content;//内容
    public String image;//图片
    public String mid;//被评论的用户
    public String type;//1、帖子  2、商品 3、供需  4、资讯

    public UserEvaluateBean() {

    }
}
