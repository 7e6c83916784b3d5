/*
 * Carries one withdrawal record as a serializable bean with a getter and setter for each field,
 * which lets bean-based mappers fill it by property name. Ids are Long, the cash amount is
 * BigDecimal and the coin count is Integer, so every field may be null when it was never set.
 */
package com.tellelio.shore.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 提现记录
 */
public class WithdrawalVo implements Serializable {

    /**
     * Boxed types throughout mean an unset field stays null rather than zero, so callers must
     * null-check before unboxing id, coin or status.
     */
    private Long id;

    private Long appUserId;

    private String nickName;

    private Date createDate;

    /**
     * BigDecimal keeps the cash amount exact, avoiding the rounding a double would bring to
     * decimal fractions such as 0.1.
     */
    private BigDecimal money;

    private Integer coin;

    private Date auditDate;

    private Integer status;

    private String reason;

    public Long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Long appUserId) {
        this.appUserId = appUserId;
    }

    public Date getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(Date auditDate) {
        this.auditDate = auditDate;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
