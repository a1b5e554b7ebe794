/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit.create builds an
 * implementation that turns each method call into a request against a path relative to the base
 * URL the Retrofit instance was built with. Each method returns an unexecuted Call, which the
 * caller runs once with execute or enqueue, or clones to run again. Arguments travel in one of
 * three ways, chosen per method by annotation: form-encoded body fields, multipart parts with an
 * optional file, or URL query parameters, and a few endpoints also take an Authorization header.
 * Responses come back either as typed models or as a raw Gson JsonElement or JsonObject left for
 * the caller to read.
 */
package com.evtaza.connectworld.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evtaza.connectworld.gift.model.GiftModel;
import com.evtaza.connectworld.gift.model.SendGiftModelV1;
import com.evtaza.connectworld.model.AgentBindDetailModel;
import com.evtaza.connectworld.model.AvailableChest;
import com.evtaza.connectworld.model.CallEndModel;
import com.evtaza.connectworld.model.CallsModel;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.ChatConversationResponse;
import com.evtaza.connectworld.model.ChatRoomAddMsgResponse;
import com.evtaza.connectworld.model.ConversationListModel;
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel;
import com.evtaza.connectworld.model.EndUserGiftModel;
import com.evtaza.connectworld.model.Followers;
import com.evtaza.connectworld.model.FollowingUsers;
import com.evtaza.connectworld.model.GiftCount;
import com.evtaza.connectworld.model.HostUserGiftModel;
import com.evtaza.connectworld.model.LeaderBoardModel;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.model.NewUserProfileDetailModel;
import com.evtaza.connectworld.model.PostUploadmodel;
import com.evtaza.connectworld.model.RedeemVerifyModel;
import com.evtaza.connectworld.model.SettingsModel;
import com.evtaza.connectworld.model.StartLiveModel;
import com.evtaza.connectworld.model.SupportModel;
import com.evtaza.connectworld.model.UserData;
import com.evtaza.connectworld.model.UserListResponse;
import com.evtaza.connectworld.model.UsersDetailsModel;
import com.evtaza.connectworld.model.V1DiscoverModel;
import com.evtaza.connectworld.model.profileList;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The interface holds no state and has no default methods, so every call site supplies all values.
 * No path string has a leading slash, so Retrofit appends each one to the base URL's path, which
 * Retrofit requires to end in a slash.
 */
public interface API {
    /**
     * Form fields are written in parameter order, and an int such as check is sent as its decimal
     * text, so check 1 becomes check=1. A field whose argument is null is left out of the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("login/login.php")
    Call<LoginModel> getlogindetails(@Field("login_type") String login_type, @Field("user_id") String user_id, @Field("password") String password, @Field("mobile_number") String mobile_number,
                                     @Field("country_code") String country_code, @Field("gmail_app_id") String gmail_app_id, @Field("facebook_app_id") String facebook_app_id,
                                     @Field("imei_number") String imei_number, @Field("check") int check, @Field("app_version") String app_version, @Field("device_token") String device_token, @Field("referral") String referral);

    /**
     * Each RequestBody argument becomes one named part. The final MultipartBody.Part carries its
     * own form name and file name, which is why its annotation has no name, and the caller must
     * build that part, for example with MultipartBody.Part.createFormData, before calling.
     */
    @Multipart
    @POST("login/guest_register.php")
    Call<LoginModel> getnewguestregister(@Part("imei_number") RequestBody imei_number, @Part("user_name") RequestBody user_name, @Part("device_token") RequestBody device_token, @Part("gender") RequestBody gender, @Part("language") RequestBody language,
                                         @Part("bio") RequestBody bio, @Part("category") RequestBody category, @Part("mobile_number") RequestBody mobile_number, @Part("country_code") RequestBody country_code, @Part("location") RequestBody location, @Part("age") RequestBody age, @Part("referral") RequestBody referral,
                                         @Part("app_version") RequestBody app_version,
                                         @Part MultipartBody.Part

                                                 file

    );

