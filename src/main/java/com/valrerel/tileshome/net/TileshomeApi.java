/*
 * Declares the server endpoints as a Retrofit interface, and ApiClient turns it into working
 * implementations for both of its clients. Each method returns a Call that sends nothing until it
 * is executed or enqueued, for example with an ApiCallback. Query methods put their arguments in
 * the URL, and form methods encode theirs in the request body. Most responses parse into the
 * untyped ResultDto, while the city lookups and the version check use typed wrappers. Some paths
 * are declared twice under different method names, and both names send the same request.
 */
package com.valrerel.tileshome.net;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.valrerel.tileshome.model.Province;
import com.valrerel.tileshome.model.ResultDO;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.response.CheckNewVersionResponse;

import java.util.List;

public interface TileshomeApi {

    /**
     * A relative path is resolved against the client's base URL, so getNewsContent(5) requests
     * cms/newsContent?itemId=5 on that host.
     */
    @GET("cms/newsContent")
    Call<ResultDto> getNewsContent(@Query("itemId") long itemId);

    /**
     * pageNum and size are primitives, so both are always sent. A call such as (5, 1, 10) adds
     * itemId=5&pageNum=1&size=10.
     */
    @GET("cms/newsContent2")
    Call<ResultDto> getNewsContent2(@Query("itemId") long itemId, @Query("pageNum") int pageNum, @Query("size") int size);

    /**
     * The request has no parameters. It carries only the Authorization header that ApiClient adds.
     */
    @GET("member/getUserInfo")
    Call<ResultDto> getUserInfo();

    /**
     * The leading slash makes this path start at the host root, so any path segment in the base
     * URL is dropped. Apart from that, it posts the same two fields as changeUserInfo below.
     */
    @POST("/mobile/member/changeUserInfo")
    @FormUrlEncoded
    Call<ResultDto> changeUserInfoMobile(@Field("userName") String userName, @Field("touxiang") String avatar);

    @POST("member/changeUserInfo")
    @FormUrlEncoded
    Call<ResultDto> changeUserInfo(@Field("userName") String userName, @Field("touxiang") String avatar);

    /**
     * Both values travel as form fields in the POST body, not in the URL.
     */
    @POST("member/login")
    @FormUrlEncoded
    Call<ResultDto> login(@Field("mobile") String username, @Field("password") String password);

    /**
     * sendMessage and checkCode take the same mobile and type pair. This method sends them as form
     * fields, and checkCode sends them as query parameters.
     */
    @POST("member/sendMessage")
    @FormUrlEncoded
    Call<ResultDto> sendMessage(@Field("mobile") String mobile, @Field("type") int type);

    @GET("member/checkCode")
    Call<ResultDto> checkCode(@Query("mobile") String mobile,
                             @Query("identifyingCode") String identifyingCode,
                             @Query("type") int type);

    /**
     * A null value for any of these String fields is left out of the form body rather than sent
     * empty. For example, a null recCode sends only regStr, password and userName.
     */
    @POST("member/regist")
    @FormUrlEncoded
    Call<ResultDto> register(@Field("regStr") String regStr,
                            @Field("password") String password,
                            @Field("recCode") String recCode,
                            @Field("userName") String userName);

    @GET("cms/broadcastData")
    Call<ResultDto> getBroadcastData(@Query("position") int position);

    @Multipart
    @POST("member/uploadImg")
    Call<ResultDto> uploadImage(@Part("imgFile") RequestBody file);

    /**
     * memberId is a boxed Integer, so passing null omits the field and posts an empty form.
     */
    @POST("mobile/product/myTracks")
    @FormUrlEncoded
    Call<ResultDto> getMyTracks(@Field("memberId") Integer memberId);

    @GET("member/myCollect")
    Call<ResultDto> getMyCollect(@Query("pageNum") int pageNum, @Query("size") int size);

    @GET("member/newMyCollect")
    Call<ResultDto> getNewMyCollect(@Query("type") int type, @Query("pageNum") int pageNum, @Query("size") int size);

