/*
 * Holds one pushed-message or news entry in public fields that are filled directly, and can be
 * stored or passed with Java serialization. Both timestamps are kept as plain strings.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import java.io.Serializable;

/**
 * 信息推动、新闻资讯 数据Bean
 */
public class XxtdOrXwzxBean implements Serializable {
    public long id;             //主键
    public String title;        //标题
    public String content;      //内容
    public String logo;         //logo，路径
    public int category;        //分类
    public String createTime;   //创建时间
    public String updateTime;   //更新时间
    /**
     * Lists every field. String fields are wrapped in single quotes, so a null title prints as
     * title='null'.
     */
    @Override
    public String toString() {
        return "XxtdOrXwzxBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", logo='" + logo + '\'' +
                ", category=" + category +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