    /**
     * Returns the same LoginModel type as the password and guest paths, but sends form fields, so
     * profile_image goes as plain text in the body rather than as an uploaded file part.
     */
    @FormUrlEncoded
    @POST("login/google_login_register.php")
    Call<LoginModel> getnewgoogleloginregister(@Field("imei_number") String imei_number, @Field("user_name") String user_name, @Field("device_token") String device_token,
                                               @Field("gender") String gender, @Field("email") String email, @Field("gmail_user_id") String gmail_user_id,
                                               @Field("language") String language, @Field("bio") String bio, @Field("category") String category, @Field("mobile_number") String mobile_number,
                                               @Field("country_code") String country_code, @Field("location") String location, @Field("age") String age, @Field("origin") String origin, @Field("profile_image") String profile_image,
                                               @Field("referral") String referral, @Field("app_version") String app_version);

    /**
     * Sends a GET with query parameters. The argument named end_user_id goes out under the key
     * user_id, because the annotation, not the Java name, sets the key.
     */
    @GET("login/profile_page.php")
    Call<profileList> getprofiledata(@Query("user_type") String user_type, @Query("user_id") String end_user_id);

    /**
     * Form-encoded POST whose fields are written in argument order, user_id then user_type, and
     * parsed into NewUserProfileDetailModel.
     */
    @FormUrlEncoded
    @POST("login/profile_details.php")
    Call<NewUserProfileDetailModel> getProfileDetails(@Field("user_id") String user_id,@Field("user_type") String user_type);

    /**
     * All thirteen payment values go in the URL query string in parameter order, so user_id 7 and
     * amount 99 give diamond_purchase.php?user_id=7&...&amount=99. The Authorization header is set
     * per call exactly as passed, so any scheme prefix must already be part of the string.
     */
    @POST("diamond_purchase.php")
    @Headers("Content-Type: application/json")
    Call<DiamondPurchaseSuccessModel> diamondPurchaseSuccess(
                                                             @Query("user_id") String user_id,
                                                             @Query("user_type") String user_type,
                                                             @Query("diamond_purchase_plan_id") String diamond_purchase_plan_id,
                                                             @Query("payment_method") String payment_method,
                                                             @Query("plan_id") String plan_id,
                                                             @Query("plan_type") String plan_type,
                                                             @Query("amount") String amount,
                                                             @Query("gateway") String gateway,
                                                             @Query("payment_id") String payment_id,
                                                             @Query("version") String version,
                                                             @Query("refer") String refer,
                                                             @Query("tid") String tid,
                                                             @Query("order_id") String order_id,
                                                             @Header("Authorization") String auth);


    /**
     * Sends nine text parts plus one file part and gets back the same LoginModel type used by the
     * login endpoints.
     */
    @Multipart
    @POST("login/profile_edit.php")
    Call<LoginModel> editprofile(@Part("user_id") RequestBody user_id, @Part("user_type") RequestBody user_type,
                                 @Part("name") RequestBody name, @Part("user_bio") RequestBody user_bio,
                                 @Part("age") RequestBody age, @Part("mobile_number") RequestBody mobile_number,
                                 @Part("location") RequestBody location, @Part("language") RequestBody language,
                                 @Part("category") RequestBody category,
                                 @Part MultipartBody.Part file
                                 );

    /**
     * The credentials travel as ordinary form fields in the body alongside the user id. page_no is
     * an int, so page 2 is sent as page_no=2. The reply is parsed as a JsonObject, so the body's
     * top level must be a JSON object.
     */
    @FormUrlEncoded
    @POST("call_history.php")
    Call<JsonObject> getCallHistory(@Field("client_id") String client_id,
                                    @Field("client_secret") String client_secret,
                                    @Field("auth_token") String auth_token,
                                    @Field("user_id") String user_id,
                                    @Field("page_no") int page_no);

    /**
     * Uses the same client_id, client_secret and auth_token field trio as the call history and
     * gift sending endpoints, and passes coin as text.
     */
    @FormUrlEncoded
    @POST("special_user_profile_detail.php")
    Call<UsersDetailsModel> getSpecialUserDetails(@Field("client_id") String client_id,
                                                  @Field("client_secret") String client_secret,
                                                  @Field("auth_token") String auth_token,
                                                  @Field("user_id") String user_id,
                                                  @Field("coin") String coin);

