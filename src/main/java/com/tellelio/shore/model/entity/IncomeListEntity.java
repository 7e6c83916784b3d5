/*
 * Three-level response model. The outer object carries a code, a message, a success flag and a
 * DataBean. DataBean holds two time values and a list of ListBean items, and each ListBean
 * describes one article-like record. Unlike Article, the dates here stay as raw Strings, and id,
 * duration and heightWidthRatio are primitive ints. These default to 0 when absent, so they are
 * never null.
 */
package com.tellelio.shore.model.entity;

import java.util.List;

public class IncomeListEntity {

        /**
         * A primitive int that defaults to 0, so 0 can mean either "not filled in" or a real value
         * of 0.
         */
        private int code;
        /**
         * Null until setData is called, so check it before calling getList().
         */
        private DataBean data;
        private String msg;
        /**
         * Defaults to false, and nothing here keeps it consistent with code or msg.
         */
        private boolean success;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * Static nested class, so it can be built on its own without an outer instance.
         */
        public static class DataBean {

            /**
             * Kept as Strings, not Date, so no parsing happens here and whatever format arrives is
             * stored as is.
             */
            private String activeTime;
            private String flagTime;
            /**
             * getList returns this same list, not a copy, so changes through it affect this
             * object. The list can be null.
             */
            private List<ListBean> list;

            public String getActiveTime() {
                return activeTime;
            }

            public String getFlagTime() {
                return flagTime;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setActiveTime(String activeTime) {
                this.activeTime = activeTime;
            }

            public void setFlagTime(String flagTime) {
                this.flagTime = flagTime;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Static nested class holding one record. Its fields mirror Article's names, but with
             * String dates and int numbers.
             */
            public static class ListBean {

                private String articleKey;
                private String content;
                private String cover;
                /**
                 * Raw text, so comparing two dates is a string comparison unless the caller parses
                 * them.
                 */
                private String createDate;
                private int duration;
                /**
                 * An int can't hold a fractional ratio, so a value such as 1.5 must be turned into
                 * an int by the caller before setHeightWidthRatio. Article keeps the same value as
                 * a Double.
                 */
                private int heightWidthRatio;
                /**
                 * An int whose range ends at 2147483647, while Article stores id as a Long.
                 */
                private int id;
                private String pic;
                private String playUrl;
                private String title;
                private String type;
                private String updateDate;

                public String getArticleKey() {
                    return articleKey;
                }

                public String getContent() {
                    return content;
                }

                public String getCover() {
                    return cover;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public int getDuration() {
                    return duration;
                }

                public int getHeightWidthRatio() {
                    return heightWidthRatio;
                }

                public int getId() {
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

                public String getUpdateDate() {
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

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setHeightWidthRatio(int heightWidthRatio) {
                    this.heightWidthRatio = heightWidthRatio;
                }

                public void setId(int id) {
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

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                @Override
                public String toString() {
                    // String fields are wrapped in single quotes and int fields are not. For
                    // example, id 7 and title "A" print as "id=7" and "title='A'". A null string
                    // prints as 'null', still inside quotes.
                    return "ListBean{" +
                            "articleKey='" + articleKey + '\'' +
                            ", content='" + content + '\'' +
                            ", cover='" + cover + '\'' +
                            ", createDate='" + createDate + '\'' +
                            ", duration=" + duration +
                            ", heightWidthRatio=" + heightWidthRatio +
                            ", id=" + id +
                            ", pic='" + pic + '\'' +
                            ", playUrl='" + playUrl + '\'' +
                            ", title='" + title + '\'' +
                            ", type='" + type + '\'' +
                            ", updateDate='" + updateDate + '\'' +
                            '}';
                }
            }
        }
}
