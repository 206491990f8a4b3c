/*
 * Declares Retrofit endpoints for coupons, bank cards, home and banner content, city and search
 * data, bills and third-party payment. Each method returns an Observable of Retrofit's Response
 * wrapping a BaseResponse. Non-2xx HTTP codes therefore still arrive as a Response to inspect, and
 * only transport or decoding failures reach onError. Arguments travel as URL query parameters even
 * on POST calls, which declare no body.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.BankCardBean;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.model.BillHeaderEntity;
import com.dalmevio.mlw.rentcustomer.model.CalculateCouponResultEntitiy;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractOrderCostDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;
import com.dalmevio.mlw.rentcustomer.model.MainCouponInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.MyBannerEntity;
import com.dalmevio.mlw.rentcustomer.model.MyPendingEntity;
import com.dalmevio.mlw.rentcustomer.model.OpenScreenEntity;
import com.dalmevio.mlw.rentcustomer.model.OrderPreEntity;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyBankCardInfoResult;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.MainResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.response.SearchResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Instances come from ApiRequestHelper.createService(AppService.class), which supplies the client,
 * converter and base URL.
 */
public interface AppService {

    @GET("coupon/calculateCoupon")
    Observable<Response<BaseResponse<CalculateCouponResultEntitiy>>> calculateCoupon(@Query("id") String id, @Query("coupon_id") String couponId);

    /**
     * 校验银行卡信息
     *
     * @param card_number        银行卡号
     * @param customer_name      客户姓名
     * @param bank_tel           银行卡绑定的手机号
     * @param identity_card_number 身份证号
     * @param sub_bank_name      银行卡名称
     * @return
     */
    @POST("BankCard/checkBankCard")
    Observable<Response<BaseResponse<VerifyBankCardInfoResult>>> checkBankCard(@Query("card_number") String card_number, @Query("customer_name") String customer_name, @Query("bank_tel") String bank_tel, @Query("identity_card_number") String identity_card_number, @Query("sub_bank_name") String sub_bank_name);


    /**
     * All six values go in the URL query string of the POST rather than in a form body, in the
     * order of the parameters.
     */
    @POST("Bankcard/addCustomerBank")
    Observable<Response<BaseResponse<Object>>> addCustomerBank(@Query("card_number") String cardNumber,
                                                               @Query("bank_name") String bankName,
                                                               @Query("sub_bank_name") String subBankName,
                                                               @Query("customer_name") String customerName,
                                                               @Query("bank_tel") String bankTel,
                                                               @Query("identity_card_number") String identityCardNumber);


    /**
     * 获取主界面通知栏信息
     *
     * @param company_id
     * @return
     */
    @GET("coupon/getAvailableCoupon")
    Observable<Response<BaseResponse<MainCouponInfoEntity>>> getMainCouponInfo(@Query("company_id") String company_id);

    @GET("Openscreen/index")
    Observable<Response<BaseResponse<OpenScreenEntity>>> getOpenScreen();

    /**
     * The leading "/" makes Retrofit resolve this path against the host root, ignoring any path
     * segment in the base URL. The Cache-Control header is sent with the value "0".
     */
    @GET("/customer/getHomeContent")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<MainResponse>>> getHomeContent(@Query("city_id") String city_id);


    @GET("Customer/bannerList")
    Observable<Response<BaseResponse<List<MyBannerEntity>>>> getMyBannerList();

    /**
     * Sends the same Cache-Control value of "0" as getHomeContent.
     */
    @GET("contract/myPending")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<MyPendingEntity>>> myPending();

    /**
     * Retrofit percent-encodes query values, so non-ASCII community names are sent encoded.
     */
    @GET("data/autoCompleteSearchInfo")
    Observable<Response<BaseResponse<SearchResponse>>> getCompleteSearchInfo(@Query("community_name") String community_name, @Query("city_id") String cityId);

    /**
     * Also resolved from the host root because of its leading "/".
     */
    @GET("/data/getCityData")
    Observable<Response<BaseResponse<List<CityEntity>>>> getCityData();

    /**
     * Each map entry becomes a query parameter. Retrofit throws IllegalArgumentException when the
     * call is built if the map holds a null key or value.
     */
    @GET("Contract/getPendingPaymentCosts")
    Observable<Response<BaseResponse<PageListResponse<BillEntity>>>> getPendingBillList(@QueryMap HashMap<String, String> map);

    @GET("contract/getCostPaymentOrder")
    Observable<Response<BaseResponse<ContractOrderCostDetailEntity>>> getCostPaymentOrder(@Query("cost_id") String cost_id);

    @GET("contract/getPayingPaymentOrder")
    Observable<Response<BaseResponse<PageListResponse<BillEntity>>>> getPayingPaymentOrder(@QueryMap HashMap<String, String> map);

    /**
     * Uses the same path as getPendingBillList but decodes the data into BillHeaderEntity instead
     * of a paged bill list. Gson fills only the fields each type declares.
     */
    @GET("Contract/getPendingPaymentCosts")
    Observable<Response<BaseResponse<BillHeaderEntity>>> getBillHeaderData(@Query("payment_status") String payment_status);

    /**
     * Any of the three ids passed as null is left out of the query.
     */
    @GET("coupon/couponList")
    Observable<Response<BaseResponse<CouponListEntity>>> getCouponList(@Query("order_id") String order_id, @Query("customer_id") String customer_id, @Query("company_id") String company_id);

    @GET("coupon/couponHistory")
    Observable<Response<BaseResponse<CouponListEntity>>> getCouponHistoryList();

    /**
     * 银行卡列表
     *
     * @param bankId
     * @return
     */
    @POST("Bankcard/getCustomerBankList")
    Observable<Response<BaseResponse<List<BankCardBean>>>> getCustomerBankList(@Query("source") String bankId);


    /**
     * 删除银行卡
     *
     * @param bankId
     * @return
     */
    @POST("Bankcard/delCustomerBankCard")
    Observable<Response<BaseResponse<Object>>> delCustomerBankCard(@Query("id") int bankId);

    /**
     * 领取活动优惠券
     */
    @GET("coupon/drawCoupon")
    Observable<Response<BaseResponse<Object>>> receiveMainCoupons(@Query("active_id") String active_id,@Query("coupon_id") String coupon_id);

    /**
     * The returned Observable is cold: nothing is sent until it is subscribed, and each new
     * subscription sends the POST again.
     */
    @POST("Thirdpayment/orderPre")
    Observable<Response<BaseResponse<OrderPreEntity>>> orderPre(@Query("id") String id,@Query("coupon_id") String coupon_id);


    /**
     * A GET keyed by both id and cost_id. The payment result comes back as
     * PaymentResultInquiryEntity.
     */
    @GET("Thirdpayment/getResult")
    Observable<Response<BaseResponse<PaymentResultInquiryEntity>>> getResult(@Query("id") String id, @Query("cost_id") String costId);

    /**
     * A POST carrying only the id query parameter. Its payload is left untyped as Object.
     */
    @POST("Thirdpayment/selfCallback")
    Observable<Response<BaseResponse<Object>>> selfCallback(@Query("id") String id);

}
