/*
 * Holds a title, a content string and a dialog-content value typed as Object.
 */
package com.tellelio.shore.model.entity;

public class HowIncomeEntity {

    //title
    private String title;
    private String content;
    /**
     * The constructor accepts any Object, but setDialogContent takes only a String. Callers of
     * getDialogContent must check or cast the type themselves.
     */
    private Object dialogContent;

    public HowIncomeEntity(String title, String content, Object dialogContent) {
        this.title = title;
        this.content = content;
        this.dialogContent = dialogContent;
    }

    public String getContent() {
        return content;
    }

    public Object getDialogContent() {
        return dialogContent;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * After this call the field always holds a String, whatever type the constructor was given.
     */
    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