    @GET("tileParts/collectShop")
    Call<ResultDto> collectShop(@Query("productId") long productId);

    @GET("tileParts/removeCollect")
    Call<ResultDto> removeCollect(@Query("productId") long productId);

    @GET("tile/addCollect")
    Call<ResultDto> addCollect(@Query("productId") long productId);

    @GET("tile/cancelCollect")
    Call<ResultDto> cancelCollect(@Query("productId") long productId);

    /**
     * A List field is written once per element, so objIds [3, 7] becomes objIds=3&objIds=7 in the
     * body.
     */
    @POST("mobile/collect/delete")
    @FormUrlEncoded
    Call<ResultDto> deleteCollect(@Field("objIds") List<Integer> objIds, @Field("memberId") Integer memberId);

    @GET("member/history")
    Call<ResultDto> getHistory(@Query("pageNum") int pageNum, @Query("size") int size);

    /**
     * A List query also repeats its name: ids [1, 2] give collectIds=1&collectIds=2. An empty list
     * adds no parameter at all.
     */
    @GET("member/deleteMyCollect")
    Call<ResultDto> deleteMyCollect(@Query("collectIds") List<Long> collectIds);

    @GET("member/deleteHistory")
    Call<ResultDto> deleteHistory(@Query("historyIds") List<Long> historyIds);

    /**
     * Like changeUserInfoMobile, this absolute path ignores any path segment in the base URL.
     */
    @GET("/mobile/cms/notice")
    Call<ResultDto> getNotice();

    @GET("tileParts/shopInfo")
    Call<ResultDto> getShopInfo(@Query("shopId") long shopId);

    @GET("tileParts/serviceShopList")
    Call<ResultDto> getServiceShopList(@Query("typeId") long typeId, @Query("city") String city, @Query("pageNum") int pageNum, @Query("size") int size);

    @GET("tileParts/shopImages")
    Call<ResultDto> getShopImages(@Query("shopId") long shopId);

    /**
     * cityId is a boxed Long, so a null cityId is dropped from the query and only the non-null
     * search and city values are sent.
     */
    @GET("tileParts/shopSearch")
    Call<ResultDto> searchShop(@Query("cityId") Long cityId, @Query("search") String search, @Query("city") String city);

    @GET("tileParts/serviceTypeListIsRecommend")
    Call<ResultDto> getRecommendedServiceTypes();

    @GET("tileParts/serviceTypeList")
    Call<ResultDto> getServiceTypes();

    @POST("/mobile/member/recommendBeiTa")
    Call<ResultDto> recommendBeiTa();

    @GET("/mobile/member/userProtocol")
    Call<ResultDto> getUserProtocol();

    @POST("tileBrand/transferAccounts")
    Call<ResultDto> transferAccounts();

    /**
     * All six values are query parameters on a GET, so each one appears in the request URL. Null
     * values are left out.
     */
    @GET("freeDesign/design")
    Call<ResultDto> requestFreeDesign(@Query("city") String city,
                                     @Query("area") String area,
                                     @Query("apartment") String apartment,
                                     @Query("name") String name,
                                     @Query("brand") String brand,
                                     @Query("mobile") String mobile);

    @GET("inquiryPrice/queryShop")
    Call<ResultDto> queryShop(@Query("city") String city, @Query("tileId") long productId);

    /**
     * shopId is a List<String>, so every chosen shop adds its own shopId parameter next to the
     * single tileId.
     */
    @GET("inquiryPrice/inquiry")
    Call<ResultDto> submitInquiry(@Query("name") String name, @Query("mobile") String mobile, @Query("tileId") long tileId, @Query("shopId") List<String> shopId);

    @GET("member/myInquiry")
    Call<ResultDto> getMyInquiry(@Query("pageNum") int pageNum, @Query("size") int size);

    @GET("member/newCompanyEntry")
    Call<ResultDto> submitCompanyEntry(@Query("name") String name,
                                      @Query("mobile") String mobile,
                                      @Query("companyName") String companyName);

