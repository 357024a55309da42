/*
 * Calls the backend through the app's Retrofit HttpService and checks its rules. Collecting needs
 * a login, and bad credentials are rejected. Collect and delete set the detail's collect flag, and
 * follow toggles on each call. The movie list filters by class and pages through the matches.
 */
package com.garleria.base.http;

import static org.junit.Assert.assertEquals;

import com.garleria.base.AppTest;
import com.garleria.base.aar.base.http.RetrofitManager;
import com.garleria.base.aar.base.http.Root;
import com.garleria.base.entity.VideoEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The backend's rules via HttpService. */
public class BackendRulesTest extends AppTest {
    static HttpService api() {
        return RetrofitManager.getInstance().create(HttpService.class);
    }

    /**
     * Joins code and msg so one assertion covers both.
     */
    static String reply(Root<?> r) {
        return r.getCode() + " " + r.getMsg();
    }

    @Test
    public void loginCollectFollowRules() {
        // Nothing is logged in yet, so the backend refuses the collect.
        assertEquals("401 请先登录", reply(api().collect("5", "1").blockingFirst()));
        assertEquals("400 账号或密码错误", reply(api().login("vip", "bad").blockingFirst()));
        login("user");
        assertEquals("200 收藏成功", reply(api().collect("5", "1").blockingFirst()));
        assertEquals(true, api().getMoviesDetails(5).blockingFirst().getData().isCollect());
        api().deleteCollect("5").blockingFirst();
        assertEquals(false, api().getMoviesDetails(5).blockingFirst().getData().isCollect());
        // The follow state may carry over from earlier calls, so the expected messages depend on
        // the current flag, and two calls must alternate.
        boolean followed = api().getMoviesDetails(5).blockingFirst().getData().isFollow();
        assertEquals(followed ? "取消追更成功" : "追更成功", api().followVideo(5).blockingFirst().getMsg());
        assertEquals(followed ? "追更成功" : "取消追更成功", api().followVideo(5).blockingFirst().getMsg());
    }

    @Test
    public void listFiltersByClassWithPaging() {
        // Filtering by class matches ids 1 and 3, so page 1 with limit 6 returns both, and page 2
        // with limit 1 returns only the second match, 3.
        assertEquals(List.of(1, 3), ids(1, 6));
        assertEquals(List.of(3), ids(2, 1));
    }

    static List<Integer> ids(int page, int limit) {
        return api().getMoviesList(page, limit, 0, "", "", "科幻", "", "").blockingFirst().getData().getList()
                .stream().map(VideoEntity::getVod_id).collect(Collectors.toList());
    }
}
