package com.valrerel.haoniucookingoilbusiness.api;

import com.valrerel.haoniucookingoilbusiness.model.Province;
import com.valrerel.haoniucookingoilbusiness.model.ResultDO;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.response.CheckNewVersionResponse;

import f.d0;

import i.b_2;
import i.s.c_2;
import i.s.e_2;
import i.s.f_2;
import i.s.l;
import i.s.o;
import i.s.q;
import i.s.t;

import java.util.List;

/**
 * The quoted keys and paths, not the Java parameter names, must match the server. Results are
 * typed ResultDto or ResultDO as declared here.
 */
public interface ApiService {


    ///////////////////////////////////////////////////////////////////////////
    // 商家
    ///////////////////////////////////////////////////////////////////////////

    @e_2
    @o("business/register")
    b_2<ResultDto> register(@c_2("mobile") String mobile, @c_2("password") String password, @c_2("code") String code, @c_2("realName") String realName, @c_2("type") Integer type);

    @e_2
    @o("business/login")
    b_2<ResultDto> login(@c_2("mobile") String mobile, @c_2("password") String password);

    @e_2
    @o("business/sendMessageCode")
    b_2<ResultDto> sendMessageCode(@c_2("mobile") String mobile, @c_2("type") int type);

    /**
     * Ids are long here, while getStreets takes an int county id.
     */
    @e_2
    @o("business/stationed")
    b_2<ResultDto> registerBusiness(@c_2("name") String name, @c_2("companyName") String companyName, @c_2("address") String address, @c_2("yyzz") String yyzz, @c_2("cityId") long cityId, @c_2("provinceId") long provinceId);

    /**
     * No arguments are passed. Which business is meant comes only from the Authorization header
     * that ApiClient adds to every request.
     */
    @o("business/getBusiness")
    b_2<ResultDto> getBusiness();

    // 添加子账号
    @e_2
    @o("business/addEmployee")
    b_2<ResultDto> addEmployee(@c_2("name") String name, @c_2("mobile") String mobile, @c_2("password") String password);

    // 子账号列表
    @o("business/employeeList")
    b_2<ResultDto> getEmployeeList();

    // 删除子账号
    @e_2
    @o("business/deleteEmployee")
    b_2<ResultDto> deleteEmployee(@c_2("empId") long empId);

    /**
     * Like getBusiness, this relies only on the Authorization header.
     */
    @o("message/getBMessages")
    b_2<ResultDto> getBMessages();


    // 校验短信验证码
    @e_2
    @o("business/checkMessageCodeTest")
    b_2<ResultDto> checkMessageCode(@c_2("mobile") String mobile, @c_2("type") int type, @c_2("code") String code);

    // 忘记密码
    @e_2
    @o("business/forgetPwd")
    b_2<ResultDto> resetPassword(@c_2("mobile") String mobile, @c_2("type") int type, @c_2("code") String code, @c_2("password") String password);


    ///////////////////////////////////////////////////////////////////////////
    // 订单
    ///////////////////////////////////////////////////////////////////////////

    @o("businessOrder/getBusinessIndex")
    b_2<ResultDto> getBusinessIndex();

    /**
     * The status value is passed through unchecked; its meaning is set by the server.
     */
    @e_2
    @o("businessOrder/getOrder")
    b_2<ResultDto> getOrders(@c_2("status") int status);

    @e_2
    @o("businessOrder/getOrderItem")
    b_2<ResultDto> getOrderItem(@c_2("orderNo") String orderNo);

    @e_2
    @o("businessOrder/receiveWashOrder")
    b_2<ResultDto> receiveWashOrder(@c_2("orderNo") String orderNo);


    // 分配订单
    @e_2
    @o("businessOrder/assignmentWashOrder")
    b_2<ResultDto> assignWashOrder(@c_2("orderNo") String orderNo, @c_2("Id") long Id);

    // 派单
    @e_2
    @o("washOrder/paidan")
    b_2<ResultDto> dispatchWashOrder(@c_2("orderNo") String orderNo);

