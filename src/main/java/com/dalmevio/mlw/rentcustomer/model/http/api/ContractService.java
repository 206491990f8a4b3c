/*
 * Declares Retrofit endpoints for rental contracts and the steps around them. These include
 * listing and detail, signing and cancelling, payment orders, checkout requests, property
 * delivery, sublets, refund records, owner contracts and emailing contract links. Every method
 * returns an Observable of Response<BaseResponse<...>>, so HTTP error codes reach subscribers as a
 * Response, while I/O or decoding failures become errors. Scalar arguments, including long dates
 * and int ids, go in the URL query string whether the method is GET or POST. Map arguments send
 * each entry the same way, with Object values written through toString.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.BankInfoConfirmEntity;
import com.dalmevio.mlw.rentcustomer.model.BankNameEntity;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.model.CheckAgentSubmitModifyContractEntity;
import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractCostOrderIdEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractOrderCostDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractsListEntity;
import com.dalmevio.mlw.rentcustomer.model.ExitHomeInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerContractListEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerSignCommitResultEntity;
import com.dalmevio.mlw.rentcustomer.model.MondifySurrenderSubletCheckResult;
import com.dalmevio.mlw.rentcustomer.model.ReturnMoneyRecordItem;
import com.dalmevio.mlw.rentcustomer.model.SubletDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ViewContractUrlEntity;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Instances come from ApiRequestHelper.createService(ContractService.class). Each Observable is
 * cold, so no request is sent before subscription and every subscription issues a new one.
 */
public interface ContractService {

    /**
     * 获取合同列表
     */
    @GET("contract/getContracts")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<PageListResponse<ContractsListEntity>>>> getContracts(@QueryMap Map<String, String> params);

    /**
     * 获取合同详情
     *
     * @param contractId
     * @return
     */
    @GET("contract/getContractDetail")
    Observable<Response<BaseResponse<ContractDetailEntity>>> getContractDetail(@Query("contract_id") String contractId);

    /**
     * 获取银行卡的银行名
     *
     * @param cardNum
     * @return
     */
    @POST("bankCard/getBankCardInfo")
    Observable<Response<BaseResponse<BankNameEntity>>> getBankCardInfo(@Query("card_number") String cardNum);

    /**
     * 取消合同确认
     *
     * @param contractId
     * @return
     */
    @POST("contract/cancelContract")
    Observable<Response<BaseResponse<Object>>> cancelContract(@Query("contract_id") String contractId);

    /**
     * 获取合同缴费列表
     *
     * @param map
     * @return
     */
    @GET("contract/getContractPaymentCosts")
    Observable<Response<BaseResponse<PageListResponse<BillEntity>>>> getContractCostOrder(@QueryMap HashMap<String, String> map);

    /**
     * 设置该缴费订单为普通订单
     *
     * @param cost_id
     * @return
     */
    @POST("contract/setContractCostOrder")
    Observable<Response<BaseResponse<ContractCostOrderIdEntity>>> setContractCostOrder(@Query("cost_id") String cost_id);

    /**
     * 获取合同缴费订单详情
     *
     * @param map
     * @return
     */
    @GET("contract/getContractPaymentOrder")
    Observable<Response<BaseResponse<ContractOrderCostDetailEntity>>> getContractPaymentOrder(@QueryMap Map<String, Object> map);

    /**
     * 获取退房的信息
     */
    @POST("Checkout/getCheckoutDetail")
    Observable<Response<BaseResponse<CheckoutDetailEntity>>> getCheckoutDetail(@Query("contract_id") String contractId);

    /**
     * 申请退房 第一步
     */
    @POST("Checkout/getCheckoutAmount")
    Observable<Response<BaseResponse<CheckoutDetailEntity>>> getCheckoutAmount(@Query("contract_id") String contractId, @Query("checkout_reason") String checkoutReason, @Query("expect_checkout_date") long expectCheckoutDate);


    /**
     * Only property_id is sent. The outcome is reported through BaseResponse, whose payload stays
     * an untyped Object.
     */
    @POST("PropertyDelivery/confirmPropertyDelivery")
    Observable<Response<BaseResponse<Object>>> confirmPropertyDelivery(@Query("property_id") String propertyId);

    @POST("PropertyDelivery/checkCode")
    Observable<Response<BaseResponse<Object>>> checkCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * 合同签约
     */
    @POST("contract/signContract")
    Observable<Response<BaseResponse<Object>>> signContract(@QueryMap Map<String, String> map);

    /**
     * Takes the same three values as getCheckoutAmount. Retrofit writes the long date in decimal
     * with String.valueOf, so 42L becomes expect_checkout_date=42.
     */
    @POST("Checkout/submitCheckout")
    Observable<Response<BaseResponse<Object>>> submitCheckout(@Query("contract_id") String contractId, @Query("checkout_reason") String checkoutReason, @Query("expect_checkout_date") long expectCheckoutDate);


    /**
     * is_voice is passed through as the given String, and its accepted values are not set here.
     */
    @POST("propertyDelivery/sendMessage")
    Observable<Response<BaseResponse<Object>>> sendMessage(@Query("phone") String phone, @Query("is_voice") String isVoice);

    /**
     * Sends code, phone, id and bank_card_id in that order in the query string. Any of them passed
     * as null is left out.
     */
    @POST("propertyDelivery/checkMessageCode")
    Observable<Response<BaseResponse<Object>>> checkMessageCode(@Query("code") String code, @Query("phone") String phone, @Query("id") String id, @Query("bank_card_id") String bankCardId);


