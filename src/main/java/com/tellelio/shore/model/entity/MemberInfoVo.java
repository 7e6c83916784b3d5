/*
 * Serializable bean for a member's profile: identity, three token strings, coin balances, login
 * and register metadata, and third-party ids. It only stores and returns values; no field is
 * checked, derived or kept in step with another. Every field is a reference type, so anything
 * never set reads back as null.
 */
package com.tellelio.shore.model.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Each field type here (String, Integer, Long, Date) is itself serializable, so a filled bean can
 * be written whole with Java serialization.
 */
public class MemberInfoVo implements Serializable{

    /**
     * One of three separate token strings, the others being loginToken and refreshToken. Nothing
     * here links, refreshes or expires them.
     */
    private String accessToken;
    /**
     * The coin fields (accountCoin, allCoin, todayCoin) are separate boxed Integers, and nothing
     * here keeps them consistent with each other. Unboxing one that is unset throws
     * NullPointerException.
     */
    private Integer accountCoin;
    /**
     * The Date fields are returned as the stored objects, so changing a returned Date changes this
     * bean too.
     */
    private Date activeTime;
    private Integer allCoin;
    private String avatar;
    private Long id;
    private String inviteCode;
    /**
     * ip and ipAddress are two separate strings, and setting one leaves the other unchanged.
     */
    private String ip;
    private String ipAddress;
    private Date loginTime;
    private String loginToken;
    private String nickName;
    private String openId;
    /**
     * Long like id, and null when unset.
     */
    private Long parentId;
    private String phone;
    private String refreshToken;
    private Date registerTime;
    /**
     * Stored as a raw Integer code, and no mapping from code to meaning lives in this class.
     */
    private Integer sex;
    /**
     * Also a raw Integer code with no meaning or range defined here.
     */
    private Integer status;
    private Integer todayCoin;
    private String unionId;
    private String userName;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getAccountCoin() {
        return accountCoin;
    }

    public Date getActiveTime() {
        return activeTime;
    }

    public Integer getAllCoin() {
        return allCoin;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIp() {
        return ip;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Date getRegisterTime() {
        return registerTime;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTodayCoin() {
        return todayCoin;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * All setters store the argument as given, including null.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountCoin(Integer accountCoin) {
        this.accountCoin = accountCoin;
    }

    public void setActiveTime(Date activeTime) {
        this.activeTime = activeTime;
    }

    public void setAllCoin(Integer allCoin) {
        this.allCoin = allCoin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTodayCoin(Integer todayCoin) {
        this.todayCoin = todayCoin;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
