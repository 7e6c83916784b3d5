/*
 * Mutable bean for one article or media item: keys, text, cover and picture references, a play
 * address, a duration, a size ratio and two dates. It only stores and returns values, with no
 * checks or derived fields. Every field is a reference type, so any field never set reads back as
 * null.
 */
package com.tellelio.shore.model.entity;

import java.util.Date;

public class Article {

    private String articleKey;
    private String content;
    private String cover;
    /**
     * Both getDate getters return the stored Date object itself, so changing the returned Date
     * also changes this bean.
     */
    private Date createDate;
    /**
     * The code gives no unit for this value, and it is null when unset.
     */
    private Integer duration;
    /**
     * Double keeps fractional ratios such as 1.5. IncomeListEntity.ListBean stores a value of the
     * same name as an int.
     */
    private Double heightWidthRatio;
    /**
     * Long, whereas IncomeListEntity.ListBean keeps its id as an int, which ends at 2147483647.
     */
    private Long id;
    private String pic;
    private String playUrl;
    private String title;
    private String type;
    private Date updateDate;

    public String getArticleKey() {
        return articleKey;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * May return null, so check before unboxing into an int.
     */
    public Integer getDuration() {
        return duration;
    }

    public Double getHeightWidthRatio() {
        return heightWidthRatio;
    }

    public Long getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Date getUpdateDate() {
        return updateDate;
    }


    public void setArticleKey(String articleKey) {
        this.articleKey = articleKey;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setHeightWidthRatio(Double heightWidthRatio) {
        this.heightWidthRatio = heightWidthRatio;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
