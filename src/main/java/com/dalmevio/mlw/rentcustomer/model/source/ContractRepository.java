/*
 * Wraps ContractService for tenancy contracts and house-owner contracts: details, SMS and email
 * checks, signing, payment and cost orders, bank-card details, checkout and sublet. Most methods
 * pass their arguments straight to one service call, compose RxUtil's scheduler transformer and
 * subscribe the caller's ApiCallBack, which is the only place results and errors arrive. A few
 * methods first build a request map, turning argument names into the server's keys. getListData
 * makes the contracts list usable by the generic list contract, and SignContractEntity is a plain
 * holder for signing form values.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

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
import com.dalmevio.mlw.rentcustomer.model.http.api.ContractService;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;
import com.dalmevio.mlw.rentcustomer.presenter.contract.AbsListBaseContract;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic list repository over ContractsListEntity. The other list types here (ContractEntity,
 * house-owner contracts, bills) have their own methods and cannot be reached through getListData.
 */
public class ContractRepository extends AbsRepository implements AbsListBaseContract.Repository<ContractsListEntity> {

    private ContractService contractService;

    /**
     * Returns the single shared instance from the holder class, created on the first call together
     * with its ContractService.
     */
    public static ContractRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ContractRepository() {
        super();
        contractService = apiRequestHelper.createService(ContractService.class);
    }

    private static class SingletonHolder {
        private static final ContractRepository INSTANCE = new ContractRepository();
    }

