/*
 * Runs the app's UserRepository and HouseRepository against the StubServer backend the way the
 * screens call them. Each test starts the server, resets it and clears any local login. It then
 * makes real calls and blocks on each answer through Answer, which runs the main looper through
 * Backend.until. The cases are SMS-code login and a rejected token, paging and filtering the house
 * list, and toggling a favourite.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalmevio.mlw.rentcustomer.Backend;
import com.dalmevio.mlw.rentcustomer.model.LoginCheckResultEntity;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.model.UserEntity;
import com.dalmevio.mlw.rentcustomer.model.http.RequestParamKeeper;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.http.common.ApiConstant;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.CaptchaResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/** The app's repositories against the backend's stand-in, as its screens call them. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesAgainstBackendTest {

    /** Waits for one answer of a repository call. */
    private static class Answer<T> extends ApiCallBack<T> {
        /**
         * Either callback sets done, so await returns on success and on error alike; the test then
         * checks which field was filled.
         */
        T data;
        BaseResponse error;
        boolean done;

        @Override
        public void onSuccess(T result) {
            data = result;
            done = true;
        }

        @Override
        public void onError(BaseResponse response) {
            error = response;
            done = true;
        }

        Answer<T> await() {
            // Answers arrive on the main looper, so waiting means running it; an answer that never
            // comes fails after Backend.until's 15 s limit instead of hanging.
            Backend.until(() -> done);
            return this;
        }
    }

    @Before
    public void setUp() {
        Backend.start();
        // The reset keeps records from earlier tests from carrying over, and loggedOut clears the
        // token the app saved locally.
        Backend.fixture("reset");
        Backend.loggedOut();
    }

    @Test
    public void smsCodeLogsInAndTheTokenCarriesLaterCallsUntilRejected() {
        String phone = "13900000001";
        // Creates the account on the backend first, so the captcha and login calls have a user to
        // match.
        Backend.fixture("user?phone=" + phone);
        UserRepository users = UserRepository.getInstance();
        Answer<CaptchaResponse> sent = new Answer<>();
        users.getCaptcha(phone, false, sent);
        String key = sent.await().data.getVerify_key();
        String code = Backend.fixture("sms?phone=" + phone).getAsJsonObject().get("code").getAsString();

        // as CaptchaLoginCaptchaActivity passes them: the key, then the code
        Answer<LoginCheckResultEntity> wrong = new Answer<>();
        // Picks a code that is sure to differ from the real one: 000000, or 111111 when the real
        // code is 000000.
        users.captchaLogin(phone, key, "000000".equals(code) ? "111111" : "000000", wrong);
        assertTrue(wrong.await().error != null);

        Answer<LoginCheckResultEntity> login = new Answer<>();
        users.captchaLogin(phone, key, code, login);
        LoginCheckResultEntity result = login.await().data;
        assertEquals(LoginCheckResultEntity.LOGIN_STATUS_SUCCESS, result.login_status);
        // Saves the token and user as the login screens do, so the getUserDetail call below runs
        // as this user.
        users.saveNativeUserInfo(result.token_seed, result.account_info);

        Answer<UserEntity> me = new Answer<>();
        users.getUserDetail(me);
        assertEquals(phone, me.await().data.getPhone());

        // Only RequestParamKeeper's token changes, so the next call carries a token the backend
        // never issued.
        RequestParamKeeper.getInstance().initToken("no-such-token");
        Answer<UserEntity> rejected = new Answer<>();
        users.getUserDetail(rejected);
        assertEquals(ApiConstant.INVALID_TOKEN, rejected.await().error.getCode());
        // the app logs itself out on -405
        assertFalse(RequestParamKeeper.getInstance().isTokenValid());
    }

    @Test
    public void houseListPagesAndFilters() {
        HouseRepository houses = HouseRepository.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", "12");
        params.put("page", "1");
        params.put("page_size", "2");
        Answer<PageListResponse<RentHouseListEntity>> first = new Answer<>();
        houses.getListData(params, first);
        List<RentHouseListEntity> page1 = first.await().data.getData();
        // Page 1 at size 2 must be full and page 2 non-empty, so city 12 needs at least three
        // houses; the differing first ids show that the pages do not overlap.
        assertEquals(2, page1.size());
        params.put("page", "2");
        Answer<PageListResponse<RentHouseListEntity>> second = new Answer<>();
        houses.getListData(params, second);
        List<RentHouseListEntity> page2 = second.await().data.getData();
        assertFalse(page2.isEmpty());
        assertNotEquals(page1.get(0).getDocument_id(), page2.get(0).getDocument_id());

        params.put("page", "1");
        params.put("page_size", "50");
        // page_size goes up to 50 so one page covers many houses, and every house returned must
        // carry the filtered rent type.
        params.put("rent_type", "合租");
        Answer<PageListResponse<RentHouseListEntity>> shared = new Answer<>();
        houses.getListData(params, shared);
        assertFalse(shared.await().data.getData().isEmpty());
        for (RentHouseListEntity h : shared.data.getData()) {
            assertEquals("合租", h.getRent_type());
        }
    }

    @Test
    public void favouriteTogglesOnAndOff() {
        // Logs in first, so the favourite is recorded against this user.
        Backend.loginAs("13900000002");
        HouseRepository houses = HouseRepository.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", "12");
        params.put("page", "1");
        params.put("page_size", "1");
        Answer<PageListResponse<RentHouseListEntity>> list = new Answer<>();
        houses.getListData(params, list);
        String id = list.await().data.getData().get(0).getDocument_id();

        Answer<Object> on = new Answer<>();
        // The raw ApiCallBack cast lets an Answer<Object> fit the callback type that
        // addOrCancelCollect declares; only completion is awaited.
        houses.addOrCancelCollect(id, "12", (ApiCallBack) on);
        on.await();
        Answer<PageListResponse<RentHouseListEntity>> favs = new Answer<>();
        houses.getRentRoomFavorite("12", "1", "20", "0", favs);
        assertEquals(id, favs.await().data.getData().get(0).getDocument_id());

        Answer<Object> off = new Answer<>();
        // The same call made a second time removes the favourite, which is why the list after it
        // must be empty.
        houses.addOrCancelCollect(id, "12", (ApiCallBack) off);
        off.await();
        Answer<PageListResponse<RentHouseListEntity>> none = new Answer<>();
        houses.getRentRoomFavorite("12", "1", "20", "0", none);
        assertTrue(none.await().data.getData().isEmpty());
    }
}