    /**
     * A POST with no parameters, sent with an empty body like recommendBeiTa.
     */
    @POST("comment/recCommentCompare")
    Call<ResultDto> getRecCommentCompare();

    @POST("comment/addCommentCompare")
    @FormUrlEncoded
    Call<ResultDto> addCommentCompare(@Field("tileId") long tileId);

    @POST("comment/showCommentCompare")
    Call<ResultDto> getShowCommentCompare();

    /**
     * tileId here is a list, unlike the single long in addCommentCompare, so one request can name
     * several tiles.
     */
    @POST("comment/deleteCommentCompare")
    @FormUrlEncoded
    Call<ResultDto> deleteCommentCompare(@Field("tileId") List<String> tileId);

    @POST("comment/commentCompare")
    @FormUrlEncoded
    Call<ResultDto> compareComments(@Field("tileIds") List<String> tileIds);

    @POST("comment/commentRank")
    @FormUrlEncoded
    Call<ResultDto> getCommentRank(@Field("type") int type,
                                  @Field("pageNum") int pageNum,
                                  @Field("size") int size);

    @GET("putie/labelList")
    Call<ResultDto> getLabelList();

    @POST("question/questionList")
    Call<ResultDto> getQuestionList();

    @POST("question/answerList")
    @FormUrlEncoded
    Call<ResultDto> getAnswerList(@Field("questionId") long questionId);

    @POST("question/videoTypeList")
    @FormUrlEncoded
    Call<ResultDto> getVideoTypeList(@Field("type") int type,
                                    @Field("pageNum") int pageNum,
                                    @Field("size") int size);

    @POST("question/videoList")
    @FormUrlEncoded
    Call<ResultDto> getVideoList(@Field("type") int type,
                                @Field("pageNum") int pageNum,
                                @Field("size") int size);

    @POST("question/videoById")
    @FormUrlEncoded
    Call<ResultDto> getVideoById(@Field("typeId") long typeId,
                                @Field("pageNum") int pageNum,
                                @Field("size") int size);

    /**
     * The city lookups are typed as ResultDO<List<Province>>, so Gson parses their data into
     * Province objects. The same type is used for provinces, cities, districts and streets.
     */
    @POST("city/getProvinces")
    Call<ResultDO<List<Province>>> getProvinces();

    @POST("city/getCities")
    @FormUrlEncoded
    Call<ResultDO<List<Province>>> getCities(@Field("provincesId") long provincesId);

    /**
     * This lookup and getStreets take an int id, while getCities takes a long.
     */
    @POST("city/getDistricts")
    @FormUrlEncoded
    Call<ResultDO<List<Province>>> getDistricts(@Field("cityId") int cityId);

    @POST("city/getStreets")
    @FormUrlEncoded
    Call<ResultDO<List<Province>>> getStreets(@Field("countyId") int countyId);

    @GET("tileParts/getDistrictsByCity")
    Call<ResultDto> getDistrictsByCity(@Query("city") String city);

    /**
     * Each filter is a boxed Long, and a null filter is omitted from the body. For example,
     * passing null for all five posts an empty form, while passing only styleId 4 posts styleId=4.
     */
    @POST("putie/tileList")
    @FormUrlEncoded
    Call<ResultDto> getTileList(@Field("purposeId") Long purposeId,
                               @Field("styleId") Long styleId,
                               @Field("materialId") Long materialId,
                               @Field("sizeId") Long sizeId,
                               @Field("colorId") Long colorId);

    /**
     * Takes the same five filters as getTileList and omits null ones in the same way.
     */
    @POST("putie/quanJing")
    @FormUrlEncoded
    Call<ResultDto> getQuanJingTiles(@Field("purposeId") Long purposeId,
                                    @Field("styleId") Long styleId,
                                    @Field("materialId") Long materialId,
                                    @Field("sizeId") Long sizeId,
                                    @Field("colorId") Long colorId);

    @GET("tile/recommendTile")
    Call<ResultDto> getRecommendTiles();