    /**
     * Fetch pattern shared by the methods below: build the service observable, compose the
     * scheduler transformer, then subscribe callBack, which also starts the request.
     */
    public void getContractDetail(String id, ApiCallBack<ContractDetailEntity> callBack) {
        contractService.getContractDetail(id)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Forwards contract id, locale, code and phone in that order. All four are Strings, so the
     * order must match the service's parameters.
     */
    public void checkMessageCode(String contractId, String locale, String code, String phone, ApiCallBack<Object> callBack) {
        contractService.checkMessageCode(contractId, locale, code, phone)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * The map holds Object values, so the three int amounts are sent as numbers alongside the
     * String fields. Payment terms are sent only when payment_desc is non-blank. With payment_desc
     * "" the map is just {contract_id}, and deposit_month, price_month and deal_price are dropped
     * even when non-zero.
     */
    public void getContractPaymentOrder(String contract_id, int deposit_month, int price_month, int deal_price, String payment_desc, ApiCallBack<ContractOrderCostDetailEntity> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("contract_id", contract_id);
        if (!StringUtil.isBlank(payment_desc)) {
            params.put("deposit_month", deposit_month);
            params.put("price_month", price_month);
            params.put("deal_price", deal_price);
            params.put("payment_desc", payment_desc);
        }

        contractService.getContractPaymentOrder(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Sends the user id as given to getMyContracts; the page holds ContractEntity rather than
     * ContractsListEntity.
     */
    public void getMyContractList(String userId, ApiCallBack<PageListResponse<ContractEntity>> callBack) {
        contractService.getMyContracts(userId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Looks up by card number alone and reports a BankNameEntity.
     */
    public void getBankCardInfo(String cardNo, ApiCallBack<BankNameEntity> callBack) {
        contractService.getBankCardInfo(cardNo)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void cancelContract(String id, ApiCallBack<Object> callBack) {
        contractService.cancelContract(id)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getContracts(HashMap<String, String> params, ApiCallBack<PageListResponse<ContractsListEntity>> callBack) {
        contractService.getContracts(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Delegates to getContracts with the map unchanged.
     */
    @Override
    public void getListData(HashMap<String, String> params,ApiCallBack<PageListResponse<ContractsListEntity>> callBack) {
        getContracts(params,callBack);
    }

    public void confirmPropertyDelivery(String contractId, ApiCallBack<Object> callBack) {
        contractService.confirmPropertyDelivery(contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Calls the service's getChangeContractParams endpoint and reports a
     * CheckAgentSubmitModifyContractEntity.
     */
    public void checkAgentSubmitModifyContract(String contractId, ApiCallBack<CheckAgentSubmitModifyContractEntity> callBack) {
        contractService.getChangeContractParams(contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }
    /**
     * Maps arguments to server keys: contract_id becomes "id", name becomes "bank_username",
     * province becomes "bank_address", card_number becomes "bank_card_no" and mobile becomes
     * "bank_tel"; bank_name keeps its key. Null arguments are put as null values, not skipped.
     */
    public void bankInfoSubmit(String contract_id,String name, String bank_name, String province, String card_number, String mobile, ApiCallBack<Object> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", contract_id);
        params.put("bank_username", name);
        params.put("bank_name", bank_name);
        params.put("bank_address", province);
        params.put("bank_card_no", card_number);
        params.put("bank_tel", mobile);
        contractService.bankInfoSubmit(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Reads back through the bankInfoConfirm endpoint with the given id.
     */
    public void getLastSubmitBankCardInfo(String id, ApiCallBack<BankInfoConfirmEntity> callBack) {
        contractService.bankInfoConfirm(id)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Sends only phone and code, unlike checkMessageCode, which also sends contract id and locale.
     */
    public void checkCode(String phone, String code, ApiCallBack<Object> callBack) {
        contractService.checkCode(phone, code)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Sends the caller's map unchanged; unlike signHouseOwnerContract, it builds nothing itself.
     */
    public void signContract(Map<String, String> params, ApiCallBack<Object> callBack) {
        contractService.signContract(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * The self flag is sent as "1" for true and "0" for false.
     */
    public void sendMessage(String contract_id, boolean self, ApiCallBack<Object> callBack) {
        contractService.sendMessage(contract_id, self ? "1" : "0")
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void sendEmail(String contract_id, String email, ApiCallBack<Object> callBack) {
        contractService.sendEmail(contract_id, email)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Needs both contractId and companyId, like the other house-owner contract calls.
     */
    public void getHouseOwnerViewContractUrl(String contractId, String companyId, ApiCallBack<ViewContractUrlEntity> callBack) {
        contractService.getHouseOwnerViewContractUrl(contractId, companyId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void supplementUserInfo(String contractId, String email, String phone, ApiCallBack<Object> callBack) {
        contractService.supplementUserInfo(contractId, email, phone)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }
    public void sendHouseOwnerContractToEmail(String contractId, String companyId, String email, ApiCallBack<Object> callBack) {
        contractService.sendHouseOwnerContractToEmail(contractId, companyId, email)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }


    /**
     * Builds the signing map with beginDate sent under "agent_start". Every value is put even when
     * null or empty, so the map always has six entries and any presence checks are left to
     * callers.
     */
    public void signHouseOwnerContract(String companyId, String contractId, String beginDate, String verifyKey, String verifyCode, String phone, ApiCallBack<HouseOwnerSignCommitResultEntity> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", companyId);
        params.put("contract_id", contractId);
        params.put("agent_start", beginDate);
        params.put("verify_key", verifyKey);
        params.put("verify_code", verifyCode);
        params.put("phone", phone);
        contractService.signHouseOwnerContract(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }


    /**
     * Forwards the paging and filter map straight to the service; this list is not the one
     * getListData serves.
     */
    public void getHouseOwnerContractList(Map<String, String> params, ApiCallBack<PageListResponse<HouseOwnerContractListEntity>> callBack) {
        contractService.getHouseOwnerContractList(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getHouseOwnerContractDetail(String companyId, String contractId, ApiCallBack<HouseOwnerContractDetailEntity> callBack) {
        contractService.getHouseOwnerContractDetail(companyId, contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Reports the same check-result type as the checkout-parameter calls.
     */
    public void getSublet(String contractId, ApiCallBack<MondifySurrenderSubletCheckResult> callBack) {
        contractService.getSublet(contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * checkoutTime is forwarded as a long without conversion; getCheckoutAmount takes its date the
     * same way.
     */
    public void submitCheckout(String contractId, String checkoutType, long checkoutTime, ApiCallBack<Object> callBack) {
        contractService.submitCheckout(contractId, checkoutType, checkoutTime)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getCheckoutDetail(String checkoutId, ApiCallBack<CheckoutDetailEntity> callBack) {
        contractService.getCheckoutDetail(checkoutId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getCheckoutAmount(String contractId, String checkType, long checkoutDate, ApiCallBack<CheckoutDetailEntity> callBack) {
        contractService.getCheckoutAmount(contractId, checkType, checkoutDate)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Takes the checkout id as an int, while getCheckoutDetail takes it as a String; both forward
     * it unchanged.
     */
    public void cancelCheckout(int checkoutId, ApiCallBack<Object> callBack) {
        contractService.cancelCheckout(checkoutId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getCheckoutApplicationDetail(String contractId, ApiCallBack<ExitHomeInfoEntity> callBack) {
        contractService.getCheckoutApplicationDetail(contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * subletCancel and getSubletDetail take a sublet id, not a contract id.
     */
    public void subletCancel(String subletId, ApiCallBack<Object> callBack) {
        contractService.subletCancel(subletId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getSubletDetail(String subletId, ApiCallBack<SubletDetailEntity> callBack) {
        contractService.getSubletDetail(subletId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * contractId is an int here but a String in getCustomerCheckoutParams, though both report
     * MondifySurrenderSubletCheckResult.
     */
    public void getCancelCheckoutParams(int contractId, ApiCallBack<MondifySurrenderSubletCheckResult> callBack) {
        contractService.getCancelCheckoutParams(contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    public void getCustomerCheckoutParams(String contract_id, ApiCallBack<MondifySurrenderSubletCheckResult> callBack) {
        contractService.getCustomerCheckoutParams(contract_id)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Returns a paged BillEntity list selected by the caller's map; this is separate from
     * getListData.
     */
    public void getContractCostOrder(HashMap<String, String> params, ApiCallBack<PageListResponse<BillEntity>> callBack) {
        contractService.getContractCostOrder(params)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * amounts is a single pre-built String passed unchanged, so its format is set by the caller.
     * The reply is a ContractCostOrderIdEntity.
     */
    public void setContractCostOrder(String amounts, ApiCallBack<ContractCostOrderIdEntity> callBack) {
        contractService.setContractCostOrder(amounts)
                .compose(RxUtil.getSchedulerTransformer())
        .subscribe(callBack);
    }
    /**
     * Forwards the five sublet values by position; subletTime and subletCount keep their long and
     * int types.
     */
    public void subletUserSubmit(String data, String subletDate, String amount, long subletTime, int subletCount, ApiCallBack<Object> callBack) {
        contractService.subletUserSubmit(data, subletDate, amount, subletTime, subletCount)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }

    /**
     * Mutable holder for signing form values, with public fields and a no-arg constructor. As a
     * static nested class it can be created without a repository. The repository methods shown do
     * not take it; signContract uses a String map.
     */
    public static class SignContractEntity {
        public String contract_id;
        public int price;
        public int deal_price;
        public int deposit_month;
        public int price_month;
        public String living_person_count;
        public String flatmate_name;
        public String flatmate_phone;
        public String flatmate_nationality;
        public String flatmate_relationship;
        public String verify_key;
        public String verify_code;
        public String flatmate_card_type;
        public String flatmate_card_num;
        public boolean needReselectPayment;
        public boolean hasFlatmate;

        public SignContractEntity() {
        }
    }

    /**
     * Returns a plain list of ReturnMoneyRecordItem rather than a paged response.
     */
    public void getReturnMoneyRecordList(String contractId, ApiCallBack<List<ReturnMoneyRecordItem>> callBack) {
        contractService.getReturnMoneyRecordList(contractId)
                .compose(RxUtil.getSchedulerTransformer())
                .subscribe(callBack);
    }
}
