/*
 * Pairs a money value with a day value, both kept as strings exactly as passed in, with no parsing
 * or checks.
 */
package com.tellelio.shore.model.entity;

public class TaskTopEntity {

    private String money;
    private String day;

    public TaskTopEntity(String money, String day) {
        this.money = money;
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public String getMoney() {
        return money;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
