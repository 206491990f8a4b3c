/*
 * Event wrapping the LoginResponse given to its constructor. It offers only a getter, so the
 * response cannot be swapped afterwards.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import com.dalmevio.mlw.rentcustomer.model.response.LoginResponse;

public class LoginEvent {
    private LoginResponse loginResponse;
    public LoginEvent(LoginResponse loginResponse){
        this.loginResponse=loginResponse;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }
}
