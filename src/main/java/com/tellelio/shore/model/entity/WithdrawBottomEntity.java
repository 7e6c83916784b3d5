/*
 * Holds one withdrawal option: a type string plus two independent visibility flags, isShow and
 * isShowView. Nothing here links the flags, so any rule across several options has to be kept by
 * the code that owns the list.
 */
package com.tellelio.shore.model.entity;

public class WithdrawBottomEntity {

    private String type;
    private boolean isShow;
    private boolean isShowView;

    public WithdrawBottomEntity(String type, boolean isShow, boolean isShowView) {
        this.type = type;
        this.isShow = isShow;
        this.isShowView = isShowView;
    }

    public String getType() {
        return type;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowView() {
        return isShowView;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowView(boolean showView) {
        isShowView = showView;
    }

    public void setType(String type) {
        this.type = type;
    }
}