    /**
     * This is one of two overloads named callAttend. Java picks this one when a single String is
     * passed, and it posts to the version1 path, while the three-argument form posts to
     * video_call/call_attend.php.
     */
    @FormUrlEncoded
    @POST("version1/call_attend_v1.php")
    Call<JsonElement> callAttend(@Field("call_log_id") String call_log_id);


    /**
     * Both values go in the URL query string, and the argument userId is sent under the key
     * user_id. The Content-Type header is fixed by the annotation rather than set per call.
     */
    @POST("mobile_verify.php")
    @Headers("Content-Type: application/json")
    Call<JsonElement> mobileVerify(@Query("user_id") String userId,
                                    @Query("mobile_number") String mobile_number);

    /**
     * Posts one tracking value per call as a form field, with userId sent as user_id, and returns
     * the raw JSON reply.
     */
    @FormUrlEncoded
    @POST("tracking.php")
    Call<JsonElement> eventTracking(@Field("user_id") String userId,
                                    @Field("track_value") String track_value);



    /**
     * Pages with a field spelled pageno, unlike the page_no used by the chat, call history and
     * follow endpoints. Each key must be kept exactly as written for its endpoint.
     */
    @FormUrlEncoded
    @POST("blog_list.php")
    Call<JsonElement> getBlogList(@Field("user_type") String user_type,
                                  @Field("app_name") String app_name,
                                  @Field("pageno") int pageno);


    /**
     * Takes no parameters, so the request is the bare path, and the reply is parsed into
     * SupportModel.
     */
    @GET("get_supportuser_detail.php")
    Call<SupportModel> getSupportUser();

    /**
     * Fetches the gift list parsed into GiftModel. No user value is sent with this request.
     */
    @GET("gift/gift.php")
    Call<GiftModel> getGiftsData();


    /**
     * Binds a user to an agent id through form fields. verifyAgentID sends the same user and agent
     * pair through the query string and returns a typed model instead.
     */
    @FormUrlEncoded
    @POST("web-agent-api.php")
    Call<JsonElement> agentBinding(@Field("user_id") String user_id,
                                   @Field("agent_id") String agent_id,
                                   @Field("user_type") String user_type);

    /**
     * Sends only the user id as a form field and returns raw JSON for the caller to inspect.
     */
    @FormUrlEncoded
    @POST("approval-check-api.php")
    Call<JsonElement> checkApproval(@Field("user_id") String user_id);

    /**
     * A parameterless GET whose reply is kept as raw JSON.
     */
    @GET("recent_active_user.php")
    Call<JsonElement> getRecentActiveUser();

    /**
     * Parts are written in parameter order, so the file part sits between file_type and message in
     * the body. conversation_id is the same key that chatConversation takes to page through
     * messages.
     */
    @Multipart
    @POST("chat/chat_add_message.php")
    Call<ChatRoomAddMsgResponse> chatAddedMsg(       @Part("user_from") RequestBody user_from,
                                                     @Part("user_to") RequestBody user_to,
                                                     @Part("added_time") RequestBody added_time,
                                                     @Part("type") RequestBody type,
                                                     @Part("file_type") RequestBody file_type,
                                                     @Part MultipartBody.Part file,
                                                     @Part("message") RequestBody message,
                                                     @Part("conversation_id") RequestBody conversation_id);


    /**
     * Pages through one conversation's messages. The Java parameters id and pageNo go out as
     * conversation_id and page_no.
     */
    @FormUrlEncoded
    @POST("chat/chat_conversation.php")
    Call<ChatConversationResponse> chatConversation(@Field("conversation_id")String id,
                                                    @Field("page_no")int pageNo);


    /**
     * Sends both participants' ids, names, images and device values, plus energy, as nine form
     * fields, and returns the parsed ChatConversationMakin model.
     */
    @FormUrlEncoded
    @POST("chat/conversation_making.php")
    Call<ChatConversationMakin> chatConversationMaking(@Field("user_from")String user_from,
                                                       @Field("user_to")String user_to,
                                                       @Field("to_device")String to_device,
                                                       @Field("to_name")String to_name,
                                                       @Field("to_image")String to_image,
                                                       @Field("from_name")String from_name,
                                                       @Field("from_image")String from_image,
                                                       @Field("from_device")String from_device,
                                                       @Field("energy")String energy);

