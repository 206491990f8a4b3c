/*
 * Serves rental-listing data through one shared instance. Most methods pass their arguments to a
 * HouseService endpoint built from the inherited apiRequestHelper, compose the shared RxUtil
 * transformer and subscribe the caller's ApiCallBack. The search filter config also has a local
 * cache. saveSearchConfigToNative writes a version, a city id and JSON under three keys, and
 * getSearchConfig reads them back before it falls back to the network. getListData chooses between
 * the favorites endpoint and the filtered-list endpoint.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

import com.dalmevio.mlw.rentcustomer.model.AppointmentHouseEntity;
import com.dalmevio.mlw.rentcustomer.model.BrowsingHouseHistoryEntity;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.StringResult;
import com.dalmevio.mlw.rentcustomer.model.builder.JsonString;
import com.dalmevio.mlw.rentcustomer.model.filter.FilterConfigEntity;
import com.dalmevio.mlw.rentcustomer.model.http.api.HouseService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.DataCodeResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description：房源 Repository
 */
public class HouseRepository extends AbsRepository implements AbsListBaseContract.Repository<RentHouseListEntity> {

    /**
     * Created once in the private constructor from the inherited apiRequestHelper; every network
     * call in this class goes through it.
     */
    private HouseService houseService;

    private HouseRepository() {
        houseService = apiRequestHelper.createService(HouseService.class);
    }

    public static HouseRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * ensures it is constructed only once, even when the first calls are concurrent.
     */
    private static class SingletonHolder {
        private static final HouseRepository INSTANCE = new HouseRepository();
    }

    @Override
    public void getListData(HashMap<String, String> params,
                            ApiCallBack<PageListResponse<RentHouseListEntity>> apiCallBack) {
        // A non-blank lastId routes to the favorites endpoint, which receives only city_id, page,
        // page_size and lastId, so any other filter keys are dropped. Otherwise the whole map goes
        // to the filtered house list.
        if (!StringUtil.isBlank((String) params.get("lastId")))
            getRentRoomFavorite(
                    (String) params.get("city_id"),(String) params.get("page")
                    , (String) params.get("page_size"), (String) params.get("lastId")
                    , apiCallBack);
        else
            getFilterHouseList(params,apiCallBack);
    }

    /**
     * 根据城市id获取当前筛选条件
     *
     * @param cityId   城市id
     * @param callBack 回调
     */
    public void getSearchConfig(final String cityId, final ApiCallBack<FilterConfigEntity> callBack) {
        // Cached data is reused only for the same app version name. A missing or different stored
        // version clears the city id and the data, so the lookup below misses and the network is
        // used.
        String dataVersion = mACache.getAsString("search_data_version");
        if (!CommonUtil.getVersionName().equals(dataVersion)) {
            mACache.remove("search_data_city_id");
            mACache.remove("search_data");
        }
        String searchDataCityId = mACache.getAsString("search_data_city_id");
        // Only one city's config is kept, so a different cityId skips the cache entirely.
        if (!StringUtil.isBlank(searchDataCityId) && searchDataCityId.equals(cityId))
            Observable.just(mACache.getAsString("search_data"))
                    .map(new Func1<String, FilterConfigEntity>() {
                        @Override
                        public FilterConfigEntity call(String searchDataEntityString) {
                            // Returning null here is not an error; it steers the subscriber below
                            // to the network path.
                            if (StringUtil.isBlank(searchDataEntityString))
                                return null;
                            return gson.fromJson(searchDataEntityString
                                    , FilterConfigEntity.class);
                        }
                    })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<FilterConfigEntity>() {
                        // The map runs on the io scheduler and this call runs on the Android main
                        // thread, so a cache hit reaches callBack.onSuccess on the main thread. A
                        // null result re-enters the network path instead.
                        @Override
                        public void call(FilterConfigEntity postConfigEntity) {
                            if (null != postConfigEntity)
                                callBack.onSuccess(postConfigEntity);
                            else
                                getSearchConfigFromNetWork(cityId, callBack);
                        }
                    });
        else {
            getSearchConfigFromNetWork(cityId, callBack);
        }
    }

    /**
     * The network result is not stored here; a caller must pass it to saveSearchConfigToNative for
     * getSearchConfig to find it next time.
     */
    private void getSearchConfigFromNetWork(final String cityId, final ApiCallBack<FilterConfigEntity> callBack) {
        houseService.getSearchConfig(cityId)
                .compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }

    /**
     * Writes the three keys that getSearchConfig checks and stamps the current version name, so
     * the entry stays valid until that name changes. A previous city's entry is overwritten.
     */
    public void saveSearchConfigToNative(String cityId, FilterConfigEntity searchDataEntity) {
        JsonString jsonString = new JsonString(gson.toJson(searchDataEntity));
        mACache.putString("search_data_version", CommonUtil.getVersionName());
        mACache.putString("search_data_city_id", cityId);
        mACache.putJson("search_data", jsonString);
    }

    /**
     * 添加或取消收藏
     */
    public void addOrCancelCollect(String houseId, String collectType, ApiCallBack<DataCodeResponse> callBack) {
        houseService.addOrCancelCollect(houseId, collectType)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 获取房源详情
     */
    public void getHouseDetail(String roomId, String houseId, ApiCallBack<RentDetailEntity> callBack) {
        houseService.getHouseDetail(roomId, houseId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 筛选房源
     */
    public void getFilterHouseList(Map<String, String> map, ApiCallBack<PageListResponse<RentHouseListEntity>> callBack) {
        houseService.getRentRoomList(map)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void addHouseBrowsingHistory(String houseId, String roomId, ApiCallBack<BrowsingHouseHistoryEntity> callBack) {
        houseService.addHouseBrowsingHistory(houseId, roomId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 取消预约
     */
    public void cancelAppointment(String roomId, String houseId, ApiCallBack<Object> callBack) {
        houseService.cancelAppointment(roomId, houseId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Reached from getListData when lastId is set; it returns the same PageListResponse type as
     * getFilterHouseList, so list screens can use either source.
     */
    public void getRentRoomFavorite(String cityId, String page, String pageSize, String lastId, ApiCallBack<PageListResponse<RentHouseListEntity>> callBack) {
        houseService.getRentRoomFavorite(cityId, page, pageSize, lastId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getAppointmentHouseList(Map<String, String> map, ApiCallBack<PageListResponse<AppointmentHouseEntity>> callBack) {
        houseService.getAppointmentHouseList(map)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void appointToVisit(String roomId, String houseId, long date, long time, ApiCallBack<StringResult> callBack) {
        houseService.appointToVisit(roomId, houseId, date, time)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void clearBrowsingHistory(ApiCallBack<Object> callBack) {
        houseService.clearBrowsingHistory().compose(RxUtil.getSchedulerTransformer()).subscribe(callBack);
    }


}
