/*
 * Checks the shared base layer against the local backend. HttpObserver is fed Root replies built
 * by root from lenient JSON, plus a failing stream, and its log shows which callback each case
 * reached. HttpTransformer is composed onto streams that never end and are tied to an activity, to
 * show that destroying the activity disposes them. The last two tests check that doOnInitFinish
 * waits for the fragment's views and that a failed play load shows a tappable retry view.
 */
package com.garleria.base.aar.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleria.base.AppTest;
import com.garleria.base.R;
import com.garleria.base.aar.base.http.HttpObserver;
import com.garleria.base.aar.base.http.HttpTransformer;
import com.garleria.base.aar.base.http.Root;
import com.garleria.base.ui.activity.LoginActivity;
import com.garleria.base.ui.activity.PlayActivity;
import com.garleria.base.ui.fragmet.IntroduceFragment;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Base layer (http, fragment, activity). */
public class BaseLayerTest extends AppTest {
    /**
     * Gson accepts the unquoted keys and single quotes, and with the raw Root class the data field
     * keeps whatever JSON type it had, a string here.
     */
    @SuppressWarnings("unchecked")
    static Root<String> root(String json) {
        return new Gson().fromJson(json, Root.class);
    }

    @Test
    public void httpObserverBranches() {
        List<String> log = new ArrayList<>();
        // One observer instance receives both streams, so the log is a single ordered trace.
        HttpObserver<String> o = new HttpObserver<String>(null) {
            public void onSuccess(Root<String> r) throws Exception {
                log.add(r.getData());
                // The exception from onSuccess is expected to come back through onError as code -1
                // with the exception's message.
                throw new Exception("boom");
            }

            public void onError(int code, String msg) {
                log.add(code + " " + msg);
            }
        };
        // Code 200 reaches onSuccess, and code 401 reaches onError with the reply's msg.
        Observable.just(root("{code:200,data:'ok'}"), root("{code:401,msg:'请先登录'}")).subscribe(o);
        // A transport failure is expected as code -1 with a fixed message.
        Observable.<Root<String>>error(new IOException()).subscribe(o);
        assertEquals(List.of("ok", "-1 boom", "401 请先登录", "-1 网络错误，请稍后重试"), log);
    }

    @Test
    public void transformerDisposesWithOwner() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        List<Disposable> d = new ArrayList<>();
        // The Disposable is captured at subscribe time so its state can be read after the
        // activity's lifecycle moves on.
        Observable.never().compose(new HttpTransformer<>(c.get())).doOnSubscribe(x -> d.add((Disposable) x)).subscribe();
        shadowOf(getMainLooper()).idle();
        assertFalse(d.get(0).isDisposed());
        c.pause().stop().destroy();
        // Composing onto an activity that is already destroyed must dispose the new subscription
        // as well.
        Observable.never().compose(new HttpTransformer<>(c.get())).doOnSubscribe(x -> d.add((Disposable) x)).subscribe();
        shadowOf(getMainLooper()).idle();
        assertTrue(d.get(0).isDisposed() && d.get(1).isDisposed());
    }

    @Test
    public void doOnInitFinishQueuesUntilViewsExist() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        IntroduceFragment f = IntroduceFragment.newInstance();
        List<CharSequence> log = new ArrayList<>();
        // The callback reads a view, so it may run only once the view exists, which is when
        // commitNow attaches the fragment.
        f.doOnInitFinish(() -> log.add(((TextView) f.requireView().findViewById(R.id.tv_title)).getText()));
        assertEquals(0, log.size());
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals(List.of("简介"), log);
        // Once init has finished, a new callback runs immediately.
        f.doOnInitFinish(() -> log.add("now"));
        assertEquals(List.of("简介", "now"), log);
    }

    @Test
    public void showErrorRetriesOnTap() {
        PlayActivity a = play(new Intent().putExtra("movies_id", 999));
        waitFor(() -> error(a) != null);
        // Pointing at a known movie before tapping makes the retry succeed, and the retry view
        // goes away at once.
        a.movies_id = 1;
        error(a).performClick();
        assertNull(error(a));
        waitFor(() -> a.mVideoEntity != null);
        assertNull(error(a));
    }

    /**
     * Returns the content frame's last child when it is the retry text, otherwise null.
     */
    static View error(PlayActivity a) {
        ViewGroup c = a.findViewById(android.R.id.content);
        View v = c.getChildAt(c.getChildCount() - 1);
        return v instanceof TextView && "加载失败，点击重试".contentEquals(((TextView) v).getText()) ? v : null;
    }
}
