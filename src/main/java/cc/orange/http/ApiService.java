/*
 * Declares the backend's HTTP calls for Retrofit. Retrofit turns each method into a request that
 * returns a com.xcheng Call, which callers enqueue with a callback. Methods that take a token send
 * it as the Authorization header. login and userLogin send none, because the token comes back in
 * their LoginsEntity data. Bodies are prebuilt RequestBody objects, so callers serialize the JSON
 * and set the media type themselves, as MsgListFragment does with Gson.
 */
package cc.orange.http;

import com.xcheng.retrofit.Call;

import java.util.Map;

import cc.orange.entity.BaseEntity;
import cc.orange.entity.BaseStrEntity;
import cc.orange.entity.BlockListEntity;
import cc.orange.entity.ChatListEntity;
import cc.orange.entity.ConveListEntity;
import cc.orange.entity.KFChatListEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.MoABEntity;
import cc.orange.entity.NoteExtrEntity;
import cc.orange.entity.SuerInfosEntity;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The backend's API. The first String of a method is the stored token "token_hr"; bodies are JSON.
 */
public interface ApiService {
    /**
     * All four values go into the query string. Retrofit leaves a query parameter out of the URL
     * when its value is null.
     */
    @GET("app/ip/detail")
    Call<MoABEntity> getIpAddresDetail(@Header("Authorization") String token, @Query("channel") String channel,
                                       @Query("appName") String appName, @Query("version") String version);

    /**
     * Takes no Authorization header, because the reply's data is the token that later calls send.
     */
    @POST("app/user/login")
    Call<LoginsEntity> login(@Body RequestBody body);

    @POST("app/user/userLogin")
    Call<LoginsEntity> userLogin(@Body RequestBody body);

    /**
     * The reply is a LoginsEntity, like a login reply. MsgListFragment sends only newsRemind and
     * checks for code 0.
     */
    @POST("app/user/update")
    Call<LoginsEntity> updateUser(@Header("Authorization") String token, @Body RequestBody body);

    @GET("app/user/info")
    Call<SuerInfosEntity> getSuserInfo(@Header("Authorization") String token);

    @POST("app/user/updatePass")
    Call<BaseEntity> updatePass(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/delete")
    Call<BaseEntity> deleteUser(@Header("Authorization") String token);

    @POST("app/user/spareStatus")
    Call<BaseEntity> updateSpareStatus(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * id and spareStatus travel as query strings. The reply has the same NoteExtrEntity type as
     * NoteExtract, with userId filled instead of the note fields.
     */
    @GET("app/user/detail")
    Call<NoteExtrEntity> getUserDetail(@Header("Authorization") String token, @Query("id") String id,
                                       @Query("spareStatus") String spareStatus);

    /**
     * MsgListFragment passes type "0" and reads data.dataList from the reply.
     */
    @GET("app/chat/list")
    Call<ChatListEntity> chatList(@Header("Authorization") String token, @Query("type") String type);

    @POST("app/chat/find")
    Call<ConveListEntity> findChat(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/chat/save")
    Call<BaseEntity> saveChat(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/chat/remove")
    Call<BaseEntity> chatRemove(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Each map entry becomes one form-data part, with the map key as the part's name.
     */
    @Multipart
    @POST("common/upload")
    Call<BaseStrEntity> upload(@Header("Authorization") String token, @PartMap Map<String, RequestBody> params);

    @POST("app/hole/add")
    Call<ChatListEntity> holeAdd(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/hole/collect")
    Call<ChatListEntity> collect(@Header("Authorization") String token);

    @POST("app/note/add")
    Call<BaseEntity> NoteAdd(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/note/extract")
    Call<NoteExtrEntity> NoteExtract(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/note/reply")
    Call<BaseEntity> reply(@Header("Authorization") String token, @Body RequestBody body);

    @GET("app/kefu/list")
    Call<KFChatListEntity> getKeFuChat(@Header("Authorization") String token);

    @POST("app/kefu/send")
    Call<BaseEntity> returnKefu(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/block/add")
    Call<BaseEntity> blockAdd(@Header("Authorization") String token, @Body RequestBody body);

    @GET("app/block/list")
    Call<BlockListEntity> blockList(@Header("Authorization") String token);

    /**
     * The reply is parsed as the block list type, not as BaseEntity.
     */
    @POST("app/block/remove")
    Call<BlockListEntity> blockRemove(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/complaint/add")
    Call<BaseEntity> complaintAdd(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/remarks/addAndEdit")
    Call<BaseEntity> addAndEdit(@Header("Authorization") String token, @Body RequestBody body);
}
