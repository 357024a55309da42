/*
 * Presents an account and password form and, when the button is pressed, checks the fields locally
 * and then calls the login endpoint through the shared Retrofit service. initViews binds the two
 * fields and wires the button to login(). On success the returned user goes into UserManager, a
 * LoginEvent.UserInfoChanged is posted on the default EventBus so other screens can refresh, and
 * the activity closes itself.
 */
package com.garleria.base.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.garleria.base.R;
import com.garleria.base.aar.base.BaseActivity;
import com.garleria.base.aar.base.http.HttpObserver;
import com.garleria.base.aar.base.http.HttpTransformer;
import com.garleria.base.aar.base.http.RetrofitManager;
import com.garleria.base.aar.base.http.Root;
import com.garleria.base.aar.base.manager.UserManager;
import com.garleria.base.aar.base.utils.ToastUtils;
import com.garleria.base.entity.UserInfoEntity;
import com.garleria.base.event.LoginEvent;
import com.garleria.base.http.HttpService;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    private EditText etAccount;
    private EditText etPassword;

    @Override
    public int getResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    @Override
    public void loadData() {
    }

    private void login() {
        // The account is trimmed but the password is used exactly as typed, so spaces in a
        // password are kept.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // If either field is empty, a prompt toast is shown and no request is sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入账号和密码");
            return;
        }
        // Only onSuccess is overridden, so error and failure handling is left to HttpObserver,
        // which like HttpTransformer is given this activity.
        RetrofitManager.getInstance().create(HttpService.class).login(account, password)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<UserInfoEntity>(this) {
                    @Override
                    public void onSuccess(Root<UserInfoEntity> root) {
                        // The user is stored before the event is posted, so subscribers that read
                        // UserManager already see the new login.
                        UserManager.get().login(root.getData());
                        EventBus.getDefault().post(new LoginEvent.UserInfoChanged());
                        LoginActivity.this.finish();
                    }
                });
    }
}
