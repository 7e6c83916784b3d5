/*
 * Holds the display values for one task entry: a title, a coin amount, body text, a button label,
 * a flag for whether a left-side value is shown, and that left value. The class keeps no rule
 * between fields, so isShowLeft and left are set independently of each other.
 */
package com.tellelio.shore.model.entity;

public class TaskBottomEntity {

    /**
     * All four texts are stored as given, so coin is display text rather than a number and any
     * formatting is done by whoever builds the entry.
     */
    private String title,coin,content,btnString;
    private boolean isShowLeft;
    private String left;

    /**
     * This form leaves left null, so getLeft returns null on such an entry unless setLeft is
     * called later.
     */
    public TaskBottomEntity(String title, String coin, String content, String btnString, boolean isShowLeft) {
        this.title = title;
        this.coin = coin;
        this.content = content;
        this.btnString = btnString;
        this.isShowLeft = isShowLeft;
    }

    public TaskBottomEntity(String title, String coin, String content, String btnString, boolean isShowLeft,String left) {
        this.title = title;
        this.coin = coin;
        this.content = content;
        this.btnString = btnString;
        this.isShowLeft = isShowLeft;
        this.left = left;
    }

    public String getBtnString() {
        return btnString;
    }

    public String getCoin() {
        return coin;
    }

    public String getContent() {
        return content;
    }

    public String getLeft() {
        return left;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowLeft() {
        return isShowLeft;
    }

    public void setBtnString(String btnString) {
        this.btnString = btnString;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setShowLeft(boolean showLeft) {
        isShowLeft = showLeft;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
