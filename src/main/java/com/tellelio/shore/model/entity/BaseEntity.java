package com.tellelio.shore.model.entity;

/**
 * code, msg and success as the backend answers them, beside each response's data.
 */
public class BaseEntity {

    private int code;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
