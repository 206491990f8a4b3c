/*
 * Provides repair service orders through one lazily created shared instance. Each method forwards
 * its arguments to a ServiceOrderService endpoint, composes the RxUtil transformer and subscribes
 * the caller's ApiCallBack. As a list repository, its getListData delegates to
 * getServiceOrderList, which filters only by order status. applyOnlineRepair turns a positional
 * argument array into the named form fields that the endpoint takes.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

import com.dalmevio.mlw.rentcustomer.model.RepairGoodsCategoryEntity;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderEntity;
import com.dalmevio.mlw.rentcustomer.model.http.api.ServiceOrderService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Description：保修单 Repository
 */
public class ServiceOrderRepository extends AbsRepository implements AbsListBaseContract.Repository<ServiceOrderEntity> {

    /**
     * Built once in the private constructor from the inherited apiRequestHelper.
     */
    private ServiceOrderService serviceOrderService;

    private ServiceOrderRepository() {
        serviceOrderService = apiRequestHelper.createService(ServiceOrderService.class);
    }

    public static ServiceOrderRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Lazy holder: INSTANCE is created on the first getInstance call, exactly once, through JVM
     * class initialisation.
     */
    private static class SingletonHolder {
        private static final ServiceOrderRepository INSTANCE = new ServiceOrderRepository();
    }

    /**
     * 取消保修单
     */
    public void cancelOrder(String orderId, String companyUserId, ApiCallBack<Object> callBack) {
        serviceOrderService.cancelServiceOrder(orderId, companyUserId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 获取保修单详情
     */
    public void getOrderDetail(String orderId, ApiCallBack<ServiceOrderDetailEntity> callBack) {
        serviceOrderService.getOrderDetail(orderId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 评价保修单
     */
    public void ratingOrder(String orderId, String content, String speed, String professional, String rentLevel, String tag, ApiCallBack<Object> callBack) {
        serviceOrderService.ratingOrder(orderId, content, speed, professional, rentLevel, tag)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 在线报修获取保修单分类选项
     */
    public void getRepairCategoryItems(ApiCallBack<List<RepairGoodsCategoryEntity>> callBack) {
       serviceOrderService.getRepairCategoryItems()
               .compose(RxUtil.getSchedulerTransformer())
               .subscribe(callBack);
    }

    /**
     * 在线报修申请
     */
    public void applyOnlineRepair(ApiCallBack<Object> callBack,String... params) {
        // params is positional and needs at least 16 entries in exactly this order, from index 0
        // as contract_id to index 15 as fault_description_content. Fewer entries throw
        // ArrayIndexOutOfBoundsException before any request is sent, and extra entries are
        // ignored. Swapping two arguments sends their values under the wrong keys with no error.
        HashMap<String,String> map=new HashMap<>();
        map.put("contract_id",params[0]);
        map.put("room_id",params[1]);
        map.put("category",params[2]);
        map.put("item_id",params[3]);
        map.put("item_name",params[4]);
        map.put("functional_area",params[5]);
        map.put("fault_id",params[6]);
        map.put("fault_description",params[7]);
        map.put("appointment_time",params[8]);
        map.put("company_id",params[9]);
        map.put("service_address",params[10]);
        map.put("message",params[11]);
        map.put("fault_images",params[12]);
        map.put("linkman_tel",params[13]);
        map.put("house_id",params[14]);
        map.put("fault_description_content",params[15]);
        serviceOrderService.applyOnlineRepair(map)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * 获取保修单列表
     */
    @Override
    public void getListData(HashMap<String, String> map, ApiCallBack<PageListResponse<ServiceOrderEntity>> apiCallBack) {
        // List screens reach the order list through this override; paging keys in the map are not
        // forwarded.
        getServiceOrderList(map, apiCallBack);
    }

    public void getServiceOrderList(HashMap<String, String> map, ApiCallBack<PageListResponse<ServiceOrderEntity>> callBack) {
        // A null map sends no request and never invokes the callback, so the caller receives no
        // result at all.
        if (null != map) {
            // Only client_order_status is read; if that key is absent, null is passed as the
            // status.
            String status = map.get("client_order_status");
            serviceOrderService.getServiceOrderList(status)
                    .compose(RxUtil.getSchedulerTransformer())
                    .subscribe(callBack);
        }
    }
}
