/*
 * Retrofit description of the server API. Each call returns an Observable of a Root envelope,
 * which is handled through HttpTransformer and HttpObserver. Form-encoded posts send their
 * arguments as fields and gets send them as query parameters. RetrofitManager's interceptor adds
 * the token header to every request.
 */
package com.garleria.base.http;

import com.garleria.base.aar.base.http.Root;
import com.garleria.base.entity.ListRoot;
import com.garleria.base.entity.SimpleEntity;
import com.garleria.base.entity.SystemConfigEntity;
import com.garleria.base.entity.UserInfoEntity;
import com.garleria.base.entity.VideoEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpService {
    @GET("api/video/detail")
    Observable<Root<VideoEntity>> getMoviesDetails(@Query("id") int id);

    @FormUrlEncoded
    @POST("api/barrage/send")
    Observable<Root<String>> sendBarrage(@Field("video_id") String videoId, @Field("ju_id") int juId, @Field("content") String content, @Field("time") long time);

    @FormUrlEncoded
    @POST("api/video/follow")
    Observable<Root<List>> followVideo(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/collect/add")
    Observable<Root<SimpleEntity>> collect(@Field("id") String id, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/collect/delete")
    Observable<Root<SimpleEntity>> deleteCollect(@Field("id") String id);

    /**
     * A paged listing with filters. Retrofit leaves out a query parameter whose argument is null,
     * so callers pass null to skip a filter.
     */
    @GET("api/video/list")
    Observable<Root<ListRoot<VideoEntity>>> getMoviesList(@Query("page") int page, @Query("limit") int limit, @Query("type") int type, @Query("area") String area, @Query("year") String year, @Query("class") String vodClass, @Query("keyword") String keyword, @Query("order") String order);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<Root<UserInfoEntity>> login(@Field("account") String account, @Field("password") String password);

    @GET("api/config")
    Observable<Root<SystemConfigEntity>> getSystemConfig();
}
