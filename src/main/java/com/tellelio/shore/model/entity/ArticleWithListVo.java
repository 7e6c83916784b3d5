/*
 * Serializable wrapper that pairs a list of Article items with two timestamps.
 */
package com.tellelio.shore.model.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ArticleWithListVo implements Serializable{

    private Date activeTime;
    private Date flagTime;
    /**
     * getList returns this same list, not a copy, so adding or removing through it changes this
     * object.
     */
    private List<Article> list;


    public Date getActiveTime() {
        return activeTime;
    }

    public Date getFlagTime() {
        return flagTime;
    }

    public List<Article> getList() {
        return list;
    }

    public void setActiveTime(Date activeTime) {
        this.activeTime = activeTime;
    }

    public void setFlagTime(Date flagTime) {
        this.flagTime = flagTime;
    }

    public void setList(List<Article> list) {
        this.list = list;
    }

}
