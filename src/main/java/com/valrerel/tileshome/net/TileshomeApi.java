package com.valrerel.tileshome.net;

import a.ad;

import c.b_2;
import c.c.c_2;
import c.c.e_2;
import c.c.f;
import c.c.l;
import c.c.o;
import c.c.q;
import c.c.t;

import com.valrerel.tileshome.model.Province;
import com.valrerel.tileshome.model.ResultDO;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.response.CheckNewVersionResponse;

import java.util.List;

public interface TileshomeApi {

    @f(a = "cms/newsContent")
    b_2<ResultDto> getNewsContent(@t(a = "itemId") long itemId);

    @f(a = "cms/newsContent2")
    b_2<ResultDto> getNewsContent2(@t(a = "itemId") long itemId, @t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @f(a = "member/getUserInfo")
    b_2<ResultDto> getUserInfo();

    @o(a = "/mobile/member/changeUserInfo")
    @e_2
    b_2<ResultDto> changeUserInfoMobile(@c_2(a = "userName") String userName, @c_2(a = "touxiang") String avatar);

    @o(a = "member/changeUserInfo")
    @e_2
    b_2<ResultDto> changeUserInfo(@c_2(a = "userName") String userName, @c_2(a = "touxiang") String avatar);

    @o(a = "member/login")
    @e_2
    b_2<ResultDto> login(@c_2(a = "mobile") String username, @c_2(a = "password") String password);

    @o(a = "member/sendMessage")
    @e_2
    b_2<ResultDto> sendMessage(@c_2(a = "mobile") String mobile, @c_2(a = "type") int type);


    @f(a = "member/checkCode")
    b_2<ResultDto> checkCode(@t(a = "mobile") String mobile,
                             @t(a = "identifyingCode") String identifyingCode,
                             @t(a = "type") int type);

    @o(a = "member/regist")
    @e_2
    b_2<ResultDto> register(@c_2(a = "regStr") String regStr,
                            @c_2(a = "password") String password,
                            @c_2(a = "recCode") String recCode,
                            @c_2(a = "userName") String userName);


    @f(a = "cms/broadcastData")
    b_2<ResultDto> getBroadcastData(@t(a = "position") int position);

    @l
    @o(a = "member/uploadImg")
    b_2<ResultDto> uploadImage(@q(a = "imgFile") ad file);

    @o(a = "mobile/product/myTracks")
    @e_2
    b_2<ResultDto> getMyTracks(@c_2(a = "memberId") Integer memberId);

    @f(a = "member/myCollect")
    b_2<ResultDto> getMyCollect(@t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @f(a = "member/newMyCollect")
    b_2<ResultDto> getNewMyCollect(@t(a = "type") int type, @t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @f(a = "tileParts/collectShop")
    b_2<ResultDto> collectShop(@t(a = "productId") long productId);

    @f(a = "tileParts/removeCollect")
    b_2<ResultDto> removeCollect(@t(a = "productId") long productId);

    @f(a = "tile/addCollect")
    b_2<ResultDto> addCollect(@t(a = "productId") long productId);

    @f(a = "tile/cancelCollect")
    b_2<ResultDto> cancelCollect(@t(a = "productId") long productId);

    @o(a = "mobile/collect/delete")
    @e_2
    b_2<ResultDto> deleteCollect(@c_2(a = "objIds") List<Integer> objIds, @c_2(a = "memberId") Integer memberId);

    @f(a = "member/history")
    b_2<ResultDto> getHistory(@t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @f(a = "member/deleteMyCollect")
    b_2<ResultDto> deleteMyCollect(@t(a = "collectIds") List<Long> collectIds);

    @f(a = "member/deleteHistory")
    b_2<ResultDto> deleteHistory(@t(a = "historyIds") List<Long> historyIds);

    @f(a = "/mobile/cms/notice")
    b_2<ResultDto> getNotice();

    @f(a = "tileParts/shopInfo")
    b_2<ResultDto> getShopInfo(@t(a = "shopId") long shopId);

    @f(a = "tileParts/serviceShopList")
    b_2<ResultDto> getServiceShopList(@t(a = "typeId") long typeId, @t(a = "city") String city, @t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @f(a = "tileParts/shopImages")
    b_2<ResultDto> getShopImages(@t(a = "shopId") long shopId);

    @f(a = "tileParts/shopSearch")
    b_2<ResultDto> searchShop(@t(a = "cityId") Long cityId, @t(a = "search") String search, @t(a = "city") String city);

    @f(a = "tileParts/serviceTypeListIsRecommend")
    b_2<ResultDto> getRecommendedServiceTypes();

    @f(a = "tileParts/serviceTypeList")
    b_2<ResultDto> getServiceTypes();

    @o(a = "/mobile/member/recommendBeiTa")
    b_2<ResultDto> recommendBeiTa();

    @f(a = "/mobile/member/userProtocol")
    b_2<ResultDto> getUserProtocol();

    @o(a = "tileBrand/transferAccounts")
    b_2<ResultDto> transferAccounts();

    @f(a = "freeDesign/design")
    b_2<ResultDto> requestFreeDesign(@t(a = "city") String city,
                                     @t(a = "area") String area,
                                     @t(a = "apartment") String apartment,
                                     @t(a = "name") String name,
                                     @t(a = "brand") String brand,
                                     @t(a = "mobile") String mobile);

    @f(a = "inquiryPrice/queryShop")
    b_2<ResultDto> queryShop(@t(a = "city") String city, @t(a = "tileId") long productId);

    @f(a = "inquiryPrice/inquiry")
    b_2<ResultDto> submitInquiry(@t(a = "name") String name, @t(a = "mobile") String mobile, @t(a = "tileId") long tileId, @t(a = "shopId") List<String> shopId);

    @f(a = "member/myInquiry")
    b_2<ResultDto> getMyInquiry(@t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @f(a = "member/newCompanyEntry")
    b_2<ResultDto> submitCompanyEntry(@t(a = "name") String name,
                                      @t(a = "mobile") String mobile,
                                      @t(a = "companyName") String companyName);

    @o(a = "comment/recCommentCompare")
    b_2<ResultDto> getRecCommentCompare();

    @o(a = "comment/addCommentCompare")
    @e_2
    b_2<ResultDto> addCommentCompare(@c_2(a = "tileId") long tileId);

    @o(a = "comment/showCommentCompare")
    b_2<ResultDto> getShowCommentCompare();

    @o(a = "comment/deleteCommentCompare")
    @e_2
    b_2<ResultDto> deleteCommentCompare(@c_2(a = "tileId") List<String> tileId);

    @o(a = "comment/commentCompare")
    @e_2
    b_2<ResultDto> compareComments(@c_2(a = "tileIds") List<String> tileIds);

    @o(a = "comment/commentRank")
    @e_2
    b_2<ResultDto> getCommentRank(@c_2(a = "type") int type,
                                  @c_2(a = "pageNum") int pageNum,
                                  @c_2(a = "size") int size);

    @f(a = "putie/labelList")
    b_2<ResultDto> getLabelList();

    @o(a = "question/questionList")
    b_2<ResultDto> getQuestionList();

    @o(a = "question/answerList")
    @e_2
    b_2<ResultDto> getAnswerList(@c_2(a = "questionId") long questionId);

    @o(a = "question/videoTypeList")
    @e_2
    b_2<ResultDto> getVideoTypeList(@c_2(a = "type") int type,
                                    @c_2(a = "pageNum") int pageNum,
                                    @c_2(a = "size") int size);

    @o(a = "question/videoList")
    @e_2
    b_2<ResultDto> getVideoList(@c_2(a = "type") int type,
                                @c_2(a = "pageNum") int pageNum,
                                @c_2(a = "size") int size);

    @o(a = "question/videoById")
    @e_2
    b_2<ResultDto> getVideoById(@c_2(a = "typeId") long typeId,
                                @c_2(a = "pageNum") int pageNum,
                                @c_2(a = "size") int size);

    @o(a = "city/getProvinces")
    b_2<ResultDO<List<Province>>> getProvinces();


    @o(a = "city/getCities")
    @e_2
    b_2<ResultDO<List<Province>>> getCities(@c_2(a = "provincesId") long provincesId);

    @o(a = "city/getDistricts")
    @e_2
    b_2<ResultDO<List<Province>>> getDistricts(@c_2(a = "cityId") int cityId);

    @o(a = "city/getStreets")
    @e_2
    b_2<ResultDO<List<Province>>> getStreets(@c_2(a = "countyId") int countyId);

    @f(a = "tileParts/getDistrictsByCity")
    b_2<ResultDto> getDistrictsByCity(@t(a = "city") String city);


    @o(a = "putie/tileList")
    @e_2
    b_2<ResultDto> getTileList(@c_2(a = "purposeId") Long purposeId,
                               @c_2(a = "styleId") Long styleId,
                               @c_2(a = "materialId") Long materialId,
                               @c_2(a = "sizeId") Long sizeId,
                               @c_2(a = "colorId") Long colorId);

    @o(a = "putie/quanJing")
    @e_2
    b_2<ResultDto> getQuanJingTiles(@c_2(a = "purposeId") Long purposeId,
                                    @c_2(a = "styleId") Long styleId,
                                    @c_2(a = "materialId") Long materialId,
                                    @c_2(a = "sizeId") Long sizeId,
                                    @c_2(a = "colorId") Long colorId);

    @f(a = "tile/recommendTile")
    b_2<ResultDto> getRecommendTiles();

    @f(a = "tile/byProductToNorms")
    b_2<ResultDto> getProductNorms(@t(a = "productId") String productId);

    @f(a = "tile/tileDetails")
    b_2<ResultDto> getTileDetails(@t(a = "productId") long productId);

    @f(a = "tile/bySeriesId")
    b_2<ResultDto> getTilesBySeries(@t(a = "seriesId") long seriesId);

    @o(a = "teacher/findAllTeacher")
    @e_2
    b_2<ResultDto> getAllTeachers(@c_2(a = "status") int status);

    @f(a = "tileBrand/recommendBrand")
    b_2<ResultDto> getRecommendBrands();

    @f(a = "tileBrand/byBrandToShop")
    b_2<ResultDto> getShopsByBrand(@t(a = "brandId") String brandId, @t(a = "city") String city);

    @f(a = "tileBrand/byBrandToShopNew")
    b_2<ResultDto> getBrandShopsNearby(@t(a = "brandId") String brandId,
                                       @t(a = "city") String city,
                                       @t(a = "longitude") String longitude,
                                       @t(a = "latitude") String latitude);

    @o(a = "tileBrand/brandService")
    @e_2
    b_2<ResultDto> getBrandService(@c_2(a = "brandId") long brandId);

    @f(a = "tile/byBrandToProduct")
    b_2<ResultDto> getProductsByBrandSeries(@t(a = "brandId") String brandId, @t(a = "seriesId") String seriesId);


    @f(a = "tileBrand/byBrandToSeries")
    b_2<ResultDto> getSeriesByBrand(@t(a = "brandId") String brandId);


    @f(a = "tile/hotTileList")
    b_2<ResultDto> getHotTileList(@t(a = "type") int type, @t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @f(a = "tile/hotBrandList")
    b_2<ResultDto> getHotBrandList(@t(a = "type") int type, @t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @o(a = "tile/TileBroadcast")
    @e_2
    b_2<ResultDto> postTileBroadcast(@c_2(a = "tileId") long tileId);

    @f(a = "member/updatePassword")
    b_2<ResultDto> updatePassword(@t(a = "oldPassword") String oldPassword, @t(a = "newPassword") String newPassword);

    @o(a = "mobile/member/withdraw")
    @e_2
    b_2<ResultDto> withdraw(@c_2(a = "memberId") Integer memberId, @c_2(a = "zfb") String zfb, @c_2(a = "money") String money);

    @f(a = "member/myAgreement")
    b_2<ResultDto> getMyAgreement();

    @f(a = "member/companyEntryImage")
    b_2<ResultDto> getCompanyEntryImage();

    @o(a = "member/forgetPassword")
    @e_2
    b_2<ResultDto> forgetPassword(@c_2(a = "mobile") String mobile,
                                  @c_2(a = "password") String password,
                                  @c_2(a = "identifyingCode") String checkCode,
                                  @c_2(a = "type") int type);

    @o(a = "teacher/findOneTeacher")
    @e_2
    b_2<ResultDto> getTeacher(@c_2(a = "id") long teacherId);

    @o(a = "teacher/findAllQuestion")
    @e_2
    b_2<ResultDto> getAllQuestions(@c_2(a = "id") long teacherId);

    @o(a = "teacher/putQuestions")
    @e_2
    b_2<ResultDto> putTeacherQuestion(@c_2(a = "teacherId") long teacherId,
                                      @c_2(a = "content") String content,
                                      @c_2(a = "memberId") long memberId);

    @o(a = "appVersion/version")
    @e_2
    b_2<ResultDto<CheckNewVersionResponse>> checkVersion(@c_2(a = "apptype") int apptype);

    @o(a = "question/releaseQuestion")
    @e_2
    b_2<ResultDto> releaseQuestion(@c_2(a = "title") String title,
                                   @c_2(a = "content") String content,
                                   @c_2(a = "image") String image);

    @o(a = "question/answerQuestion")
    @e_2
    b_2<ResultDto> answerQuestion(@c_2(a = "questionId") long questionId,
                                  @c_2(a = "parentId") Long parentId,
                                  @c_2(a = "content") String content,
                                  @c_2(a = "image") String image);

    @o(a = "teacher/findAllMerchantsJoin")
    b_2<ResultDto> getAllMerchantsJoin();

    @o(a = "question/videoNum")
    @e_2
    b_2<ResultDto> getVideoNum(@c_2(a = "videoId") long videoId);

    @o(a = "comment/tileCommentList")
    @e_2
    b_2<ResultDto> getTileComments(@c_2(a = "tileId") long shopId,
                                   @c_2(a = "pageNum") int pageNum,
                                   @c_2(a = "size") int size);

    @o(a = "comment/commentTypeList")
    @e_2
    b_2<ResultDto> getCommentTypeList(@c_2(a = "type") int type,
                                      @c_2(a = "pageNum") int pageNum,
                                      @c_2(a = "size") int size);

    @o(a = "comment/commentDetails")
    @e_2
    b_2<ResultDto> getCommentDetails(@c_2(a = "commentId") long commentId);

    @o(a = "comment/putComment")
    @e_2
    b_2<ResultDto> putComment(@c_2(a = "tileId") long tileId,
                              @c_2(a = "purpose") String purpose,
                              @c_2(a = "payPrice") double payPrice,
                              @c_2(a = "payTime") String payTime,
                              @c_2(a = "address") String address,
                              @c_2(a = "shop") String shop,
                              @c_2(a = "color") String color,
                              @c_2(a = "satisfiedScore") double satisfiedScore,
                              @c_2(a = "title") String title,
                              @c_2(a = "commentImage") List<String> commentImageList,
                              @c_2(a = "mostSatisfy") String mostSatisfy,
                              @c_2(a = "mostNoSatisfy") String mostNoSatisfy,
                              @c_2(a = "reason") String reason,
                              @c_2(a = "scoreInfo") List<String> scoreInfoList,
                              @c_2(a = "contentInfo") List<String> contentInfoList);

    @f(a = "member/myQuestion")
    b_2<ResultDto> getMyQuestions(@t(a = "type") int type, @t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @f(a = "member/messageCenter")
    b_2<ResultDto> getMessageCenter(@t(a = "pageNum") int pageNum, @t(a = "size") int size);

    @o(a = "city/getAllCityByPinYin")
    b_2<ResultDto> getAllCitiesByPinYin();


    @f(a = "tileBrand/brandDetail")
    b_2<ResultDto> getBrandDetail(@t(a = "brandId") String brandId);
}
