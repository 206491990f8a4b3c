/*
 * Wraps the account, login, identity and door-lock calls of the user API, and keeps the logged-in
 * user's local state. Each network method passes its arguments, sometimes first packed into a
 * HashMap of form fields, to a UserService call. It applies RxUtil's scheduler transformer and
 * subscribes the caller's ApiCallBack, so results arrive only through that callback and the method
 * itself returns void. Local state is split across mSPManager keys ("token", "user",
 * "hasSettingSecondPassword", "sp_key_id_card_info"), the RequestParamKeeper token and
 * Constants.userAvatarUrl. saveNativeUserInfo(token, entity) and removeAllNativeLoginUserInfo
 * write and clear that state as a pair. One shared instance is reached through getInstance().
 */
package com.dalmevio.mlw.rentcustomer.model.source;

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
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.api.UserService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;
import com.m7.imkfsdk.common.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;

/**
 * apiRequestHelper and mSPManager are not declared here, so they come from the superclass.
 */
public class UserRepository extends AbsRepository {

    /**
     * Built once, when the single instance is constructed; the superclass constructor has already
     * run, so the inherited apiRequestHelper is set up before this initializer calls it.
     */
    private UserService userService = apiRequestHelper.createService(UserService.class);

    /**
     * Private so that SingletonHolder makes the only instance.
     */
    private UserRepository() {
    }

    /**
     * Holder idiom: INSTANCE is created the first time this runs, when the JVM initializes
     * SingletonHolder, and class initialization is serialized by the JVM, so concurrent first
     * calls still share one object.
     */
    public static UserRepository getInstance() {
        return UserRepository.SingletonHolder.INSTANCE;
    }

