/*
 * Backs the appointment list tabs: it fetches pages of appointments filtered by reserve status and
 * cancels a single appointment, both through the shared HouseRepository. The base class's
 * two-argument loadData throws, so callers use the three-argument form with the tab flag.
 * Cancelling shows a loading state; on success it hides it, posts to this instance's
 * cancelAppointmentResult and sets the static needRefresh so every tab reloads. Each request
 * callback is registered with addSubscription.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.appointment;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseListViewModel;
import com.dalmevio.mlw.rentcustomer.model.AppointmentHouseEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.model.source.HouseRepository;

import java.util.HashMap;

public class AppointmentViewModel extends BaseListViewModel<AppointmentHouseEntity> {
    /**
     * Static and shared by all instances; MyAppointmentActivity also sets it to force a reload.
     */
    public static UnStickLiveData<Boolean> needRefresh = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> cancelAppointmentResult = new UnStickLiveData<>();
    private HouseRepository houseRepository;

    public AppointmentViewModel() {
        houseRepository = HouseRepository.getInstance();
    }

    @Override
    public void loadData(boolean isRefresh, boolean isLoadMore) {
        throw new UnsupportedOperationException();
    }

    public void cancelAppointment(String id) {
        // Loading is shown before the request starts.
        showLoadingResult.setValue(true);
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse baseResponse) {
                errorMessageResult.setValue(baseResponse.getDesc());
            }

            @Override
            public void onSuccess(Object o) {
                showLoadingResult.setValue(false);
                cancelAppointmentResult.setValue(true);
                needRefresh.setValue(true);
            }
        };
        houseRepository.cancelAppointment(id, getCityId(), apiCallBack);
        addSubscription(apiCallBack);
    }

    public void loadData(boolean isRefresh, boolean isLoadMore, boolean isUnfinished) {
        HashMap<String, String> params = new HashMap<>();
        // The base class builds the paging callback from the refresh and load-more flags; a null
        // callback ends the call with no request.
        ApiCallBack<PageListResponse<AppointmentHouseEntity>> loadPaingCallback = getLoadPaingCallback(isRefresh, isLoadMore, params);
        if (loadPaingCallback == null) {
            return;
        }
        // "0" asks for unfinished appointments and "1" for finished ones.
        params.put("reserve_status", isUnfinished ? "0" : "1");
        houseRepository.getAppointmentHouseList(params, loadPaingCallback);
        addSubscription(loadPaingCallback);
    }
}