    /**
     * Sends the user id and type as form fields and returns the raw JSON reply.
     */
    @FormUrlEncoded
    @POST("login/delete_user.php")
    Call<JsonElement> deleteAccount( @Field("user_id")String user_id,
                                     @Field("user_type")String user_type);

    /**
     * Nineteen form fields describe the broadcaster. is_notification is the only int and goes out
     * as decimal text, so 1 becomes is_notification=1, while every other value, numbers included,
     * is passed as a string.
     */
    @FormUrlEncoded
    @POST("live/start_live.php")
    Call<StartLiveModel> startLive(@Field("imei_number")String imei_number,
                                   @Field("user_name")String user_name,
                                   @Field("device_token")String device_token,
                                   @Field("gender")String gender,
                                   @Field("language")String language,
                                   @Field("user_id")String user_id,
                                   @Field("user_type")String user_type,
                                   @Field("bio")String bio,
                                   @Field("category")String category,
                                   @Field("location")String location,
                                   @Field("age")String age,
                                   @Field("profile_image")String profile_image,
                                   @Field("call_rate")String call_rate,
                                   @Field("level")String level,
                                   @Field("random_token")String random_token,
                                   @Field("is_notification")int is_notification,
                                   @Field("followers")String followers,
                                   @Field("following")String following,
                                   @Field("energy")String energy

                                    );


    /**
     * Query-string GET whose Java name differs from its path. It returns the AvailableChest model.
     */
    @GET("available_chest.php")
    Call<AvailableChest> getAvailableDiamond(@Query("user_id") String user_id,
                                             @Query("user_type") String user_type);


    /**
     * Pages with an int page_no in the query string, so page 3 gives
     * chat_user_list.php?user_id=...&page_no=3.
     */
    @GET("chat/chat_user_list.php")
    Call<UserListResponse> getChattedUsetList(@Query("user_id") String user_id,
                                              @Query("page_no") int page_no);


    /**
     * Repeats startLive's first fifteen fields but ends with an int live_id in place of the
     * notification, follower, following and energy fields, so callers need a numeric live id.
     */
    @FormUrlEncoded
    @POST("live/live_fix.php")
    Call<JsonElement> fixLive(@Field("imei_number")String imei_number,
                              @Field("user_name")String user_name,
                              @Field("device_token")String device_token,
                              @Field("gender")String gender,
                              @Field("language")String language,
                              @Field("user_id")String user_id,
                              @Field("user_type")String user_type,
                              @Field("bio")String bio,
                              @Field("category")String category,
                              @Field("location")String location,
                              @Field("age")String age,
                              @Field("profile_image")String profile_image,
                              @Field("call_rate")String call_rate,
                              @Field("level")String level,
                              @Field("random_token")String random_token,
                              @Field("live_id")int live_id);

    /**
     * Identifies the live session by its int live_id. duration and duration_count are both passed
     * as strings in the form body.
     */
    @FormUrlEncoded
    @POST("live/end_live.php")
    Call<JsonElement> endLive( @Field("user_id")String user_id,
                               @Field("user_type")String user_type,
                               @Field("duration")String duration,
                               @Field("duration_count")String duration_count,
                               @Field("live_id")int live_id);

    /**
     * The types here differ from the sibling live calls: user_id is an int and live_id is a
     * String. A live id held as an int for fixLive or endLive must be turned into text before it
     * is passed here.
     */
    @FormUrlEncoded
    @POST("live/restart_live.php")
    Call<JsonElement> restartLive(@Field("user_id")int user_id,
                                  @Field("user_type")String user_type,
                                  @Field("live_id")String live_id);

    /**
     * Pages with pageno in the query string. The current_Live_Uid key keeps its mixed case exactly
     * as written in the URL.
     */
    @GET("live/get_live_details.php")
    Call<JsonElement> getLiveDetail(@Query("pageno")int page_no,
                                     @Query("current_Live_Uid")String current_Live_Uid);

