/*
 * Drives LoginActivity's form against the backend. A missing password gives a local toast without
 * a request. Wrong credentials give the backend's error toast and leave the activity open. Valid
 * ones finish the activity, mark UserManager as logged in and post one UserInfoChanged event,
 * which onLogin counts while the test is registered.
 */
package com.garleria.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.view.View;
import android.widget.EditText;

import com.garleria.base.AppTest;
import com.garleria.base.R;
import com.garleria.base.aar.base.manager.UserManager;
import com.garleria.base.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login against the backend. */
public class LoginActivityTest extends AppTest {
    int events;

    @Subscribe
    public void onLogin(LoginEvent.UserInfoChanged e) {
        events++;
    }

    @Test
    public void login() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        EditText account = a.findViewById(R.id.et_account), password = a.findViewById(R.id.et_password);
        View btn = a.findViewById(R.id.btn_login);
        account.setText("vip");
        btn.performClick();
        // The sleep and idle give any stray reply time to arrive, and a toast count of 1 shows
        // that only the local check fired.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        password.setText("bad");
        btn.performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login must neither log the user in nor close the screen.
        assertFalse(UserManager.get().isLogin() || a.isFinishing());
        // The test is registered only for the valid attempt, so events counts that login alone.
        EventBus.getDefault().register(this);
        password.setText("123456");
        btn.performClick();
        waitFor(a::isFinishing);
        EventBus.getDefault().unregister(this);
        assertTrue(UserManager.get().isLogin());
        assertEquals(1, events);
    }
}