    /**
     * A GET keyed by id that decodes the detail into ExitHomeInfoEntity.
     */
    @GET("propertyDelivery/getCheckoutApplicationDetail")
    Observable<Response<BaseResponse<ExitHomeInfoEntity>>> getCheckoutApplicationDetail(@Query("id") String id);

    /**
     * Each HashMap entry becomes a query parameter, so HashMap iteration order decides their order
     * in the URL. A null key or value makes Retrofit throw IllegalArgumentException when the
     * request is built.
     */
    @POST("propertyDelivery/bankInfoSubmit")
    Observable<Response<BaseResponse<Object>>> bankInfoSubmit(@QueryMap HashMap<String, String> map);


    /**
     * A GET keyed by id that reads the submitted bank details back as BankInfoConfirmEntity.
     */
    @GET("propertyDelivery/bankInfoConfirm")
    Observable<Response<BaseResponse<BankInfoConfirmEntity>>> bankInfoConfirm(@Query("id") String id);

    /**
     * 获取可以直接退房的操作参数
     */
    @POST("Checkout/getCustomerCheckoutParams")
    Observable<Response<BaseResponse<MondifySurrenderSubletCheckResult>>> getCustomerCheckoutParams(@Query("contract_id") String contractId);

    /**
     * 退房申请 -- 中
     */
    @POST("Checkout/getCancelCheckoutParams")
    Observable<Response<BaseResponse<MondifySurrenderSubletCheckResult>>> getCancelCheckoutParams(@Query("checkout_id") int checkout_id);

    /**
     * 取消退房
     */
    @POST("Checkout/cancelCheckout")
    Observable<Response<BaseResponse<Object>>> cancelCheckout(@Query("checkout_id") int checkout_id);


    /**
     * 代签-修改合同
     * @param contractId
     * @return
     * */
    @POST("Checkout/getChangeContractParams")
    Observable<Response<BaseResponse<CheckAgentSubmitModifyContractEntity>>> getChangeContractParams(@Query("contract_id") String contractId);
    /**
     *  查询转租的设置参数（操作按钮）
     * @param contractId
     * @return
     */
    @POST("CheckoutSublet/getSublet")
    Observable<Response<BaseResponse<MondifySurrenderSubletCheckResult>>> getSublet(@Query("contract_id") String contractId);

    /**
     *  转租 第一步
     * @param contractId
     * @return
     */
    @POST("CheckoutSublet/subletUserSubmit")
    Observable<Response<BaseResponse<Object>>> subletUserSubmit(@Query("contract_id") String contractId,@Query("sublet_username") String subletName,@Query("sublet_phone") String subletPhone,@Query("sublet_date") long subletDate,@Query("has_user") int hasUser);


    /**
     *  补充转租信息第二步签名
     * @param contractId
     * @return
     */
    @POST("CheckoutSublet/supplementUserInfo")
    Observable<Response<BaseResponse<Object>>> supplementUserInfo(@Query("contract_id") String contractId,@Query("sublet_username") String subletName,@Query("sublet_phone") String subletPhone);


    /**
     *  获取转租的信息
     * @param contractId
     * @return
     */
    @POST("CheckoutSublet/getSubletDetail")
    Observable<Response<BaseResponse<SubletDetailEntity>>> getSubletDetail(@Query("contract_id") String contractId);
    /**
     *  取消转租
     * @param contractId
     * @return
     */
    @POST("CheckoutSublet/subletCancel")
    Observable<Response<BaseResponse<Object>>> subletCancel(@Query("contract_id") String contractId);

    /**
     * 查询退款记录
     *
     * @param contractId
     * @return
     */

    @POST("Wechatformoveterminal/returnRecord")
    Observable<Response<BaseResponse<List<ReturnMoneyRecordItem>>>> getReturnMoneyRecordList(@Query("contract_id") String contractId);

    /**
     * 获取业主合同详情
     * @param companyId
     * @param contractId
     * @return
     */
    @GET("owners/getOwnersInfo")
    Observable<Response<BaseResponse<HouseOwnerContractDetailEntity>>> getHouseOwnerContractDetail(@Query("company_id") String companyId, @Query("contract_id") String contractId);

    /**
     * 获取业主合同列表
     * @param map
     * @return
     */
    @POST("owners/getContractList")
    Observable<Response<BaseResponse<PageListResponse<HouseOwnerContractListEntity>>>> getHouseOwnerContractList(@QueryMap Map<String,String> map);


    /**
     * 业主代签回调
     */
    @POST("owners/completeTask")
    Observable<Response<BaseResponse<HouseOwnerSignCommitResultEntity>>> signHouseOwnerContract(@QueryMap Map<String,String> map);

    /**
     * 获取业主合同url
     */
    @GET("owners/viewContract")
    Observable<Response<BaseResponse<ViewContractUrlEntity>>> getHouseOwnerViewContractUrl(@Query("company_id") String companyId,@Query("contract_id") String contractId);
    /**
     * Posts to owners/sendEmail, a different path from contract/sendEmail below, and also requires
     * company_id. The email address is sent as a query parameter, not in a body.
     */
    @POST("owners/sendEmail")
    Observable<Response<BaseResponse<Object>>> sendHouseOwnerContractToEmail(@Query("company_id") String companyId,@Query("contract_id") String contractId,@Query("email") String email);

    /**
     * 发送邮箱链接
     */
    @POST("contract/sendEmail")
    Observable<Response<BaseResponse<Object>>> sendEmail(@Query("contract_id") String contractId,@Query("email") String email);

    /**
     * 获取租客合同列表
     * @param cityId
     * @return
     */
    @GET("deal/getContracts")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<PageListResponse<ContractEntity>>>> getMyContracts(@Query("city_id") String cityId);
}