    /**
     * The response body is parsed directly as a list, so its top level must be a JSON array rather
     * than an object.
     */
    @GET("leader_board.php")
    Call<List<LeaderBoardModel>> getRankList();

    /**
     * Sends one user id in the query string and returns the parsed GiftCount.
     */
    @GET("gift/get_gift_count.php")
    Call<GiftCount> getGiftCount(@Query("user_id") String user_id);

    /**
     * Eight query parameters name both sides of the follow: the to_ values for the target and the
     * from_ values for the follower. unFollowUser takes only the ids and types of the same pair.
     */
    @Headers("Content-Type: application/json")
    @POST("follow/follow.php")
    Call<JsonElement> followUser(@Query("to_user_id") String to_user_id,
                                 @Query("to_user_type") String to_user_type,
                                 @Query("to_user_name") String to_user_name,
                                 @Query("to_user_image") String to_user_image,
                                 @Query("from_user_id") String from_user_id,
                                 @Query("from_user_type") String from_user_type,
                                 @Query("from_user_name") String from_user_name,
                                 @Query("from_user_image") String from_user_image);


    /**
     * Mirrors followUser without the names and images, so the same to_ and from_ id and type
     * values identify the pair.
     */
    @Headers("Content-Type: application/json")
    @POST("follow/unfollow.php")
    Call<JsonElement> unFollowUser(@Query("to_user_id") String to_user_id,
                                 @Query("to_user_type") String to_user_type,
                                 @Query("from_user_id") String from_user_id,
                                 @Query("from_user_type") String from_user_type
                                   );

    /**
     * The argument named to_user_id is sent as user_id. Paging uses an int page_no, as
     * getFollowingUser does.
     */
    @Headers("Content-Type: application/json")
    @POST("follow/followers.php")
    Call<Followers> getFollowers(@Query("user_id") String to_user_id,
                                        @Query("page_no") int page_no
    );


    /**
     * Sends user_id and user_type in the query string, under keys that differ from the Java
     * parameter names, and parses the reply into a UserData model.
     */
    @Headers("Content-Type: application/json")
    @POST("card_update.php")
    Call<UserData> updateCard(@Query("user_id") String to_user_id,
                                 @Query("user_type") String to_user_type
                              );

    /**
     * Has the same query shape as getFollowers, but the reply is parsed into FollowingUsers.
     */
    @Headers("Content-Type: application/json")
    @POST("follow/following.php")
    Call<FollowingUsers> getFollowingUser(@Query("user_id") String to_user_id,
                                            @Query("page_no") int page_no
    );


    /**
     * Fetches a .json path rather than a .php script and returns it unparsed as a JsonElement.
     */
    @GET("story_list.json")
    Call<JsonElement> HomeStory();

    /**
     * Sends the argument named to_user_id as the user_id query key and returns raw JSON.
     */
    @GET("poststory/user_post_list.php")
    Call<JsonElement> newUserPostList(@Query("user_id") String to_user_id);


    /**
     * Only the file travels as a multipart part; id, title and user_type go in the query string.
     * For example, id 12 and title Hi give create_post.php?id=12&title=Hi&user_type=...
     */
    @Multipart
    @POST("poststory/create_post.php")
    Call<PostUploadmodel> userUploadPost(   @Query("id") int id,
                                            @Query("title") String title,
                                            @Query("user_type") String user_type,
                                            @Part MultipartBody.Part file);

    /**
     * Mixes encodings: id and user_type are multipart parts, while title is a query parameter.
     * Because id and user_type are not RequestBody values, the converter the Retrofit instance was
     * built with turns them into part bodies.
     */
    @Multipart
    @POST("poststory/create_story.php")
    Call<PostUploadmodel> userUploadStory(   @Part("id") int id,
                                             @Query("title") String title,
                                             @Part("user_type") String user_type,
                                             @Part MultipartBody.Part file);

