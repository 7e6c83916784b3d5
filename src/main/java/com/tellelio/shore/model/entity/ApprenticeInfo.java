/*
 * Plain data holder for one apprentice row: a user id, a nickname and two coin counts, with only
 * getters and setters.
 */
package com.tellelio.shore.model.entity;

public class ApprenticeInfo {
    private Long appUserId;
    private String nickName;
    /**
     * The counts are boxed Integers, so an unset value reads back as null, and unboxing it throws
     * NullPointerException.
     */
    private Integer todayCoin;
    private Integer withdrawalCoin;

    public Long getAppUserId() {
        return appUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getTodayCoin() {
        return todayCoin;
    }

    public Integer getWithdrawalCoin() {
        return withdrawalCoin;
    }

    public void setAppUserId(Long appUserId) {
        this.appUserId = appUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTodayCoin(Integer todayCoin) {
        this.todayCoin = todayCoin;
    }

    public void setWithdrawalCoin(Integer withdrawalCoin) {
        this.withdrawalCoin = withdrawalCoin;
    }
}
