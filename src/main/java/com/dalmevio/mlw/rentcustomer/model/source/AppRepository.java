/*
 * Serves the app's general data: bills, payment orders, coupons, home content, cities, search,
 * banners and bank cards. Each remote method takes an AppService call, composes RxUtil's scheduler
 * transformer and subscribes the caller's ApiCallBack, so results arrive only through that
 * callback and nothing is returned. Home content and the city list are also kept as JSON in the
 * shared ACache under "main_data" and "city_list". saveMainDataToNative and saveCities write them
 * off-thread, and getMain and getNativeCityData read them back synchronously. The chosen city
 * lives in SPManager under "current_city", and changing it also moves the push tag from the old
 * city to the new one.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.component.jpush.JPushHelper;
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
import com.dalmevio.mlw.rentcustomer.model.builder.JsonString;
import com.dalmevio.mlw.rentcustomer.model.http.api.AppService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.MainResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.response.SearchResponse;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppRepository extends AbsRepository {

    private AppService appService;

    /**
     * Returns the one shared instance. The holder class is initialised on the first call, so the
     * repository and its AppService are built lazily, and JVM class initialisation makes that
     * creation happen once.
     */
    public static AppRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AppRepository() {
        super();
        // The AbsRepository constructor run by super() has already set apiRequestHelper, so
        // createService can be called here.
        appService = apiRequestHelper.createService(AppService.class);
    }

    private static class SingletonHolder {
        private static final AppRepository INSTANCE = new AppRepository();
    }

    /**
     * Pattern for every remote method below: the service builds the request observable, the shared
     * transformer is composed in, and subscribing the callback starts the request. Success and
     * failure are reported only to callBack.
     */
    public void getHeaderData(String rentId, ApiCallBack<BillHeaderEntity> callBack) {
        appService.getBillHeaderData(rentId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void orderPre(String couponId, String contractId, ApiCallBack<OrderPreEntity> callBack) {
        appService.orderPre(couponId, contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void calculateCoupon(String couponId, String orderId, ApiCallBack<CalculateCouponResultEntitiy> callBack) {
        appService.calculateCoupon(couponId, orderId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Sends the pre-order id to the service's selfCallback endpoint; the result is typed as
     * Object.
     */
    public void payZero(String orderPreId, ApiCallBack<Object> callBack) {
        appService.selfCallback(orderPreId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getResult(String id, String payNumber, ApiCallBack<PaymentResultInquiryEntity> callBack) {
        appService.getResult(id, payNumber)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * May deliver twice. A cached copy is parsed and handed to onSuccess synchronously on the
     * caller's thread, and then the network request still runs and reports to the same callback.
     * With an empty cache only the network result arrives. cityId is used only for the network
     * call, so the cached copy is whatever saveMainDataToNative last stored, whichever city it was
     * for.
     */
    public void getMain(String cityId, ApiCallBack<MainResponse> callBack) {
        String main = mACache.getAsString("main_data");
        if (!StringUtil.isBlank(main)) {
            MainResponse mainResponse = gson.fromJson(main, MainResponse.class);
            callBack.onSuccess(mainResponse);
        }
        appService.getHomeContent(cityId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getCostPaymentOrder(String id, ApiCallBack<ContractOrderCostDetailEntity> callBack) {
        appService.getCostPaymentOrder(id)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getPayingPaymentOrder(HashMap<String, String> params, ApiCallBack<PageListResponse<BillEntity>> callBack) {
        appService.getPendingBillList(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getMainCouponInfo(String id, ApiCallBack<MainCouponInfoEntity> callBack) {
        appService.getMainCouponInfo(id)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void receiveMainCoupons(String id, String couponId, ApiCallBack<Object> callBack) {
        appService.receiveMainCoupons(id, couponId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getCouponHistoryList(ApiCallBack<CouponListEntity> callBack) {
        appService.getCouponHistoryList()
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * The third service argument is always passed as null here.
     */
    public void getCouponList(String sign, String cityId, ApiCallBack<CouponListEntity> callBack) {
        appService.getCouponList(sign, cityId, null)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getOpenScreen(ApiCallBack<OpenScreenEntity> callBack) {
        appService.getOpenScreen()
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getCompleteSearchInfo(String keyword, String cityId, ApiCallBack<SearchResponse> callBack) {
        appService.getCompleteSearchInfo(keyword, cityId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getMyBannerList(ApiCallBack<List<MyBannerEntity>> callBack) {
        appService.getMyBannerList()
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getCityData(ApiCallBack<List<CityEntity>> callBack) {
        appService.getCityData()
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void addCustomerBank(String name, String location, String address, String number, String mobile, String idCard, ApiCallBack<Object> callBack) {
        appService.addCustomerBank(name, location, address, number, mobile, idCard)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void checkBankCard(String name, String idCard, String cardNumber, String mobile, String realName, ApiCallBack<VerifyBankCardInfoResult> callBack) {
        appService.checkBankCard(name, idCard, cardNumber, mobile, realName)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void delCustomerBankCard(int id, ApiCallBack<Object> callBack) {
        appService.delCustomerBankCard(id)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * The checkout flag becomes the query value "checkout" when true and null when false.
     */
    public void getCustomerBankList(ApiCallBack<List<BankCardBean>> callBack, boolean checkout) {
        appService.getCustomerBankList(checkout? "checkout": null)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Reads the previous city before overwriting it, because after putObject getCurrentCity would
     * return the new one and the old city's push tag could not be switched off. city must be
     * non-null since its id is read. On a first save the old id passed is null.
     */
    public void saveCurrentCity(CityEntity city) {
        CityEntity oldCity = getCurrentCity();
        String oldCityId = null;
        if (oldCity == null) {
            oldCityId = null;
        } else {
            oldCityId = oldCity.getId();
        }
        JPushHelper.getInstance().switchCityTag(App.getInstance(), oldCityId, city.getId());
        mSPManager.putObject("current_city", city);
    }
    /**
     * Returns null when no city has been stored; saveCurrentCity and getCityId both handle that
     * case.
     */
    public CityEntity getCurrentCity() {
        return mSPManager.getObject("current_city", CityEntity.class);
    }

    /**
     * Falls back to the fixed id "12" when no city is stored or its id is blank. For example, a
     * stored city with id "" yields "12".
     */
    public String getCityId() {
        CityEntity entity = getInstance().getCurrentCity();
        if (entity != null &&
                !StringUtil.isBlank(entity.getId())) {
            return entity.getId();
        }
        return "12";
    }

    /**
     * Returns an empty string when no location city is stored.
     */
    public String getLocationCity() {
        return mSPManager.getString("location_city", "");
    }

    /**
     * Fire-and-forget: serialisation and the cache write run on Schedulers.io() and nothing reports
     * completion. A getMain call made right after may still read the earlier copy.
     */
    public void saveMainDataToNative(MainResponse result) {
        // Gson serialisation inside map runs on the io thread chosen by subscribeOn, not on the
        // caller's thread.
        Observable.just(result)
                .subscribeOn(Schedulers.io())
                .map(new Func1<MainResponse, String>() {
                    @Override
                    public String call(MainResponse data) {
                        return gson.toJson(data);
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        // Stores under the same key that getMain reads, wrapped in JsonString for
                        // ACache.putJson.
                        mACache.putJson("main_data", new JsonString(data));
                    }
                });
    }

    public void saveCities(List<CityEntity> entities) {
        // Same fire-and-forget shape as saveMainDataToNative: serialising the list and writing
        // "city_list" both happen inside the io-thread action, and no caller is told when it
        // finishes.
        Observable.just(entities)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<CityEntity>>() {
                    @Override
                    public void call(List<CityEntity> entities) {
                        mACache.putJson("city_list", new JsonString(gson.toJson(entities)));
                    }
                });

    }

    /**
     * Cache-first without refresh: a non-blank "city_list" is parsed and returned synchronously
     * and no network call is made. Only an empty cache falls through to getCityData, whose result
     * is not written back here, so saveCities must be called to fill the cache.
     */
    public void getNativeCityData(ApiCallBack<List<CityEntity>> callBack) {
            String destString = mACache.getAsString("city_list");
            if (!StringUtil.isBlank(destString)) {
                // The anonymous TypeToken subclass keeps the generic List<CityEntity> type, which
                // Gson needs to build CityEntity elements rather than generic maps.
                Type t = new TypeToken<List<CityEntity>>() {
                }.getType();
                List<CityEntity> entityList = gson.fromJson(destString, t);
                callBack.onSuccess(entityList);
                return;
            }
            getCityData(callBack);
    }

    /**
     * Checks only for a non-null, non-empty string and does not parse the JSON.
     */
    public boolean isLocalCitySaved() {
        String destString = mACache.getAsString("city_list");
        if (destString != null && !destString.isEmpty()) {
            return true;
        }
        return false;
    }

    public void myPending(ApiCallBack<MyPendingEntity> callBack) {
        appService.myPending()
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }
}
