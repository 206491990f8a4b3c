package com.dalmevio.mlw.rentcustomer.model.event;

/**
 * Posted when the user's nickname was changed; carries the new nickname and the user's phone.
 */
public class NicknameChangeEvent {
    private String nickname;
    private String phone;

    public NicknameChangeEvent(String nickname, String phone) {
        this.nickname = nickname;
        this.phone = phone;
    }
}
