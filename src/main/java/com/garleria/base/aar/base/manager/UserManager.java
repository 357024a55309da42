/*
 * Keeps the current user in memory and mirrors it as JSON in preferences, so a login survives
 * restarts. isLogin is true exactly when a user is held. When logged out, the token and id getters
 * fall back to an empty string and 0, and RetrofitManager relies on the empty token to skip its
 * header.
 */
package com.garleria.base.aar.base.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.garleria.base.App;
import com.garleria.base.aar.base.utils.SPUtils;
import com.garleria.base.entity.UserInfoEntity;
import com.garleria.base.ui.activity.LoginActivity;
import com.google.gson.Gson;

// Logged-in user, kept in SPUtils as JSON under "user_info".
public class UserManager {
    private static final UserManager instance = new UserManager();
    private UserInfoEntity user;

    /**
     * Reads the saved user once, when the singleton is created. logout stores an empty string,
     * which is read back here as logged out.
     */
    private UserManager() {
        String json = SPUtils.getInstance().getString("user_info");
        if (!TextUtils.isEmpty(json)) {
            user = new Gson().fromJson(json, UserInfoEntity.class);
        }
    }

    public static UserManager get() {
        return instance;
    }

    public boolean isLogin() {
        return user != null;
    }

    public boolean isLoginIfNotToLoginActivity() {
        if (isLogin()) {
            return true;
        }
        // Started from the application context, which has no task of its own, hence the new-task
        // flag.
        Intent intent = new Intent(App.context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
        return false;
    }

    public Object getUserInfo() {
        return user;
    }

    public int getUserId() {
        return user == null ? 0 : user.getUser_id();
    }

    public String getToken() {
        return user == null ? "" : user.getToken();
    }

    public void login(UserInfoEntity user) {
        this.user = user;
        SPUtils.getInstance().put("user_info", new Gson().toJson(user));
    }

    public void logout() {
        user = null;
        SPUtils.getInstance().put("user_info", "");
    }
}
