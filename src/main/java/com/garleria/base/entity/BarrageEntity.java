/*
 * Holds a text set at construction and a user id that stays 0 until it is set.
 */
package com.garleria.base.entity;

public class BarrageEntity {
    private String content;
    private int user_id;

    public BarrageEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