    /**
     * productId is a String here but a long in getTileDetails and the collect calls.
     */
    @GET("tile/byProductToNorms")
    Call<ResultDto> getProductNorms(@Query("productId") String productId);

    @GET("tile/tileDetails")
    Call<ResultDto> getTileDetails(@Query("productId") long productId);

    @GET("tile/bySeriesId")
    Call<ResultDto> getTilesBySeries(@Query("seriesId") long seriesId);

    @POST("teacher/findAllTeacher")
    @FormUrlEncoded
    Call<ResultDto> getAllTeachers(@Field("status") int status);

    @GET("tileBrand/recommendBrand")
    Call<ResultDto> getRecommendBrands();

    /**
     * brandId is a String here but a long in getBrandService. An overload taking longitude and
     * latitude appears at the end of the interface.
     */
    @GET("tileBrand/byBrandToShop")
    Call<ResultDto> getShopsByBrand(@Query("brandId") String brandId, @Query("city") String city);

    @POST("tileBrand/brandService")
    @FormUrlEncoded
    Call<ResultDto> getBrandService(@Field("brandId") long brandId);

    @GET("tile/byBrandToProduct")
    Call<ResultDto> getProductsByBrandSeries(@Query("brandId") String brandId, @Query("seriesId") String seriesId);

    @GET("tileBrand/byBrandToSeries")
    Call<ResultDto> getSeriesByBrand(@Query("brandId") String brandId);

    @GET("tile/hotTileList")
    Call<ResultDto> getHotTileList(@Query("type") int type, @Query("pageNum") int pageNum, @Query("size") int size);

    @GET("tile/hotBrandList")
    Call<ResultDto> getHotBrandList(@Query("type") int type, @Query("pageNum") int pageNum, @Query("size") int size);

    @POST("tile/TileBroadcast")
    @FormUrlEncoded
    Call<ResultDto> getTileBroadcast(@Field("tileId") long tileId);

