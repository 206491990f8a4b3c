/*
 * Declares the HTTP endpoints for login, registration, profile edits, identity and bank-card
 * checks, phone-number change, password reset, WeChat binding and smart-lock passwords, and
 * Retrofit builds the working client from it at runtime. Each method returns an RxJava 1
 * Observable of a Retrofit Response around a BaseResponse. Nothing is sent until a subscriber
 * arrives, HTTP error statuses come through as normal emissions to check on the Response, and only
 * transport failures reach onError. Arguments go into the query string via @Query or @QueryMap,
 * except in the @FormUrlEncoded methods, whose @Field values travel in a form body. Paths starting
 * with a slash resolve against the host root instead of the base URL's path.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.CaptchaCheckEntity;
import com.dalmevio.mlw.rentcustomer.model.CardUploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.ChangeCancelAuthCardResultEntity;
import com.dalmevio.mlw.rentcustomer.model.ChangePhoneStatusEntity;
import com.dalmevio.mlw.rentcustomer.model.DoorLockEntity;
import com.dalmevio.mlw.rentcustomer.model.FaceVerifyResultEntity;
import com.dalmevio.mlw.rentcustomer.model.ForgetPasswordCaptchaEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.dalmevio.mlw.rentcustomer.model.LockUpdatePwdEntity;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.model.MergeResultEntity;
import com.dalmevio.mlw.rentcustomer.model.NationalityGroupEntity;
import com.dalmevio.mlw.rentcustomer.model.OccupationEntity;
import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.ProtocolAgreementEntity;
import com.dalmevio.mlw.rentcustomer.model.RegistCheckAuthResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UnbindAuthCardResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyBankCardInfoResult;
import com.dalmevio.mlw.rentcustomer.model.VerifyChangePhoneIdentityEntity;
import com.dalmevio.mlw.rentcustomer.model.WeiXinBindResult;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

//账户相关的接口
public interface UserService {

    /**
     * Phone and password are sent as a form body, not in the URL, and Retrofit leaves out any
     * field whose value is null.
     */
    @FormUrlEncoded
    @POST("account/loginByPwd")
    Observable<Response<BaseResponse<LoginCheckResultEntity>>> loginByPwd(@Field("phone") String phone, @Field("password") String password);

    /**
     * Gives the same result type as loginByPwd, but the phone and the verification key and code go
     * in the query string, and any null one is dropped from the URL.
     */
    @POST("account/loginByCode")
    Observable<Response<BaseResponse<LoginCheckResultEntity>>> captchaLogin(@Query("phone") String phone,
                                                                            @Query("verify_key") String verify_key,
                                                                            @Query("verify_code") String verify_code);

    /**
     * Sends both the current phone and new_phone with a key and code, and answers with a
     * LoginResponse instead of the LoginCheckResultEntity the other logins give, so callers handle
     * a different body type.
     */
    @POST("account/loginChangePhone")
    Observable<Response<BaseResponse<LoginResponse>>> loginChangePhone(@Query("phone") String phone,
                                                                       @Query("new_phone") String new_phone,
                                                                       @Query("verify_key") String verify_key,
                                                                       @Query("verify_code") String verify_code);


    //修改登录密码
    @FormUrlEncoded
    @POST("customer/updatePassword")
    Observable<Response<BaseResponse<Object>>> changPassword(@Field("password") String old_password,
                                                             @Field("new_password") String new_password);

    //注册接口
    @FormUrlEncoded
    @POST("account/register")
    Observable<Response<BaseResponse<LoginResponse>>> createUser(@Field("password") String password,
                                                                 @Field("register_key") String montage_id,
                                                                 @Field("third_key") String three_id);

    //用户退出登录的接口
    @POST("customer/logout")
    Observable<Response<BaseResponse<Object>>> logout();

    //获取用户的详情信息接口
    @GET("/customer/getCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> getCustomerDetail();

    //修改用户头像的接口
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateAvatar(@Query("avatar_uri") String avatarUrl);

    //修改用户昵称的接口
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateNickName(@Query("nick_name") String nickName);

    //修改用户性别的接口
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateSex(@Query("sex") String sex);

    //修改用户职业的接口
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateJob(@Query("profession") String job);

    //修改用户生日的接口
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateBirthday(@Query("birthday") String birthday);

    //修改用户邮箱的接口
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateEmail(@Query("email") String email);

    //批量修改用户详情的接口
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateCustomerDetail(@QueryMap HashMap<String, String> params);


    //获取国籍的分类接口
    @GET("data/nationalities")
    Observable<Response<BaseResponse<List<NationalityGroupEntity>>>> getNationalities();

    //获取职业的分类接口
    @GET("Occupation/getOccupationList")
    Observable<Response<BaseResponse<List<OccupationEntity>>>> getOccupationList();

    //获取验证码的接口
    @Headers("Cache-Control:0")
    @GET("customer/sendVerifyCode")
    Observable<Response<BaseResponse<CaptchaResponse>>> getCaptcha(@Query("phone") String phone, @Query("is_voice") String is_voice);

    //校验验证码的接口
    @POST("customer/checkAccountVerifyCode")
    Observable<Response<BaseResponse<CaptchaCheckEntity>>> checkAccountVerifyCode(@Query("verify_key") String key, @Query("verify_code") String code, @Query("phone") String phone);

    /**
     * ifRent is a primitive int, so it is always in the URL, 0 included, while each String that is
     * null is left out.
     */
    @POST("customer/checkManualChangePhoneApply")
    Observable<Response<BaseResponse<Object>>> checkManualChangePhoneApply(@Query("if_rent") int ifRent,
                                                                           @Query("card_account_name") String card_account_name,
                                                                           @Query("card_type") String card_type,
                                                                           @Query("card_number") String card_number,
                                                                           @Query("card_front_url") String card_front_url,
                                                                           @Query("hold_card_url") String hold_card_url,
                                                                           @Query("nationality") String nationality);

    //上传身份证信息的接口

    @POST("customer/setAccountCardInfo")
    @Deprecated
    Observable<Response<BaseResponse<CardUploadResultEntity>>> setAccountCardInfo(@QueryMap Map<String, String> params);

    @POST("customer/verifyIdCardInfo")
    Observable<Response<BaseResponse<CardUploadResultEntity>>> verifyIdCardInfo(@QueryMap Map<String, String> params);

    /**
     * Has the same map rules and result type as verifyIdCardInfo, posted to the manual-card
     * endpoint.
     */
    @POST("customer/verifyManualCardInfo")
    Observable<Response<BaseResponse<CardUploadResultEntity>>> verifyManualCardInfo(@QueryMap Map<String, String> params);

    @POST("customer/changeSetCardInfo")
    @Deprecated
    Observable<Response<BaseResponse<Object>>> changeSetAccountCardInfo(@QueryMap Map<String, String> params);

    /**
     * The ForMerge card calls return only an Object payload, so success has to be read from the
     * response wrapper and HTTP status, not from a typed result.
     */
    @POST("customer/verifyIdcardInfoForMerge")
    Observable<Response<BaseResponse<Object>>> verifyIdcardInfoForMerge(@QueryMap Map<String, String> params);

    /**
     * The manual-card counterpart of verifyIdcardInfoForMerge, with the same null rules for map
     * entries.
     */
    @POST("customer/verifyManualCardInfoForMerge")
    Observable<Response<BaseResponse<Object>>> verifyManualCardInfoForMerge(@QueryMap Map<String, String> params);


    //设置二要素的密码
    @POST("customer/setSecondStagePassword")
    Observable<Response<BaseResponse<Object>>> setSecondPassword(@Query("second_stage_password") String password);

    //校验二要素的密码
    @POST("customer/checkSecondStagePassword")
    Observable<Response<BaseResponse<Object>>> checkSecondStagePassword(@Query("second_stage_password") String second_stage_password);

    /**
     * Front and back go as query parameters, and a null side is omitted from the URL instead of
     * being sent empty.
     */
    @POST("customer/uploadCardImage")
    Observable<Response<BaseResponse<Object>>> uploadCardImage(@Query("card_front_url") String front, @Query("card_back_url") String back);

    /**
     * The payload is a boxed Boolean, so a caller that unboxes it must check for null first or
     * risk a NullPointerException.
     */
    @POST("customer/validIdCard")
    Observable<Response<BaseResponse<Boolean>>> validIdCard(@Query("card_number") String card_number, @Query("card_account_name") String name);

    /**
     * A deprecated lookup with short parameter keys; ocrIdcard below returns the same
     * OcrIDCardInfoEntity from another endpoint using card_front_url and card_back_url.
     */
    @POST("customer/getIdCardInfo")
    @Deprecated
    Observable<Response<BaseResponse<OcrIDCardInfoEntity>>> getIdCardInfo(@Query("front") String front, @Query("back") String b);

    /**
     * Both sides go in one request and come back parsed into a single OcrIDCardInfoEntity.
     */
    @POST("customer/ocrIdcard")
    Observable<Response<BaseResponse<OcrIDCardInfoEntity>>> ocrIdcard(@Query("card_front_url") String cardFrontUrl, @Query("card_back_url") String cardBackUrl);

    /**
     * Declared as a POST although it fetches data, and it takes a HashMap, so callers must pass
     * that concrete type rather than any Map.
     */
    @POST("customer/getAccountCardInfo")
    Observable<Response<BaseResponse<UserIdCardInfoEntity>>> getAccountCardInfo(@QueryMap HashMap<String, String> params);

    //获取用户识别的结果
    @GET("customer/getUserRecognizeResult")
    @Deprecated
    Observable<Response<BaseResponse<UserAuthenticationResultEntity>>> getUserRecognizeResult();

    //根据任务ID获取任务执行的结果
    @GET("customer/getRealnameResult")
    Observable<Response<BaseResponse<UserAuthenticationResultEntity>>> getRealnameResult(@Query("task_id") String task_id);

    //把bankInfo的信息存入列表的接口
    @POST("customer/verifyBankCardInfo")
    Observable<Response<BaseResponse<VerifyBankCardInfoResult>>> verifyBankCardInfo(@Query("bank_card_number") String bank_card_number,
                                                                                    @Query("bank_name") String bank_name,
                                                                                    @Query("bank_address") String bank_address,
                                                                                    @Query("bank_card_phone") String bank_card_phone,
                                                                                    @Query("add_to_list") int add_to_list);

    /**
     * Extends verifyBankCardInfo with the account holder's name and ID number. add_to_list is an
     * int, so it is always sent, while a null String is dropped.
     */
    @POST("customer/verifyBankCardInfoForMerge")
    Observable<Response<BaseResponse<VerifyBankCardInfoResult>>> verifyBankCardInfoForMerge(@Query("account_name") String account_name,
                                                                                    @Query("id_card_number") String id_card_number,
                                                                                    @Query("bank_card_number") String bank_card_number,
                                                                                    @Query("bank_name") String bank_name,
                                                                                    @Query("bank_address") String bank_address,
                                                                                    @Query("bank_card_phone") String bank_card_phone,
                                                                                    @Query("add_to_list") int add_to_list);

    //用户提交信息后的最终校验
    @POST("customer/confirmBankCardInfo")
    Observable<Response<BaseResponse<Object>>> confirmBankCardInfo(@Query("verify_code") String code, @Query("verify_key") String key,
                                                                   @Query("log_id") int log_id);

    //用户提交信息后的最终校验
    @POST("customer/confirmBankCardInfoForMerge")
    Observable<Response<BaseResponse<MergeResultEntity>>> confirmBankCardInfoForMerge(@Query("verify_code") String code, @Query("verify_key") String key,
                                                                   @Query("log_id") int log_id);

    /**
     * Sends one image reference and gets a FaceVerifyResultEntity; the merge variant below returns
     * a MergeResultEntity instead.
     */
    @POST("customer/verifyFace")
    Observable<Response<BaseResponse<FaceVerifyResultEntity>>> verifyFace(@Query("image_url") String imageUrl);

    /**
     * Shares its result type with confirmBankCardInfoForMerge, so both merge steps yield a
     * MergeResultEntity.
     */
    @POST("customer/verifyFaceForMerge")
    Observable<Response<BaseResponse<MergeResultEntity>>> verifyFaceForMerge(@Query("image_url") String imageUrl);

    /**
     * type is a primitive int and is always sent, whereas a null verify_code or phone is left out
     * of the URL.
     */
    @POST("customer/verifyChangePhoneCode")
    Observable<Response<BaseResponse<Object>>> verifyChangePhoneCode(@Query("type") int type, @Query("verify_code") String verify_code, @Query("phone") String phone);

    /**
     * is_voice is an int here but a String in getCaptcha and getForgetPasswordCaptcha, so the same
     * query key takes different Java types depending on the method.
     */
    @POST("customer/sendChangePhoneCode")
    Observable<Response<BaseResponse<Object>>> sendChangePhoneCode(@Query("type") int type, @Query("phone") String phone, @Query("is_voice") int is_voice);

    /**
     * type and value are sent in a form body, not the URL, and how value is read depends on the
     * type sent with it.
     */
    @FormUrlEncoded
    @POST("customer/verifyChangePhoneIdentity")
    Observable<Response<BaseResponse<VerifyChangePhoneIdentityEntity>>> verifyCardNumOrPassword(@Field("type") int type, @Field("value") String value);

    /**
     * Returns a ProtocolAgreementEntity; the paired confirmAgreement below also uses GET and
     * carries no parameters.
     */
    @GET("customer/checkAgreement")
    Observable<Response<BaseResponse<ProtocolAgreementEntity>>> checkAgreement();

    @GET("customer/confirmAgreement")
    Observable<Response<BaseResponse<Object>>> confirmAgreement();

    /**
     * Despite the method name, this is a GET whose only input is the phone number.
     */
    @GET("customer/changePhoneClear")
    Observable<Response<BaseResponse<Object>>> resetChangePhoneCount(@Query("phone") String phone);

    /**
     * This overload and the next hit the same endpoint. The no-argument form sends no id at all,
     * while the int form always sends one, even 0.
     */
    @GET("customer/getChangePhoneApply")
    Observable<Response<BaseResponse<ChangePhoneStatusEntity>>> getChangePhoneApply();

    @GET("customer/getChangePhoneApply")
    Observable<Response<BaseResponse<ChangePhoneStatusEntity>>> getChangePhoneApply(@Query("id") int id);

    /**
     * The payload is a List of HouseKeeper, so callers must treat an empty list and a null payload
     * as separate cases.
     */
    @GET("housekeeper/myHouseKeeper")
    Observable<Response<BaseResponse<List<HouseKeeper>>>> getMyAgentList();

    //智能门锁的接口
    @GET("smartlock/getLockInfo")
    Observable<Response<BaseResponse<DoorLockEntity>>> getLockInfo();

    /**
     * The lock's password-change fields travel as query parameters built from the map, and a null
     * key or value makes Retrofit throw while building the request.
     */
    @POST("smartlock/updatePwd")
    Observable<Response<BaseResponse<LockUpdatePwdEntity>>> updatePwd(@QueryMap HashMap<String, String> hashMap);

    /**
     * The fixed Cache-Control header is added to every request of this method, as on getCaptcha,
     * and is_voice is a String here.
     */
    @GET("account/checkForgotAccountByCode")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<ForgetPasswordCaptchaEntity>>> getForgetPasswordCaptcha(@Query("phone") String phone, @Query("is_voice") String is_voice);

    /**
     * Has the same header and result type as getForgetPasswordCaptcha, but sends only the phone.
     */
    @GET("account/checkForgotAccountByCard")
    @Headers("Cache-Control:0")
    Observable<Response<BaseResponse<ForgetPasswordCaptchaEntity>>> checkForgotAccountByCard(@Query("phone") String phone);

    /**
     * Shares its result type with verifyCardNumOrPassword, but sends the phone and card number as
     * query parameters rather than a form body.
     */
    @POST("account/checkForgotAccountCard")
    Observable<Response<BaseResponse<VerifyChangePhoneIdentityEntity>>> checkForgotAccountCard(@Query("phone") String phone, @Query("card_number") String card_number);

    /**
     * The order of code and key differs across this interface. For example, unbindCard and
     * confirmBankCardInfo take the code first, while checkAccountVerifyCode and
     * changeSecondPassword take the key first. Since both are Strings, a swap still compiles and
     * sends each value under the other's name.
     */
    @POST("customer/unbindCard")
    Observable<Response<BaseResponse<UnbindAuthCardResultEntity>>> unbindCard(@Query("verify_code") String code, @Query("verify_key") String key);

    /**
     * Takes the same code-then-key pair as unbindCard but returns a
     * ChangeCancelAuthCardResultEntity.
     */
    @POST("customer/cancelCard")
    Observable<Response<BaseResponse<ChangeCancelAuthCardResultEntity>>> changeCancelCard(@Query("verify_code") String code, @Query("verify_key") String key);

    /**
     * A GET with no parameters that returns only an Object payload.
     */
    @GET("customer/cancelChangePhoneManualApply")
    Observable<Response<BaseResponse<Object>>> cancelChangePhoneManualApply();

    /**
     * Sends the new second-stage password with a key, code and phone, while setSecondPassword
     * sends the password alone.
     */
    @POST("customer/resetSecondStagePassword")
    Observable<Response<BaseResponse<Object>>> changeSecondPassword(@Query("verify_key") String key, @Query("verify_code") String code,
                                                           @Query("phone") String phone, @Query("second_stage_password") String second_stage_password);

    /**
     * This check and the next take only a phone and return an Object payload, so their outcome is
     * read from the wrapper and HTTP status.
     */
    @POST("customer/checkUnbindPhone")
    Observable<Response<BaseResponse<Object>>> checkUnbindPhone(@Query("phone") String phone);

    @POST("customer/checkChangeCardPhone")
    Observable<Response<BaseResponse<Object>>> checkChangeCardPhone(@Query("phone") String phone);

    //微信注册相关的接口
    @POST("account/registerCheckCard")
    Observable<Response<BaseResponse<RegistCheckAuthResultEntity>>> registerCheckCard(@Query("register_key") String register_key, @Query("card_number") String card_number,
                                                                                      @Query("third_key") String third_key);
    /**
     * Exchanges a code for a WeiXinBindResult. checkLoginWay also takes a code, but posts it to
     * account/loginByWechat and gets a LoginCheckResultEntity back.
     */
    @POST("Wechatformoveterminal/getWechatUserInfo")
    Observable<Response<BaseResponse<WeiXinBindResult>>> getWechatUserInfo(@Query("code") String code);

    /**
     * Logs in with only the register_key, the same query key that registerCheckCard and
     * thirdBindPhone send.
     */
    @POST("account/loginByKey")
    Observable<Response<BaseResponse<LoginResponse>>> loginByKey(@Query("register_key") String register_key);

    /**
     * Sends the register_key together with a phone and a verification key and code, all in the
     * query string, and returns the same result type as the other logins.
     */
    @POST("account/thirdBindPhone")
    Observable<Response<BaseResponse<LoginCheckResultEntity>>> thirdBindPhone(@Query("phone") String phone, @Query("register_key") String register_Key,
                                                                              @Query("verify_key") String verify_key, @Query("verify_code") String verify_code);

    /**
     * Form-encoded like loginByPwd, it takes only a phone and a new password, with no verification
     * code in the request.
     */
    @FormUrlEncoded
    @POST("account/forgotPasswordByCard")
    Observable<Response<BaseResponse<LoginResponse>>> forgotPasswordByCard(@Field("phone") String phone, @Field("password") String password);

    /**
     * The method name differs from the path. It sends the code as a query parameter and returns
     * the same LoginCheckResultEntity as the password and code logins.
     */
    @POST("account/loginByWechat")
    Observable<Response<BaseResponse<LoginCheckResultEntity>>> checkLoginWay(@Query("code") String code);

    /**
     * The form-encoded reset that needs a code: the phone, new password, verify_key and
     * verify_code all go in the body, and null ones are omitted.
     */
    @FormUrlEncoded
    @POST("account/forgotPasswordByCode")
    Observable<Response<BaseResponse<LoginResponse>>> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                                                    @Field("verify_key") String verify_key, @Field("verify_code") String verify_code);

    /**
     * Takes no arguments and returns only an Object payload, so the customer is not named anywhere
     * in the request.
     */
    @POST("Wechatformoveterminal/unbindWechatConnection")
    Observable<Response<BaseResponse<Object>>> unbindWechatConnection();
}
