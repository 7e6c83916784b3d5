/*
 * Pairs an image reference, given as an Integer, as a String or as both, with a flag saying
 * whether it is shown.
 */
package com.tellelio.shore.model.entity;

public class ShowImgEntity {

    /**
     * Both references can be set at once, and nothing here chooses between them.
     */
    private Integer intUrl;
    private String stringUrl;
    /**
     * The boolean field is named isShow, so the accessors follow the JavaBean pattern isShow() and
     * setShow().
     */
    private boolean isShow;

    public ShowImgEntity(Integer intUrl, String stringUrl, boolean isShow) {
        this.intUrl = intUrl;
        this.stringUrl = stringUrl;
        this.isShow = isShow;
    }

    public Integer getIntUrl() {
        return intUrl;
    }

    public String getStringUrl() {
        return stringUrl;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIntUrl(Integer intUrl) {
        this.intUrl = intUrl;
    }

    public void setShow(boolean show) {
        // Assigns without "this." because the parameter name, show, differs from the field name.
        isShow = show;
    }

    public void setStringUrl(String stringUrl) {
        this.stringUrl = stringUrl;
    }
}
