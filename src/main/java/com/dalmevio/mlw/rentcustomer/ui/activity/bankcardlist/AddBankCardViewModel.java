/*
 * Backs the add-bank-card screen: each public method starts one request and publishes the outcome
 * on a MutableLiveData that the activity observes. Every method except getPhone first sets
 * showLoadingResult to true. Its ApiCallBack clears that flag on both success and error, and on
 * failure it posts the response description to errorMessageResult. Each callback or subscription
 * is handed to addSubscription. The activity calls checkRecognized first,
 * getPlaintextUserIdCardInfo from its result, simpleChackBankCardInfo on card number input, and
 * checkBankCardInfo followed by addBankCard on submit.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist;

import androidx.lifecycle.MutableLiveData;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseViewModel;
import com.dalmevio.mlw.rentcustomer.model.BankNameEntity;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.VerifyBankCardInfoResult;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.model.source.ContractRepository;
import com.dalmevio.mlw.rentcustomer.model.source.UserRepository;

import rx.functions.Action1;

public class AddBankCardViewModel extends BaseViewModel {

    /**
     * Recognized account; when it arrives, the activity fills its fields and requests the
     * plaintext ID info.
     */
    public final MutableLiveData<UserAuthenticationResultEntity> checkRecognizedResult=new MutableLiveData<>();

    /**
     * Plaintext ID info, which the activity checks against the account's card type before keeping
     * it.
     */
    public final MutableLiveData<UserIdCardInfoEntity> getPlaintextUserIdCardInfoResult=new MutableLiveData<>();

    /**
     * Server verdict on the bank card; the activity calls addBankCard only when it reports
     * success.
     */
    public final MutableLiveData<VerifyBankCardInfoResult> checkBankCardInfoResult=new MutableLiveData<>();


    /**
     * Set only to true, on a successful add; errors go to errorMessageResult instead.
     */
    public final MutableLiveData<Boolean> addResult=new MutableLiveData<>();



    /**
     * Filled only by getPhone, from locally stored user info.
     */
    public final MutableLiveData<String> phone =new MutableLiveData<>();


    /**
     * Bank lookup result for a card number; the activity uses it only when it is a debit card.
     */
    public final MutableLiveData<BankNameEntity> simpleChackBankCardResult=new MutableLiveData<>();

    private AppRepository appRepository;
    private UserRepository userRepository;
    private ContractRepository contractRepository;
    /**
     * Fetches the three repositories through their getInstance accessors.
     */
    public AddBankCardViewModel() {

        this.appRepository = AppRepository.getInstance();
        this.userRepository = UserRepository.getInstance();
        this.contractRepository = ContractRepository.getInstance();
    }


    public void addBankCard(String cardName,String cardNumber,String bankInfo,String bankName,String extra,String phone){

        showLoadingResult.setValue(true);

        ApiCallBack<Object> apiCallBack=new ApiCallBack<Object>() {
            @Override
            public void onError(BaseResponse response) {
                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }

            @Override
            public void onSuccess(Object result) {

                showLoadingResult.setValue(false);
                addResult.setValue(true);
            }
        };
        // The repository takes the arguments in a different order. As the activity calls it,
        // bankInfo carries the bank card number, cardName the account name, and cardNumber the
        // holder's ID number.
        appRepository.addCustomerBank(bankInfo,bankName,extra,cardName,phone,cardNumber,apiCallBack);
        addSubscription(apiCallBack);
    }


    public void checkBankCardInfo(String cardNumber,String cardUserName,String bankPhone,String cardId,String bankName){


        showLoadingResult.setValue(true);

        ApiCallBack<VerifyBankCardInfoResult> verifyBankCardInfoResultApiCallBack=new ApiCallBack<VerifyBankCardInfoResult>() {
            @Override
            public void onSuccess(VerifyBankCardInfoResult verifyBankCardInfoResult) {

                showLoadingResult.setValue(false);
                checkBankCardInfoResult.setValue(verifyBankCardInfoResult);
            }

            @Override
            public void onError(BaseResponse response) {

                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        appRepository.checkBankCard(cardNumber,cardUserName,bankPhone,cardId,bankName,verifyBankCardInfoResultApiCallBack);
        addSubscription(verifyBankCardInfoResultApiCallBack);
    }


    /**
     * Reached from the activity's initData; its result starts the rest of the chain.
     */
    public void checkRecognized(){

        showLoadingResult.setValue(true);

        ApiCallBack<UserAuthenticationResultEntity> authenticationResultEntityApiCallBack=new ApiCallBack<UserAuthenticationResultEntity>() {
            @Override
            public void onSuccess(UserAuthenticationResultEntity userAuthenticationResultEntity) {

                showLoadingResult.setValue(false);
                checkRecognizedResult.setValue(userAuthenticationResultEntity);
            }

            @Override
            public void onError(BaseResponse response) {

                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        userRepository.getUserRecognizeResult(authenticationResultEntityApiCallBack);
        addSubscription(authenticationResultEntityApiCallBack);
    }

    /**
     * Posts the phone of the locally stored user without showing the loading indicator.
     */
    public void getPhone(){
        addSubscription(userRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity user) {

                phone.setValue(user.getPhone());

            }
        }));
    }


    public void getPlaintextUserIdCardInfo(){
        showLoadingResult.setValue(true);

        ApiCallBack<UserIdCardInfoEntity> userIdCardInfoEntityApiCallBack=new ApiCallBack<UserIdCardInfoEntity>() {
            @Override
            public void onSuccess(UserIdCardInfoEntity userIdCardInfoEntity) {

                showLoadingResult.setValue(false);
                getPlaintextUserIdCardInfoResult.setValue(userIdCardInfoEntity);
            }

            @Override
            public void onError(BaseResponse response) {

                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        userRepository.getClearTextAccountCardInfo("test",userIdCardInfoEntityApiCallBack);
        addSubscription(userIdCardInfoEntityApiCallBack);

    }

    /**
     * Sent each time the activity's card number field triggers a check, so repeated focus changes
     * or keyboard openings send repeated lookups.
     */
    public void simpleChackBankCardInfo(String cardNumber){

        showLoadingResult.setValue(true);

        ApiCallBack<BankNameEntity> bankNameEntityApiCallBack=new ApiCallBack<BankNameEntity>() {
            @Override
            public void onSuccess(BankNameEntity bankNameEntity) {

                showLoadingResult.setValue(false);
                simpleChackBankCardResult.setValue(bankNameEntity);
            }

            @Override
            public void onError(BaseResponse response) {

                showLoadingResult.setValue(false);
                errorMessageResult.setValue(response.getDesc());
            }
        };
        // The response is posted as is, and the debit-card check happens in the activity's
        // fillBankName.
        contractRepository.getBankCardInfo(cardNumber,bankNameEntityApiCallBack);
        addSubscription(bankNameEntityApiCallBack);

    }
}