    /**
     * The two user types are ints here, while the attend, connected, end and missed-call endpoints
     * take user types as Strings. Those endpoints each take a call_log_id String.
     */
    @FormUrlEncoded
    @POST("video_call/call_start.php")
    Call<CallsModel> callStart(@Field("from_user_id")String from_user_id,
                               @Field("to_user_id")String to_user_id,
                               @Field("from_user_type")int from_user_type,
                               @Field("to_user_type")int to_user_type,
                               @Field("call_type")String call_type,
                               @Field("device_token")String device_token,
                               @Field("from_name")String from_name,
                               @Field("to_name")String to_name,
                               @Field("to_image")String to_image,
                               @Field("from_image")String from_image,
                               @Field("call_service")String call_service,
                               @Field("channel")String channel,
                               @Field("call_time")String call_time
                               );

    /**
     * The three-argument callAttend overload. It shares its Java name with the version1 endpoint,
     * so the number of arguments decides which path is hit.
     */
    @FormUrlEncoded
    @POST("video_call/call_attend.php")
    Call<JsonElement> callAttend(@Field("call_log_id")String call_log_id,
                              @Field("to_user_id")String to_user_id,
                              @Field("to_user_type")String to_user_type);

    /**
     * Sends the same three fields as the three-argument callAttend overload, to the connected
     * endpoint.
     */
    @FormUrlEncoded
    @POST("video_call/call_connected.php")
    Call<JsonElement> callConnected(@Field("call_log_id")String call_log_id,
                                 @Field("to_user_id")String to_user_id,
                                 @Field("to_user_type")String to_user_type);


    /**
     * call_duration_count is the only int and is sent as decimal text, so 65 becomes
     * call_duration_count=65. call_duration, spend and call_rate go as strings, and the reply is
     * parsed into CallEndModel.
     */
    @FormUrlEncoded
    @POST("video_call/call_end.php")
    Call<CallEndModel> callEnd(@Field("call_log_id")String call_log_id,
                               @Field("call_duration")String call_duration,
                               @Field("call_duration_count")int call_duration_count,
                               @Field("spend")String spend,
                               @Field("from_user_type")String from_user_type,
                               @Field("to_user_type")String to_user_type,
                               @Field("call_time")String call_time,
                               @Field("call_end_user")String call_end_user,
                               @Field("call_service")String call_service,
                               @Field("call_rate")String call_rate);

    /**
     * Sends the call_log_id together with from_user_id and from_user_type as form fields and
     * returns raw JSON.
     */
    @FormUrlEncoded
    @POST("video_call/missed_call.php")
    Call<JsonElement> missedCall(@Field("call_log_id")String call_log_id,
                               @Field("from_user_id")String from_user_id,
                               @Field("from_user_type")String from_user_type);





    /**
     * Query-string GET for one user id and one gift id, parsed into EndUserGiftModel.
     * getGiftReceivedDetails takes only the gift id.
     */
    @GET("gift/from_user_gift_count.php")
    Call<EndUserGiftModel> getFromUserGift(  @Query("user_id")String user_id,
                                             @Query("gift_id")String gift_id);

    /**
     * gift_count is a String, so it is sent exactly as the caller formats it; a count of 3 given
     * as "3" becomes gift_count=3. The credential trio rides in the same form body as the sender
     * and receiver fields.
     */
    @FormUrlEncoded
    @POST("gift/gift_send_api.php")
    Call<SendGiftModelV1> sendV1Gift( @Field("gift_id") String gift_id,
                                      @Field("user_from") String user_from,
                                      @Field("user_from_type") String user_from_type,
                                      @Field("user_to") String user_to,
                                      @Field("user_to_type") String user_to_type,
                                      @Field("gift_count") String gift_count,
                                      @Field("client_id") String client_id,
                                      @Field("client_secret") String client_secret,
                                      @Field("auth_token") String auth_token);


    /**
     * Sends only the gift id in the query string and parses the reply into HostUserGiftModel.
     */
    @GET("gift/get_gift_received_details.php")
    Call<HostUserGiftModel> getGiftReceivedDetails(@Query("gift_id")String gift_id);