    // 上传洗之前图片
    @e_2
    @o("businessOrder/uploadWashAgoPic")
    b_2<ResultDto> uploadWashAgoPic(@c_2("orderNo") String orderNo,@c_2("imgs") String imgs);

    // 开始洗油
    @e_2
    @o("businessOrder/startTask")
    b_2<ResultDto> startTask(@c_2("orderNo") String orderNo,@c_2("money") Double money);

    // 结束洗油
    @e_2
    @o( "businessOrder/finishWash")
    b_2<ResultDto> finishWash( @c_2("orderNo")String orderNo,  @c_2("imgsBeforeWash")String imgsBeforeWash,  @c_2("imgs")String imgs, @c_2("money")Double money);

    // 近期收益列表
    @o("finance/recentList")
    b_2<ResultDto> getRecentList();

    // 提现申请
    @e_2
    @o("finance/withdraw")
    b_2<ResultDto> withdraw(@c_2("money") double money,@c_2("address")  String address);

    // 提现记录
    @o("finance/withdrawList")
    b_2<ResultDto> getWithdrawList();

    // 汇总数据
    @o("finance/totalData")
    b_2<ResultDto> getTotalData();

    // 确认收款
    @e_2
    @o("businessOrder/confirmReceivables")
    b_2<ResultDto> confirmReceivables(@c_2("orderNo") String orderNo);


    ///////////////////////////////////////////////////////////////////////////
    // 市区县
    ///////////////////////////////////////////////////////////////////////////


    @o("city/getProvinces")
    b_2<ResultDO<List<Province>>> getProvinces();

    /**
     * The key is spelled "provincesId", with an s, while the parameter is provinceId. Keep the
     * quoted spelling.
     */
    @e_2
    @o("city/getCities")
    b_2<ResultDO<List<Province>>> getCities(@c_2("provincesId") long provinceId);

    @e_2
    @o("city/getDistricts")
    b_2<ResultDO<List<Province>>> getDistricts(@c_2("cityId") long cityId);

    /**
     * countyId is an int, unlike the long province and city ids, so a county id above
     * Integer.MAX_VALUE cannot be sent.
     */
    @e_2
    @o("city/getStreets")
    b_2<ResultDO<List<Province>>> getStreets(@c_2("countyId") int countyId);


    ///////////////////////////////////////////////////////////////////////////
    // 其他
    ///////////////////////////////////////////////////////////////////////////

    // 获取通知
    @f_2("/mobile/cms/notice")
    b_2<ResultDto> getNotice();

    // 检查版本更新
    @e_2
    @o("update/getVersion")
    b_2<ResultDto<CheckNewVersionResponse>> getVersion(@c_2("type") int type);

    // 获取文档
    @e_2
    @o("update/getDoc")
    b_2<ResultDto> getDoc(@c_2("type") int type);

    // 用户协议
    @f_2("mobile/member/userProtocol")
    b_2<ResultDto> getUserProtocol();

    // 上传图片
    @l
    @o("uploadFile/uploadFileForImage")
    b_2<ResultDto> uploadImage(@q("fileName") d0 file);

    // 获取联系方式
    @f_2("banner/getContactInformation")
    b_2<ResultDto> getContactInformation(@t("type") int type);



    ///////////////////////////////////////////////////////////////////////////
    // 施工
    ///////////////////////////////////////////////////////////////////////////
    //获取施工模块海报
    @f_2("banner/shigongBanner")
    b_2<ResultDto> getShigongBanner();


    ///////////////////////////////////////////////////////////////////////////
    // 用户
    ///////////////////////////////////////////////////////////////////////////
    @e_2
    @o("mobile/member/update")
    b_2<ResultDto> updateMember(@c_2("memberId") Integer memberId, @c_2("nickName") String nickName, @c_2("logo") String logoStr);

    /**
     * money is a String here, unlike the double in finance/withdraw, so the caller decides how the
     * amount is formatted. memberId is an Integer and may be null.
     */
    @e_2
    @o("mobile/member/withdraw")
    b_2<ResultDto> memberWithdraw(@c_2("memberId") Integer memberId, @c_2("zfb") String zfb, @c_2("money") String money);

}
