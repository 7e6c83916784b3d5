package com.tellelio.shore.model.entity;

/**
 * The login answer: the member, with its loginToken, under data.
 */
public class LoginEntity extends BaseEntity {

    private MemberInfoVo data;

    public MemberInfoVo getData() {
        return data;
    }

    public void setData(MemberInfoVo data) {
        this.data = data;
    }
}
