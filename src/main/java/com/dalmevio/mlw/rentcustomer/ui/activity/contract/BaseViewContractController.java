/*
 * Turns the extras of a contract-viewing Intent into a controller that finishes the signing flow,
 * builds the submit parameters and builds the contract page URL. The static factory reads
 * orderType and picks one of the two nested subclasses. It returns null for any other value, so
 * callers must handle null. The base constructor reads the shared extras and each subclass reads
 * its own. The activity is held only weakly, so finishFlow first checks that it is still alive
 * before it navigates or finishes.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.content.Intent;
import android.text.TextUtils;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.ContractDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.FlatmateInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.event.SignReceiveOrderSuccessEvent;
import com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.pay.OrderPaySuccessActivity;
import com.dalmevio.mlw.rentcustomer.util.activityutils.ActivityUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseViewContractController {
    /**
     * Weak so the controller does not keep a destroyed activity alive; every navigation method
     * re-reads it and bails out if it is gone.
     */
    protected final WeakReference<BaseBaseActivity> activityRef;
    public final int orderType;
    public final String receiveId;
    protected final int lianyouFlag;

    /**
     * Missing extras fall back to -1 for orderType, null for receiveId and 0 for the lianyou flag.
     */
    public BaseViewContractController(BaseBaseActivity activity, Intent intent) {
        this.activityRef = new WeakReference<>(activity);
        this.orderType = intent.getIntExtra("orderType", -1);
        this.receiveId = intent.getStringExtra("receiveId");
        this.lianyouFlag = intent.getIntExtra("ifLianyou", 0);
    }

    /**
     * Reads orderType again rather than from an instance, since none exists yet: 4353 gives a
     * BookingController, 4354 a TenantContractController, and any other value, including the -1
     * default, gives null.
     */
    public static BaseViewContractController create(BaseBaseActivity activity, Intent intent) {
        int orderType = intent.getIntExtra("orderType", -1);
        switch (orderType) {
            case 4353:
                return new BookingController(activity, intent);
            case 4354:
                return new TenantContractController(activity, intent);
            default:
                return null;
        }
    }

    public abstract void finishFlow();

    public abstract Map<String, String> buildParams(String sgin, String code, String deposit);

    public abstract String buildContractUrl();

    /**
     * A null city passes a null name through to ApiConstant together with the lianyou flag.
     */
    public String buildNoticeUrl(CityEntity cityEntity) {
        return ApiConstant.getImportantNoticeUrl(cityEntity == null ? null : cityEntity.getName(), lianyouFlag);
    }

    /**
     * Default of false; neither nested subclass overrides it.
     */
    public boolean isPaymentRequired() {
        return false;
    }

    /**
     * Controller built for orderType 4353; it adds a transfer branch to finishFlow and sends
     * receiveId under the receive_id key.
     */
    public static class BookingController extends BaseViewContractController {
        private final String title;
        private final int needPay;
        private final String personCount;
        private final String reserveType;
        private final String signCode;

        public BookingController(BaseBaseActivity activity, Intent intent) {
            super(activity, intent);
            this.title = intent.getStringExtra("title");
            // A missing need_pay extra defaults to 1, which sends finishFlow down the
            // post-event-and-finish branch.
            this.needPay = intent.getIntExtra("need_pay", 1);
            this.personCount = intent.getStringExtra("personCount");
            this.reserveType = intent.getStringExtra("reserve_type");
            this.signCode = intent.getStringExtra("code");
        }

        @Override
        public void finishFlow() {
            BaseBaseActivity activity = activityRef.get();
            if (activity == null || ActivityUtils.isActivityGone(activity)) {
                return;
            }
            // The transfer check comes first, so a transfer reservation opens the success screen
            // whatever needPay holds.
            if ("transferIntention".equals(reserveType)) {
                OrderPaySuccessActivity.startForTransfer(activity, signCode, title);
            } else if (needPay == 1) {
                // The event is posted before finish() so that subscribers learn of the signed
                // order while this screen closes.
                RxBus.getInstance().post(new SignReceiveOrderSuccessEvent());
                activity.finish();
            } else {
                // The static page index is set before MainActivity is started, so it is already in
                // place when that screen starts.
                MainActivity.pageIndex = 3;
                activity.startActivity2(MainActivity.class);
            }
        }

        @Override
        public Map<String, String> buildParams(String sgin, String code, String deposit) {
            Map<String, String> params = new HashMap<>();
            params.put("receive_id", receiveId);
            params.put("living_person_count", personCount);
            params.put("verify_key", code);
            params.put("verify_code", deposit);
            return params;
        }

        @Override
        public String buildContractUrl() {
            Map<String, String> params = new HashMap<>();
            // The flag is turned into a string by concatenation, e.g. 0 becomes "0", because the
            // map holds strings only.
            params.put("ifLianyou", "" + lianyouFlag);
            return ApiConstant.getViewContractUrl(reserveType, signCode, params);
        }
    }

    /**
     * Controller built for orderType 4354; it finishes like the booking one but without the
     * transfer branch. It sends receiveId as contract_id, plus optional roommate and payment
     * fields.
     */
    public static class TenantContractController extends BaseViewContractController {
        private final String personCount;
        private final FlatmateInfoEntity flatmateInfo;
        private final ContractDetailEntity.PaymentEntity reselectPayment;
        private final int needPay;
        private final String reserveType;
        private final String signCode;

        public TenantContractController(BaseBaseActivity activity, Intent intent) {
            super(activity, intent);
            this.flatmateInfo = (FlatmateInfoEntity) intent.getSerializableExtra("FLATMATE_INFO_ENTITY");
            this.reselectPayment = (ContractDetailEntity.PaymentEntity) intent.getSerializableExtra("reselect_payment");
            this.needPay = intent.getIntExtra("need_pay", 1);
            this.personCount = intent.getStringExtra("personCount");
            this.reserveType = intent.getStringExtra("reserve_type");
            this.signCode = intent.getStringExtra("code");
        }

        @Override
        public void finishFlow() {
            BaseBaseActivity activity = activityRef.get();
            if (activity == null || ActivityUtils.isActivityGone(activity)) {
                return;
            }
            if (needPay == 1) {
                RxBus.getInstance().post(new SignReceiveOrderSuccessEvent());
                activity.finish();
            } else {
                MainActivity.pageIndex = 3;
                activity.startActivity2(MainActivity.class);
            }
        }

        @Override
        public Map<String, String> buildParams(String sgin, String code, String deposit) {
            Map<String, String> params = new HashMap<>();
            params.put("contract_id", receiveId);
            params.put("living_person_count", personCount);
            params.put("verify_key", code);
            params.put("verify_code", deposit);

            // Roommate fields are added only when a flatmate entity came in the Intent.
            if (flatmateInfo != null) {
                params.put("roommates_name", flatmateInfo.name);
                params.put("roommates_card_type", flatmateInfo.card_type);
                params.put("roommates_id_card_no", flatmateInfo.card_num);
                // Nationality is sent only for the two card-type labels listed here; for any other
                // type the key is left out.
                if (TextUtils.equals(flatmateInfo.card_type, "港澳居民来往内地通行证") || TextUtils.equals(flatmateInfo.card_type, "护照")) {
                    params.put("roommates_nation", flatmateInfo.nationality);
                }
                params.put("roommates_tel", flatmateInfo.phone);
                params.put("roommates_relation", flatmateInfo.relationship);
            }
            // Payment fields are added only when a reselected payment was passed; each numeric
            // value becomes a string by concatenation, e.g. a deposit_month of 2 becomes "2".
            if (reselectPayment != null) {
                params.put("deposit_month", reselectPayment.deposit_month + "");
                params.put("price_month", reselectPayment.price_month + "");
                params.put("deal_price", reselectPayment.deal_price + "");
                params.put("price", reselectPayment.price + "");
            }

            return params;
        }

        @Override
        public String buildContractUrl() {
            Map<String, String> params = new HashMap<>();
            params.put("ifLianyou", lianyouFlag + "");
            return ApiConstant.getViewContractUrl(reserveType, signCode, params);
        }
    }
}
