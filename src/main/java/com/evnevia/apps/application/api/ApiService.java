/*
 * Declares the app's Retrofit endpoints, each returning an RxJava Observable. The paths follow a
 * /1.1/classes/{ClassName} scheme, plus a few user and SMS endpoints. List reads take where and
 * order strings as query parameters, and some also take limit, skip and keys. Writes send an
 * entity as the JSON body. Reads of a single object or a delete put the object id in the path.
 */
package com.evnevia.apps.application.api;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.community.Comment;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.entity.job.JobCollect;
import com.evnevia.apps.entity.job.JobDeliver;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.user.Recommend;
import com.evnevia.apps.entity.user.User;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareComment;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Retrofit leaves out any query parameter whose String value is null, so a null where or order
     * is not sent at all; limit and skip are ints and are always sent.
     */
    @GET("/1.1/classes/Record")
    Observable<BaseResponse<List<Record>>> getRecords(@Query("limit") int limit, @Query("skip") int skip,
                                                      @Query("where") String where, @Query("order") String order);

    /**
     * keys is sent as its own query parameter next to limit, skip, where and order; a null keys is
     * left out.
     */
    @GET("/1.1/classes/Job")
    Observable<BaseResponse<List<JobList>>> getJobList(@Query("limit") int limit, @Query("skip") int skip,
                                                       @Query("where") String where,
                                                       @Query("order") String order, @Query("keys") String keys);

    /**
     * The id is URL-encoded into the path, and the response is a single Job rather than a
     * BaseResponse list.
     */
    @GET("/1.1/classes/Job/{id}")
    Observable<Job> getJob(@Path("id")String objectId);

    @POST("/1.1/classes/Comment")
    Observable<BaseEntity> postComment(@Body Comment comment);

    @POST("/1.1/classes/Record")
    Observable<BaseEntity> postRecord(@Body Record record);

    /**
     * Updates an existing Record by id, with only the fields of LikeRecordRequest as the body.
     */
    @PUT("/1.1/classes/Record/{id}")
    Observable<BaseEntity> likeRecord(@Path("id") String id, @Body Record.LikeRecordRequest data);

    @POST("/1.1/classes/Collect")
    Observable<BaseEntity> postCollect(@Body JobCollect jobCollect);

    @POST("/1.1/classes/Deliver")
    Observable<BaseEntity> postDeliver(@Body JobDeliver jobDeliver);

    @POST("/1.1/classes/Recommend")
    Observable<BaseEntity> postRecommend(@Body Recommend recommend);

    @GET("/1.1/classes/Recommend")
    Observable<BaseResponse<List<Recommend>>> getRecommends(@Query("where") String where, @Query("order") String order);

    @GET("/1.1/classes/Ware")
    Observable<BaseResponse<List<Ware>>> getWares(@Query("limit") int limit, @Query("skip") int skip,
                                                  @Query("where") String where, @Query("order") String order);

    /**
     * The lookup uses POST with a UserRequest body rather than query parameters.
     */
    @POST("/1.1/usersByMobilePhone")
    Observable<User> getUserByMobilePhone(@Body User.UserRequest data);

    /**
     * The response body is not typed and arrives as a plain Object.
     */
    @POST("/1.1/requestSmsCode")
    Observable<Object> requestSmsCode(@Body User.UserRequest data);

    @POST("/1.1/requestPasswordResetBySmsCode")
    Observable<Object> requestPasswordResetBySmsCode(@Body User.UserRequest data);

    /**
     * The SMS code goes in the path and the remaining user data goes in the body.
     */
    @PUT("/1.1/resetPasswordBySmsCode/{code}")
    Observable<BaseEntity> resetPasswordBySmsCode(@Body User.UserRequest data, @Path("code")String code);

    @GET("/1.1/classes/Banner")
    Observable<BaseResponse<List<Banner>>> getBanners(@Query("where") String where);

    @GET("/1.1/classes/Collect")
    Observable<BaseResponse<List<JobCollect>>> getCollects(@Query("where") String where, @Query("order") String order);

    /**
     * Removes one Collect object by id; the response is read as a BaseEntity.
     */
    @DELETE("/1.1/classes/Collect/{id}")
    Observable<BaseEntity> deleteCollect(@Path("id") String objectId);

    @GET("/1.1/classes/Deliver")
    Observable<BaseResponse<List<JobDeliver>>> getDelivers(@Query("where") String where, @Query("order") String order);

    @GET("/1.1/classes/Resume/{id}")
    Observable<Resume> getResume(@Path("id")String objectId);

    @GET("/1.1/classes/WareComment")
    Observable<BaseResponse<List<WareComment>>> getWareComments(@Query("where") String where,
                                                                @Query("order") String order);
    @GET("/1.1/classes/Comment")
    Observable<BaseResponse<List<Comment>>> getComments(@Query("where") String where);
}
