/*
 * The user record that UserManager saves; its token feeds the request header.
 */
package com.garleria.base.entity;

public class UserInfoEntity {
    private int user_id;
    private String token;
    private boolean vip;

    public boolean isVip() {
        return vip;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