    /**
     * The boolean is sent as a string: true becomes "1", false becomes "0".
     */
    public void getCaptcha(String phone, boolean isvoice, ApiCallBack<CaptchaResponse> callback) {
        userService.getCaptcha(phone, isvoice ? "1" : "0").compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void checkAccountVerifyCode(String mobile, String code, String type, ApiCallBack<CaptchaCheckEntity> callBack) {
        userService.checkAccountVerifyCode(mobile, code, type).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void loginByPwd(String mobile, String password, ApiCallBack<LoginCheckResultEntity> callBack) {
        userService.loginByPwd(mobile, password).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * Only the open id goes to checkLoginWay; if that id still needs a phone, wechatBindPhoneLogin
     * sends it together with mobile, unionid and code.
     */
    public void loginByWeixin(String open_id, ApiCallBack<LoginCheckResultEntity> callBack) {
        userService.checkLoginWay(open_id).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void wechatBindPhoneLogin(String openId, String mobile, String unionid, String code, ApiCallBack<LoginCheckResultEntity> callBack) {
        userService.thirdBindPhone(openId, mobile, unionid, code).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void loginByKey(String token, ApiCallBack<LoginResponse> callBack) {
        userService.loginByKey(token).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * The password is sent together with the captcha in the same request.
     */
    public void captchaLogin(String mobile, String captcha, String password, ApiCallBack<LoginCheckResultEntity> callBack) {
        userService.captchaLogin(mobile, captcha, password).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void createUser(String mobile, String captcha,String serial, ApiCallBack<LoginResponse> callBack) {
        userService.createUser(mobile, captcha,serial).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void getOccupationList(ApiCallBack<List<OccupationEntity>> callBack) {
        userService.getOccupationList().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void getNationalities(ApiCallBack<List<NationalityGroupEntity>> callBack) {
        userService.getNationalities().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * verifyIdCardInfo and verifyManualCardInfo take the same Map and return the same
     * CardUploadResultEntity type.
     */
    @Deprecated
    public void setAccountCardInfo(Map<String, String> params, ApiCallBack<CardUploadResultEntity> callBack) {
        userService.setAccountCardInfo(params).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * An empty map means no "book_id" is sent; getClearTextAccountCardInfo below uses the same
     * endpoint but adds that key.
     */
    public void getAccountCardInfo(ApiCallBack<UserIdCardInfoEntity> callBack) {
        userService.getAccountCardInfo(new HashMap<String, String>()).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void getClearTextAccountCardInfo(String uuid, ApiCallBack<UserIdCardInfoEntity> callBack) {
        // The uuid goes under "book_id"; a null uuid is still put, because HashMap accepts null
        // values.
        HashMap<String, String> params = new HashMap<>();
        params.put("book_id", uuid);
        userService.getAccountCardInfo(params).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void getOcrIdCardInfo(String url, String id, ApiCallBack<OcrIDCardInfoEntity> callBack) {
        userService.ocrIdcard(url, id).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void forgotPasswordByCard(String card, String password, ApiCallBack<LoginResponse> callBack) {
        userService.forgotPasswordByCard(card, password).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * isReset is forwarded as an int without checks; confirmBankCardInfoForMerge takes the same
     * three values but returns a MergeResultEntity.
     */
    public void confirmBankCardInfo(String cardNo, String mobile, int isReset, ApiCallBack<Object> callBack) {
        userService.confirmBankCardInfo(cardNo, mobile, isReset).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void confirmAgreement(ApiCallBack<Object> callBack) {
        userService.confirmAgreement().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * Forwards to the service method spelled changPassword.
     */
    public void changePassword(String originPwd, String newPwd, ApiCallBack<Object> callBack) {
        userService.changPassword(originPwd,newPwd).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void getMyAgentList(ApiCallBack<List<HouseKeeper>> callBack){
        userService.getMyAgentList().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * Same boolean-to-string mapping as getCaptcha: true is "1", false is "0".
     */
    public void getForgetPasswordCaptcha(String phone, boolean isvoice, ApiCallBack<ForgetPasswordCaptchaEntity> callBack) {
        userService.getForgetPasswordCaptcha(phone, isvoice ? "1" : "0").compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void checkForgotAccountByCard(String cardNo, ApiCallBack<ForgetPasswordCaptchaEntity> callBack) {
        userService.checkForgotAccountByCard(cardNo).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void registerCheckCard(String cardNo, String name, String birthday, ApiCallBack<RegistCheckAuthResultEntity> callBack) {
        userService.registerCheckCard(cardNo, name, birthday).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void unbindCard(String cardNo, String idCard, ApiCallBack<UnbindAuthCardResultEntity> callBack) {
        userService.unbindCard(cardNo, idCard).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void changeCancelCard(String cardNo, String idCard, ApiCallBack<ChangeCancelAuthCardResultEntity> callBack) {
        userService.changeCancelCard(cardNo, idCard).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * Calls the resetPassword endpoint; newPwd and confirmPwd are both sent and are not compared
     * here.
     */
    public void changeUserPwd(String mobile, String captcha, String newPwd, String confirmPwd, ApiCallBack<LoginResponse> callBack) {
        userService.resetPassword(mobile, captcha, newPwd, confirmPwd).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void resetChangePhoneCount(String mobile, ApiCallBack<Object> callBack) {
        userService.resetChangePhoneCount(mobile).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * Overload that sends a type; the one below calls the service with no argument.
     */
    public void getChangePhoneApply(int type, ApiCallBack<ChangePhoneStatusEntity> callBack) {
        userService.getChangePhoneApply(type).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void getChangePhoneApply(ApiCallBack<ChangePhoneStatusEntity> callBack) {
        userService.getChangePhoneApply().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void cancelChangePhoneManualApply(ApiCallBack<Object> callBack) {
        userService.cancelChangePhoneManualApply().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * Unlike getCaptcha, the voice flag is sent as an int: true is 1, false is 0.
     */
    public void sendChangePhoneCode(int type, String phone, boolean isVoice, ApiCallBack<Object> callBack) {
        userService.sendChangePhoneCode(type, phone, isVoice ? 1 : 0).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * The service takes code before phone, so the arguments are passed in a different order from
     * this method's own parameters.
     */
    public void verifyChangePhoneCode(int type, String phone, String code, ApiCallBack<Object> callback) {
        userService.verifyChangePhoneCode(type, code, phone).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    /**
     * The fetched UserEntity is not stored here; callers that want it saved use
     * saveNativeUserInfo(entity).
     */
    public void getUserDetail(ApiCallBack<UserEntity> callback) {
        userService.getCustomerDetail().compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    /**
     * mobile, code, token and password are forwarded in this order, with no checks here.
     */
    public void changeSecondPassword(String mobile, String code, String token, String password, ApiCallBack<Object> callback) {
        userService.changeSecondPassword(mobile, code, token, password).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    /**
     * All seven fields are forwarded in this order.
     */
    public void checkManualChangePhoneApply(int apply_type, String name, String idcard_num, String phone, String password, String property_address, String company_id, ApiCallBack<Object> callback) {
        userService.checkManualChangePhoneApply(apply_type, name, idcard_num, phone, password, property_address, company_id).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }


    public void getLockInfo(ApiCallBack<DoorLockEntity> callBack){
        userService.getLockInfo().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * params is positional and needs at least seven entries in this order: lock_type, room_id,
     * lock_id, end_date, property_address, company_id, pwd. With six entries, params[6] throws
     * ArrayIndexOutOfBoundsException before any request is made. Entries past the seventh are
     * ignored.
     */
    public void updatePwd(ApiCallBack<LockUpdatePwdEntity> callBack, String... params){
        HashMap<String, String> map = new HashMap<>();
        map.put("lock_type", params[0]);
        map.put("room_id", params[1]);
        map.put("lock_id", params[2]);
        map.put("end_date", params[3]);
        map.put("property_address", params[4]);
        map.put("company_id", params[5]);
        map.put("pwd", params[6]);
        userService.updatePwd(map).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public OcrIDCardInfoEntity getNativeIDCardInfo() {
        // Reads under the same key literal that saveIDCardInfo and removeIDCardInfo use; all three
        // must change together.
        return mSPManager.getObject("sp_key_id_card_info", OcrIDCardInfoEntity.class);
    }

    public void saveIDCardInfo(OcrIDCardInfoEntity idCardInfo) {
        String key = "sp_key_id_card_info";
        mSPManager.putObject(key, idCardInfo);
    }

    public void removeIDCardInfo() {
        String key = "sp_key_id_card_info";
        mSPManager.remove(key);
    }

    /**
     * Undoes saveNativeUserInfo(token, entity): the in-memory token, the stored token, the stored
     * user, the stored ID card info and Constants.userAvatarUrl. "hasSettingSecondPassword" is not removed
     * here; the next saveNativeUserInfo(token, entity) overwrites it.
     */
    public void removeAllNativeLoginUserInfo() {
        RequestParamKeeper.getInstance().clearToken();
        mSPManager.remove("token");
        mSPManager.remove("user");
        // Reuses removeIDCardInfo, so the ID-card key is removed the same way as in a direct call.
        removeIDCardInfo();
        Constants.userAvatarUrl = null;
    }

    public Observable<UserEntity> getNativeUserInfo() {
        // The stored object is read when this method is called, not when the Observable is
        // subscribed, so a later subscriber gets the value from call time.
        return Observable.just(mSPManager.getObject("user", UserEntity.class));
    }

    public void saveNativeUserInfo(String token, UserEntity entity) {
        // entity is dereferenced first, so a null entity throws before the token or stored data
        // are touched.
        Constants.userAvatarUrl = entity.getAvatar_url();
        // The old in-memory token is cleared before the new one is set, and the same token is then
        // written under "token" so removeAllNativeLoginUserInfo can remove it.
        RequestParamKeeper.getInstance().clearToken();
        RequestParamKeeper.getInstance().initToken(token);
        mSPManager.putValue("token", token);
        mSPManager.putObject("user", entity);
        // Stored under the key that getUserHasSecondStagePassword reads and
        // setUserHasSecondStagePassword overwrites.
        mSPManager.putValue("hasSettingSecondPassword", entity.getHas_second_stage_password());
    }

    /**
     * Updates only the stored user and Constants.userAvatarUrl. The token and "hasSettingSecondPassword" stay
     * as they are, so this does not stand in for the login save above.
     */
    public void saveNativeUserInfo(UserEntity entity) {
        // Same null behaviour as the login save: a null entity throws here before the stored user
        // changes.
        Constants.userAvatarUrl = entity.getAvatar_url();
        mSPManager.putObject("user", entity);
    }

    //修改头像
    public void updateAvatar(String base64, ApiCallBack<UserEntity> callBack) {
        // The image data goes under the "avatar_uri" field of the shared updateCustomerDetail
        // request.
        HashMap<String, String> hashMap=new HashMap<>();
        hashMap.put("avatar_uri",base64);
        updateCustomerDetail(hashMap,callBack);
    }

    //修改昵称
    public void updateNickname(String nickname, ApiCallBack<UserEntity> callBack) {
        // Sent as "nick_name" through updateCustomerDetail.
        HashMap<String, String> hashMap=new HashMap<>();
        hashMap.put("nick_name",nickname);
        updateCustomerDetail(hashMap,callBack);
    }

    //修改性别
    public void updateSex(String sex, ApiCallBack<UserEntity> callBack) {
        // Sex, birthday and job use their own endpoints instead of the updateCustomerDetail map.
        userService.updateSex(sex).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    //修改生日
    public void updateBirthday(String birthday, ApiCallBack<UserEntity> callBack) {
        userService.updateBirthday(birthday).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    //修改邮箱
    public void updateEmail(String email, ApiCallBack<UserEntity> callBack) {
        HashMap<String, String> hashMap=new HashMap<>();
        // Sent as "email" through updateCustomerDetail; QualificationInfo sends the same field.
        hashMap.put("email",email);
        updateCustomerDetail(hashMap,callBack);
    }

    //修改职业
    public void updateJob(String job, ApiCallBack<UserEntity> callBack) {
        userService.updateJob(job).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void QualificationInfo(String profession, String companyName, String companyAddress, String email, String contactsName, String contactsPhone, String contactsRelation, ApiCallBack<UserEntity> callBack) {
        // All seven fields go in one updateCustomerDetail request; null arguments are put as null
        // values rather than left out.
        HashMap<String, String> hashMap=new HashMap<>();
        hashMap.put("contacts_name",contactsName);
        hashMap.put("contacts_phone",contactsPhone);
        hashMap.put("contacts_relation",contactsRelation);
        hashMap.put("email",email);
        hashMap.put("profession",profession);
        hashMap.put("company_name",companyName);
        hashMap.put("company_address",companyAddress);
        updateCustomerDetail(hashMap,callBack);
    }


    /**
     * Shared by updateAvatar, updateNickname, updateEmail and QualificationInfo; the returned
     * UserEntity goes only to the callback and is not saved locally.
     */
    private void updateCustomerDetail(HashMap<String,String> map, ApiCallBack<UserEntity> callBack) {
        userService.updateCustomerDetail(map).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }
    // 设置二阶段密码
    public void setSecondPassword(String password, ApiCallBack<Object> callback) {
        // Sets the second-stage password on the server only; the local "hasSettingSecondPassword"
        // flag changes only through setUserHasSecondStagePassword or the login save.
        userService.setSecondPassword(password).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    /**
     * Same Map and result type as verifyIdCardInfo but a different endpoint;
     * changeSetAccountCardInfo chooses between the merge versions of these two.
     */
    public void verifyManualCardInfo(Map<String, String> params, ApiCallBack<CardUploadResultEntity> callBack) {
        userService.verifyManualCardInfo(params).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void verifyIdCardInfo(Map<String, String> params, ApiCallBack<CardUploadResultEntity> callBack) {
        userService.verifyIdCardInfo(params).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void uploadCardImage(String url, String type, ApiCallBack<Object> callBack) {
        userService.uploadCardImage(url, type).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void getUserRecognizeResult(ApiCallBack<UserAuthenticationResultEntity> callBack) {
        // Passing null means no request id; getUserRecognizeResultFromNotify calls the same
        // endpoint with an id.
        userService.getRealnameResult(null).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void getUserRecognizeResultFromNotify(String requestId, ApiCallBack<UserAuthenticationResultEntity> callBack) {
        userService.getRealnameResult(requestId).compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void checkForgotAccountCard(String name, String card_num, ApiCallBack<VerifyChangePhoneIdentityEntity> callback) {
        userService.checkForgotAccountCard(name, card_num).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    /**
     * type and value are forwarded together; this method does not check which kind of value type
     * selects.
     */
    public void verifyCardNumOrPassword(int type, String value, ApiCallBack<VerifyChangePhoneIdentityEntity> callback) {
        userService.verifyCardNumOrPassword(type, value).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void verifyBankCardInfo(String name, String identity_num, String bank_card_num, String captcha, boolean captcha_sent, ApiCallBack<VerifyBankCardInfoResult> callback) {
        // The flag goes through a string and Integer.parseInt, so the sent int is 1 when
        // captcha_sent is true and 0 otherwise, e.g. true → "1" → 1.
        String allowSentCaptcha = "0";
        if (captcha_sent) {
            allowSentCaptcha = "1";
        }
        userService.verifyBankCardInfo(name, identity_num, bank_card_num, captcha, Integer.parseInt(allowSentCaptcha)).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void checkSecondStagePassword(String password, ApiCallBack<Object> callback) {
        userService.checkSecondStagePassword(password).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void unbindWeiXin(ApiCallBack<Object> callback) {
        userService.unbindWechatConnection().compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    /**
     * The code is sent to getWechatUserInfo, and the result comes back as WeiXinBindResult.
     */
    public void bindWeiXin(String code, ApiCallBack<WeiXinBindResult> callback) {
        userService.getWechatUserInfo(code).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void checkAgreement(ApiCallBack<ProtocolAgreementEntity> callBack) {
        userService.checkAgreement().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    public void confirmBankCardInfoForMerge(String cardNo, String mobile, int isReset, ApiCallBack<MergeResultEntity> callback) {
        userService.confirmBankCardInfoForMerge(cardNo, mobile, isReset).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void verifyBankCardInfoForMerge(String name, String identity_num, String bank_card_num, String mobile, String captcha, String captchaType, boolean captcha_token, ApiCallBack<VerifyBankCardInfoResult> callback) {
        // captcha_token becomes the last int argument: true is 1, false is 0.
        int sendSmsCaptchaTemp = captcha_token ? 1 : 0;
        userService.verifyBankCardInfoForMerge(name, identity_num, bank_card_num, mobile, captcha, captchaType, sendSmsCaptchaTemp).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void verifyFaceForMerge(String face_url, ApiCallBack<MergeResultEntity> callback) {
        // Same face_url input as verifyFace, but a merge endpoint and a MergeResultEntity result.
        userService.verifyFaceForMerge(face_url).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void verifyFace(String face_url, ApiCallBack<FaceVerifyResultEntity> callback) {
        userService.verifyFace(face_url).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void validIdCard(String name, String idcard, ApiCallBack<Boolean> callback) {
        userService.validIdCard(name, idcard).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    /**
     * Overwrites the flag that saveNativeUserInfo(token, entity) writes at login.
     */
    public void setUserHasSecondStagePassword(String value) {
        mSPManager.putValue("hasSettingSecondPassword", value);
    }

    public String getUserHasSecondStagePassword() {
        // Passes "" as the default for the flag.
        return mSPManager.getString("hasSettingSecondPassword", "");
    }

    public void loginChangePhone(String phone, String token, String captcha, String name, ApiCallBack<LoginResponse> callback) {

        // Arguments go to the service in the same order as received.
        userService.loginChangePhone(phone, token, captcha, name).compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void changeSetAccountCardInfo(boolean business_card_type, Map<String, String> params, ApiCallBack<Object> callback) {
        // Both endpoints return the same Response<BaseResponse<Object>> type, so one compose and
        // subscribe handles either branch.
        Observable<Response<BaseResponse<Object>>> observable;
        // true selects the manual-card merge check, false the ID-card merge check, both with the
        // same params map.
        if (business_card_type) {
            observable = userService.verifyManualCardInfoForMerge(params);
        } else {
            observable = userService.verifyIdcardInfoForMerge(params);
        }
        observable.compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    public void checkUnbindPhone(String unbindPhone, boolean unbind, ApiCallBack<Object> callback) {
        Observable<Response<BaseResponse<Object>>> observable;
        // true sends the phone to checkUnbindPhone, false sends the same phone to
        // checkChangeCardPhone.
        if (unbind) {
            observable = userService.checkUnbindPhone(unbindPhone);
        } else {
            observable = userService.checkChangeCardPhone(unbindPhone);
        }
        observable.compose(RxUtil.getSchedulerTransformer()).subscribe(callback);
    }

    /**
     * Not touched until getInstance runs, so the repository and its UserService are not built
     * earlier.
     */
    private static class SingletonHolder {
        private static final UserRepository INSTANCE = new UserRepository();
    }
}
