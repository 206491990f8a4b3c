package com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel;

import androidx.lifecycle.UnStickLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.CalculateCouponResultEntitiy;
import com.dalmevio.mlw.rentcustomer.model.ContractCostOrderIdEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractOrderCostDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.OrderPreEntity;
import com.dalmevio.mlw.rentcustomer.model.PaymentResultInquiryEntity;
import com.dalmevio.mlw.rentcustomer.model.event.SignReceiveOrderSuccessEvent;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;

/**
 * Backs the deposit / cost order payment screen: loads the payment order of a contract or of a
 * single cost, applies coupons and pre-orders the payment. A signed contract (posted as
 * SignReceiveOrderSuccessEvent) is passed on through signResult.
 */
public class ContractDepositOrderDetailViewModel extends BaseViewModel {
    public final UnStickLiveData<Boolean> signResult = new UnStickLiveData<>();
    public final UnStickLiveData<String> generateContractCostOrderResult = new UnStickLiveData<>();
    public final UnStickLiveData<ContractOrderCostDetailEntity> getContractPaymentOrderDetailResult = new UnStickLiveData<>();
    public final UnStickLiveData<ContractOrderCostDetailEntity> getCostPaymentOrderDetailResult = new UnStickLiveData<>();
    public final UnStickLiveData<OrderPreEntity> goPayPreCheckResult = new UnStickLiveData<>();
    public final UnStickLiveData<Boolean> payZeroResult = new UnStickLiveData<>();
    public final UnStickLiveData<PaymentResultInquiryEntity> checkPaymentResultResult = new UnStickLiveData<>();
    public final UnStickLiveData<CalculateCouponResultEntitiy> calculateCouponResult = new UnStickLiveData<>();

    private final ContractRepository contractRepository = ContractRepository.getInstance();
    private final AppRepository appRepository = AppRepository.getInstance();

    /**
     * Coupon figures of a payment order: the number of usable coupons and the preselected one.
     */
    public static class CouponInfo {
        public int couponCount;
        public String couponId;
        public float couponPrice;
    }

    public ContractDepositOrderDetailViewModel() {
        addSubscription(RxBus.getInstance()
                .toObservable(SignReceiveOrderSuccessEvent.class)
                .subscribe(event -> signResult.setValue(true)));
    }

    /**
     * 合同首付款订单详情；payment 为重新选择的付款方式，为 null 时只按合同查询
     */
    public void getContractPaymentOrderDetail(String contractId, ContractDetailEntity.PaymentEntity payment) {
        showLoadingResult.setValue(true);
        ApiCallBack<ContractOrderCostDetailEntity> apiCallBack = new ApiCallBack<ContractOrderCostDetailEntity>() {
            @Override
            public void onSuccess(ContractOrderCostDetailEntity data) {
                showLoadingResult.setValue(false);
                getContractPaymentOrderDetailResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        if (payment == null) {
            contractRepository.getContractPaymentOrder(contractId, 0, 0, 0, null, apiCallBack);
        } else {
            contractRepository.getContractPaymentOrder(contractId, payment.deposit_month, payment.price_month,
                    payment.deal_price, payment.title, apiCallBack);
        }
        addSubscription(apiCallBack);
    }

    /**
     * 为单项费用生成支付订单，结果为支付订单号
     */
    public void generateContractCostOrder(String costId) {
        showLoadingResult.setValue(true);
        ApiCallBack<ContractCostOrderIdEntity> apiCallBack = new ApiCallBack<ContractCostOrderIdEntity>() {
            @Override
            public void onSuccess(ContractCostOrderIdEntity data) {
                showLoadingResult.setValue(false);
                generateContractCostOrderResult.setValue(data.payment_order_id);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        contractRepository.setContractCostOrder(costId, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void getCostPaymentOrderDetail(String costId) {
        showLoadingResult.setValue(true);
        ApiCallBack<ContractOrderCostDetailEntity> apiCallBack = new ApiCallBack<ContractOrderCostDetailEntity>() {
            @Override
            public void onSuccess(ContractOrderCostDetailEntity data) {
                showLoadingResult.setValue(false);
                getCostPaymentOrderDetailResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        appRepository.getCostPaymentOrder(costId, apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * 支付前预下单；couponId 为 null 时不使用优惠券
     */
    public void goPayPreCheck(String orderId, String couponId) {
        showLoadingResult.setValue(true);
        ApiCallBack<OrderPreEntity> apiCallBack = new ApiCallBack<OrderPreEntity>() {
            @Override
            public void onSuccess(OrderPreEntity data) {
                showLoadingResult.setValue(false);
                // "0" opens the cashier url and "66" asks for the zero-amount payment; any other
                // code shows its message.
                if ("0".equals(data.sub_code) || "66".equals(data.sub_code)) {
                    goPayPreCheckResult.setValue(data);
                } else {
                    errorMessageResult.setValue(data.sub_msg);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        appRepository.orderPre(orderId, couponId, apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * 0元支付
     */
    public void payZero(String orderId) {
        showLoadingResult.setValue(true);
        ApiCallBack<Object> apiCallBack = new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                showLoadingResult.setValue(false);
                payZeroResult.setValue(true);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        appRepository.payZero(orderId, apiCallBack);
        addSubscription(apiCallBack);
    }

    public void checkPaymentResult(String orderId) {
        showLoadingResult.setValue(true);
        ApiCallBack<PaymentResultInquiryEntity> apiCallBack = new ApiCallBack<PaymentResultInquiryEntity>() {
            @Override
            public void onSuccess(PaymentResultInquiryEntity data) {
                showLoadingResult.setValue(false);
                checkPaymentResultResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        appRepository.getResult(orderId, null, apiCallBack);
        addSubscription(apiCallBack);
    }

    /**
     * 计算优惠券抵扣后的金额；couponId 为 null 时按不使用优惠券计算
     */
    public void calculateCoupon(String orderId, String couponId) {
        showLoadingResult.setValue(true);
        ApiCallBack<CalculateCouponResultEntitiy> apiCallBack = new ApiCallBack<CalculateCouponResultEntitiy>() {
            @Override
            public void onSuccess(CalculateCouponResultEntitiy data) {
                showLoadingResult.setValue(false);
                calculateCouponResult.setValue(data);
            }

            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        appRepository.calculateCoupon(orderId, couponId, apiCallBack);
        addSubscription(apiCallBack);
    }

    public CouponInfo getCouponInfo(ContractOrderCostDetailEntity entity) {
        CouponInfo info = new CouponInfo();
        info.couponCount = entity.coupon_count;
        info.couponId = entity.coupon_id;
        info.couponPrice = entity.coupon_price;
        return info;
    }
}
