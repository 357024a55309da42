/*
 * Builds one Retrofit instance when the class loads, with a Gson converter, an RxJava 2 call
 * adapter and an OkHttp interceptor that adds the current user's token to each request. The base
 * URL comes from a string resource read through App.context, so the class must not load before
 * App.onCreate has set it.
 */
package com.garleria.base.aar.base.http;

import android.text.TextUtils;

import com.garleria.base.App;
import com.garleria.base.R;
import com.garleria.base.aar.base.manager.UserManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

// Retrofit singleton; adds the "token" header while logged in.
public class RetrofitManager {
    private static final RetrofitManager instance = new RetrofitManager();
    private final Retrofit retrofit;

    private RetrofitManager() {
        // Runs on every request, so a login or logout takes effect on the next call without
        // rebuilding the client. An empty token, which UserManager returns when logged out, sends
        // no header.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = UserManager.get().getToken();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(App.context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
