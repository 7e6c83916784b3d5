/*
 * Holds four display strings: a title, a qqTitle and qqNumber pair, and body content. The
 * constructor sets all four, and each can be replaced later through its setter.
 */
package com.tellelio.shore.model.entity;

public class CallMeEntity {

    //标题
    private String title;
    private String qqTitle;
    /**
     * Kept as a String, so digits pass through unchanged with no numeric range limit.
     */
    private String qqNumber;
    private String content;

    /**
     * All four parameters are Strings in the order title, qqTitle, qqNumber, content, so swapped
     * arguments still compile.
     */
    public CallMeEntity(String title, String qqTitle, String qqNumber, String content) {
        this.title = title;
        this.qqTitle = qqTitle;
        this.qqNumber = qqNumber;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public String getQqTitle() {
        return qqTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public void setQqTitle(String qqTitle) {
        this.qqTitle = qqTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