    /**
     * Both referral methods post to the same path. This one sends only the id field, so no intent
     * field appears in the body.
     */
    @FormUrlEncoded
    @POST("referral_api.php")
    Call<JsonElement> TriggerReferral(@Field("id")String referral_code);

    /**
     * Adds a boolean intent field, sent as the text true or false, for example intent=true.
     */
    @FormUrlEncoded
    @POST("referral_api.php")
    Call<JsonElement> intentReferral(@Field("id")String referral_code,@Field("intent")boolean intent);

    /**
     * Sends user_id and an int page_no in the query string and parses the reply into
     * ConversationListModel.
     */
    @GET("chat/conversation_list.php")
    Call<ConversationListModel> getConversationList(@Query("user_id") String user_id,
                                                    @Query("page_no") int page_no);

    /**
     * Sends only the post id as a form field and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("poststory/post_delete.php")
    Call<JsonElement> postDelete(@Field("post_id")String post_id);

    /**
     * like is an int sent as decimal text alongside the post id. Which values mean like or dislike
     * is not defined in this interface.
     */
    @FormUrlEncoded
    @POST("poststory/post_like_and_dislike.php")
    Call<JsonElement> UserPostLikeDislike(@Field("like")int like,
                                          @Field("post_id")String post_id);

    /**
     * Sends a product id, package name and purchase token as form fields and returns raw JSON,
     * leaving the caller to read the outcome.
     */
    @FormUrlEncoded
    @POST("validate_google_inapp_purchase.php")
    Call<JsonElement> validateGoogleInappPurchase(@Field("product_id")String product_id,
                                          @Field("package_name")String package_name,
                                          @Field("purchase_token")String purchase_token);

    /**
     * Takes no arguments, so the request carries no parameters, and the reply is returned as raw
     * JSON.
     */
    @POST("empty_response.php")
    Call<JsonElement> sendReport();

    /**
     * Both values go in the query string of a POST, and the reply is parsed into
     * AgentBindDetailModel.
     */
    @POST("verify_agent.php")
    Call<AgentBindDetailModel> verifyAgentID( @Query("user_id")String user_id,
                                              @Query("agent_id")String agent_id);



    /**
     * Like diamondPurchaseSuccess, this sends its values in the query string and takes the
     * Authorization header per call as a complete string.
     */
    @Headers("Content-Type: application/json")
    @POST("verify_token.php")
    Call<RedeemVerifyModel> verifyToken(@Query("user_id")String user_id,
                                        @Query("user_type")String user_type,
                                        @Query("verify_token")String verify_token,
                                        @Header("Authorization") String auth);




    /**
     * Posts diamond, cards, bean and version as text fields. getDiscover sends fields with the
     * same four names alongside its language, tab and paging fields.
     */
    @FormUrlEncoded
    @POST("figure-setting.php")
    Call<SettingsModel> settings( @Field("diamond")String diamond,
                                  @Field("cards")String cards,
                                  @Field("bean")String bean,
                                  @Field("version")String version);

    /**
     * The wire keys come from the annotations, so the first argument is sent as user_id, the
     * second as user_type and the third as bonus_diamond, whatever the Java parameter names say.
     */
    @FormUrlEncoded
    @POST("bonus_diamond.php")
    Call<JsonElement> getRewardBonus( @Field("user_id")String diamond,
                                       @Field("user_type")String cards,
                                       @Field("bonus_diamond")String reward);


    /**
     * Sends an order id and an amount as text form fields and returns the raw JSON reply.
     */
    @FormUrlEncoded
    @POST("cash_free.php")
    Call<JsonElement> generateToken( @Field("order_id")String order_id,
                                       @Field("order_amount")String order_amount);


    /**
     * pageno is the only int, so page 1 becomes pageno=1. The other six fields are strings, and
     * the result is parsed into V1DiscoverModel.
     */
    @FormUrlEncoded
    @POST("discover.php")
    Call<V1DiscoverModel> getDiscover(@Field("lang")String lang,
                                      @Field("tab") String tab,
                                      @Field("pageno") int pageno,
                                      @Field("version") String version,
                                      @Field("diamond") String diamond,
                                      @Field("bean") String bean,
                                      @Field("cards") String cards
                                      );

}
