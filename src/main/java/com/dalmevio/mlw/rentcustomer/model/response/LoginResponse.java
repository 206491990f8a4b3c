/*
 * Carries a login result: the token_seed string and an account_info UserEntity. Field names are
 * kept in snake_case, so a field-name-based JSON mapper such as Gson matches keys with the same
 * spelling.
 */
package com.dalmevio.mlw.rentcustomer.model.response;

import com.dalmevio.mlw.rentcustomer.model.UserEntity;

public class LoginResponse {
    private String token_seed;
    private UserEntity account_info;

    /**
     * Sets both fields together; the setters can replace either one later.
     */
    public LoginResponse(String token_seed, UserEntity account_info) {
        this.token_seed = token_seed;
        this.account_info = account_info;
    }

    public UserEntity getAccount_info() {
        return account_info;
    }

    public String getToken_seed() {
        return token_seed;
    }

    public void setAccount_info(UserEntity account_info) {
        this.account_info = account_info;
    }

    public void setToken_seed(String token_seed) {
        this.token_seed = token_seed;
    }
}
