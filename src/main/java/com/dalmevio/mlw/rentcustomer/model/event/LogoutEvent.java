package com.dalmevio.mlw.rentcustomer.model.event;

/**
 * 退出
 */

public class LogoutEvent {
}
