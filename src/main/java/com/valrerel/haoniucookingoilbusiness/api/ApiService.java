/*
 * Declares the server endpoints as Retrofit methods resolved against the base URL set in
 * ApiClient, grouped under the section headings below. Most calls are form-encoded POSTs, and the
 * @Field strings are the exact form keys the server receives, so renaming a Java parameter is
 * harmless but changing a key string is not. Most methods return the raw ResultDto, the region
 * lookups return ResultDO<List<Province>>, and getVersion returns
 * ResultDto<CheckNewVersionResponse>, all decoded by the Gson converter that ApiClient installs.
 * Paths without a leading slash resolve beneath the base URL, but getNotice's path starts with a
 * slash and so resolves from the host root. uploadImage takes a ready-made RequestBody, so the
 * caller builds the body itself.
 */
package com.valrerel.haoniucookingoilbusiness.api;

import com.valrerel.haoniucookingoilbusiness.model.Province;
import com.valrerel.haoniucookingoilbusiness.model.ResultDO;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.response.CheckNewVersionResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface ApiService {


    ///////////////////////////////////////////////////////////////////////////
    // 商家
    ///////////////////////////////////////////////////////////////////////////

    @FormUrlEncoded
    @POST("business/register")
    Call<ResultDto> register(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("realName") String realName, @Field("type") Integer type);

    /**
     * The Authorization interceptor in ApiClient still attaches whatever token is stored, even on
     * this login call.
     */
    @FormUrlEncoded
    @POST("business/login")
    Call<ResultDto> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("business/sendMessageCode")
    Call<ResultDto> sendMessageCode(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * Posts to business/stationed with yyzz sent as given and the city and province ids as longs.
     */
    @FormUrlEncoded
    @POST("business/stationed")
    Call<ResultDto> registerBusiness(@Field("name") String name, @Field("companyName") String companyName, @Field("address") String address, @Field("yyzz") String yyzz, @Field("cityId") long cityId, @Field("provinceId") long provinceId);

    @POST("business/getBusiness")
    Call<ResultDto> getBusiness();

    // 添加子账号
    @FormUrlEncoded
    @POST("business/addEmployee")
    Call<ResultDto> addEmployee(@Field("name") String name, @Field("mobile") String mobile, @Field("password") String password);

    // 子账号列表
    @POST("business/employeeList")
    Call<ResultDto> getEmployeeList();

    // 删除子账号
    @FormUrlEncoded
    @POST("business/deleteEmployee")
    Call<ResultDto> deleteEmployee(@Field("empId") long empId);

    /**
     * Another POST without parameters, under the message path instead of business.
     */
    @POST("message/getBMessages")
    Call<ResultDto> getBMessages();


    // 校验短信验证码
    @FormUrlEncoded
    @POST("business/checkMessageCodeTest")
    Call<ResultDto> checkMessageCode(@Field("mobile") String mobile, @Field("type") int type, @Field("code") String code);

    // 忘记密码
    @FormUrlEncoded
    @POST("business/forgetPwd")
    Call<ResultDto> resetPassword(@Field("mobile") String mobile, @Field("type") int type, @Field("code") String code, @Field("password") String password);


    ///////////////////////////////////////////////////////////////////////////
    // 订单
    ///////////////////////////////////////////////////////////////////////////

    @POST("businessOrder/getBusinessIndex")
    Call<ResultDto> getBusinessIndex();

    /**
     * status is a primitive int, so it is always present in the form.
     */
    @FormUrlEncoded
    @POST("businessOrder/getOrder")
    Call<ResultDto> getOrders(@Field("status") int status);

    /**
     * orderNo is sent as a String, the same key the order calls that follow use.
     */
    @FormUrlEncoded
    @POST("businessOrder/getOrderItem")
    Call<ResultDto> getOrderItem(@Field("orderNo") String orderNo);

    /**
     * From here on the order calls are keyed by orderNo; assignWashOrder sends the employee id
     * under the form key Id, spelled as shown.
     */
    @FormUrlEncoded
    @POST("businessOrder/receiveWashOrder")
    Call<ResultDto> receiveWashOrder(@Field("orderNo") String orderNo);


    // 分配订单
    @FormUrlEncoded
    @POST("businessOrder/assignmentWashOrder")
    Call<ResultDto> assignWashOrder(@Field("orderNo") String orderNo, @Field("Id") long employeeId);

    // 派单
    @FormUrlEncoded
    @POST("washOrder/paidan")
    Call<ResultDto> dispatchWashOrder(@Field("orderNo") String orderNo);

    // 上传洗之前图片
    @FormUrlEncoded
    @POST("businessOrder/uploadWashAgoPic")
    Call<ResultDto> uploadWashAgoPic(@Field("orderNo") String orderNo,@Field("imgs") String imgs);

    // 开始洗油
    @FormUrlEncoded
    @POST("businessOrder/startTask")
    Call<ResultDto> startTask(@Field("orderNo") String orderNo,@Field("money") Double money);

    // 结束洗油
    @FormUrlEncoded
    @POST( "businessOrder/finishWash")
    Call<ResultDto> finishWash( @Field("orderNo")String orderNo,  @Field("imgsBeforeWash")String imgsBeforeWash,  @Field("imgs")String imgs, @Field("money")Double money);

    // 近期收益列表
    @POST("finance/recentList")
    Call<ResultDto> getRecentList();

    // 提现申请
    @FormUrlEncoded
    @POST("finance/withdraw")
    Call<ResultDto> withdraw(@Field("money") double money,@Field("address")  String address);

    // 提现记录
    @POST("finance/withdrawList")
    Call<ResultDto> getWithdrawList();

    // 汇总数据
    @POST("finance/totalData")
    Call<ResultDto> getTotalData();

    // 确认收款
    @FormUrlEncoded
    @POST("businessOrder/confirmReceivables")
    Call<ResultDto> confirmReceivables(@Field("orderNo") String orderNo);


    ///////////////////////////////////////////////////////////////////////////
    // 市区县
    ///////////////////////////////////////////////////////////////////////////


    @POST("city/getProvinces")
    Call<ResultDO<List<Province>>> getProvinces();

    /**
     * The form key is provincesId, spelled as shown, though the parameter is provinceId; cities
     * come back in the same Province list type as provinces.
     */
    @FormUrlEncoded
    @POST("city/getCities")
    Call<ResultDO<List<Province>>> getCities(@Field("provincesId") long provinceId);

    /**
     * Districts also decode into Province objects, so all four region levels share one list shape.
     */
    @FormUrlEncoded
    @POST("city/getDistricts")
    Call<ResultDO<List<Province>>> getDistricts(@Field("cityId") long cityId);

    /**
     * countyId is an int here while the other region ids are long, so a caller holding a long id
     * must narrow it.
     */
    @FormUrlEncoded
    @POST("city/getStreets")
    Call<ResultDO<List<Province>>> getStreets(@Field("countyId") int countyId);


    ///////////////////////////////////////////////////////////////////////////
    // 其他
    ///////////////////////////////////////////////////////////////////////////

    // 获取通知
    @GET("/mobile/cms/notice")
    Call<ResultDto> getNotice();

    // 检查版本更新
    @FormUrlEncoded
    @POST("update/getVersion")
    Call<ResultDto<CheckNewVersionResponse>> getVersion(@Field("type") int type);

    // 获取文档
    @FormUrlEncoded
    @POST("update/getDoc")
    Call<ResultDto> getDoc(@Field("type") int type);

    // 用户协议
    @GET("mobile/member/userProtocol")
    Call<ResultDto> getUserProtocol();

    // 上传图片
    @POST("uploadFile/uploadFileForImage")
    Call<ResultDto> uploadImage(@Body RequestBody file);

    // 获取联系方式
    @GET("banner/getContactInformation")
    Call<ResultDto> getContactInformation(@Query("type") int type);



    ///////////////////////////////////////////////////////////////////////////
    // 施工
    ///////////////////////////////////////////////////////////////////////////
    //获取施工模块海报
    @GET("banner/shigongBanner")
    Call<ResultDto> getShigongBanner();


    ///////////////////////////////////////////////////////////////////////////
    // 用户
    ///////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @POST("mobile/member/update")
    Call<ResultDto> updateMember(@Field("memberId") Integer memberId, @Field("nickName") String nickName, @Field("logo") String logoStr);

    /**
     * money travels as a String here, unlike withdraw's double; memberId is an Integer and is left
     * out of the form when null.
     */
    @FormUrlEncoded
    @POST("mobile/member/withdraw")
    Call<ResultDto> memberWithdraw(@Field("memberId") Integer memberId, @Field("zfb") String zfb, @Field("money") String money);

}