    @GET("member/updatePassword")
    Call<ResultDto> updatePassword(@Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

    /**
     * A null memberId drops that field from the form. The amount is passed as a String and sent
     * exactly as given.
     */
    @POST("mobile/member/withdraw")
    @FormUrlEncoded
    Call<ResultDto> withdraw(@Field("memberId") Integer memberId, @Field("zfb") String zfb, @Field("money") String money);

    @GET("member/myAgreement")
    Call<ResultDto> getMyAgreement();

    @GET("member/companyEntryImage")
    Call<ResultDto> getCompanyEntryImage();

    @POST("member/forgetPassword")
    @FormUrlEncoded
    Call<ResultDto> forgetPassword(@Field("mobile") String mobile,
                                  @Field("password") String password,
                                  @Field("identifyingCode") String checkCode,
                                  @Field("type") int type);

    /**
     * teacherId goes out under the field name id, as it also does in getAllQuestions.
     */
    @POST("teacher/findOneTeacher")
    @FormUrlEncoded
    Call<ResultDto> getTeacher(@Field("id") long teacherId);

    @POST("teacher/findAllQuestion")
    @FormUrlEncoded
    Call<ResultDto> getAllQuestions(@Field("id") long teacherId);

    /**
     * memberId is a primitive long here, so it is always sent, unlike the nullable Integer
     * memberId in getMyTracks and withdraw.
     */
    @POST("teacher/putQuestions")
    @FormUrlEncoded
    Call<ResultDto> putTeacherQuestion(@Field("teacherId") long teacherId,
                                      @Field("content") String content,
                                      @Field("memberId") long memberId);

    /**
     * The typed result lets Gson parse the version data into CheckNewVersionResponse.
     * checkNewVersion further down posts the same request.
     */
    @POST("appVersion/version")
    @FormUrlEncoded
    Call<ResultDto<CheckNewVersionResponse>> checkVersion(@Field("apptype") int apptype);

    @POST("question/releaseQuestion")
    @FormUrlEncoded
    Call<ResultDto> releaseQuestion(@Field("title") String title,
                                   @Field("content") String content,
                                   @Field("image") String image);

    /**
     * parentId is a boxed Long, so a null parentId leaves that field out and sends only
     * questionId, content and the non-null image.
     */
    @POST("question/answerQuestion")
    @FormUrlEncoded
    Call<ResultDto> answerQuestion(@Field("questionId") long questionId,
                                  @Field("parentId") Long parentId,
                                  @Field("content") String content,
                                  @Field("image") String image);

    @POST("teacher/findAllMerchantsJoin")
    Call<ResultDto> getAllMerchantsJoin();

    @POST("question/videoNum")
    @FormUrlEncoded
    Call<ResultDto> getVideoNum(@Field("videoId") long videoId);

    @POST("comment/tileCommentList")
    @FormUrlEncoded
    Call<ResultDto> getTileComments(@Field("tileId") long tileId,
                                   @Field("pageNum") int pageNum,
                                   @Field("size") int size);

    @POST("comment/commentTypeList")
    @FormUrlEncoded
    Call<ResultDto> getCommentTypeList(@Field("type") int type,
                                      @Field("pageNum") int pageNum,
                                      @Field("size") int size);

    @POST("comment/commentDetails")
    @FormUrlEncoded
    Call<ResultDto> getCommentDetails(@Field("commentId") long commentId);

    /**
     * Each of the three list fields is repeated per element, so two images send commentImage
     * twice. The doubles are written in Java's string form, so a payPrice of 100 goes out as
     * 100.0.
     */
    @POST("comment/putComment")
    @FormUrlEncoded
    Call<ResultDto> putComment(@Field("tileId") long tileId,
                              @Field("purpose") String purpose,
                              @Field("payPrice") double payPrice,
                              @Field("payTime") String payTime,
                              @Field("address") String address,
                              @Field("shop") String shop,
                              @Field("color") String color,
                              @Field("satisfiedScore") double satisfiedScore,
                              @Field("title") String title,
                              @Field("commentImage") List<String> commentImageList,
                              @Field("mostSatisfy") String mostSatisfy,
                              @Field("mostNoSatisfy") String mostNoSatisfy,
                              @Field("reason") String reason,
                              @Field("scoreInfo") List<String> scoreInfoList,
                              @Field("contentInfo") List<String> contentInfoList);

    @GET("member/myQuestion")
    Call<ResultDto> getMyQuestions(@Query("type") int type, @Query("pageNum") int pageNum, @Query("size") int size);

    @GET("member/messageCenter")
    Call<ResultDto> getMessageCenter(@Query("pageNum") int pageNum, @Query("size") int size);

    @POST("city/getAllCityByPinYin")
    Call<ResultDto> getAllCitiesByPinYin();

    @GET("tileBrand/brandDetail")
    Call<ResultDto> getBrandDetail(@Query("brandId") String brandId);

    // 以下是代码中调用的接口名，与上面同一接口

    @POST("appVersion/version")
    @FormUrlEncoded
    Call<ResultDto<CheckNewVersionResponse>> checkNewVersion(@Field("apptype") int apptype);

    @POST("member/uploadImg")
    Call<ResultDto> uploadImg(@Body MultipartBody body);

    /**
     * Sends the same request as getCities under another method name.
     */
    @POST("city/getCities")
    @FormUrlEncoded
    Call<ResultDO<List<Province>>> getCitiesByProvince(@Field("provincesId") long provincesId);

    /**
     * Sends the same request as getDistricts under another method name.
     */
    @POST("city/getDistricts")
    @FormUrlEncoded
    Call<ResultDO<List<Province>>> getAreas(@Field("cityId") int cityId);

    /**
     * Overloads getShopsByBrand, adding longitude and latitude and using the byBrandToShopNew
     * path. Java picks this overload when four Strings are passed and the older one when two are
     * passed.
     */
    @GET("tileBrand/byBrandToShopNew")
    Call<ResultDto> getShopsByBrand(@Query("brandId") String brandId, @Query("city") String city,
                                    @Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("tileBrand/getBrandList")
    Call<ResultDto> getBrandList();

}
