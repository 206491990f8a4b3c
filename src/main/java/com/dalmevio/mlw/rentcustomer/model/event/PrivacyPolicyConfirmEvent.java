package com.dalmevio.mlw.rentcustomer.model.event;

/**
 * 隐私协议成功或者重复确认
 */
public class PrivacyPolicyConfirmEvent {

}
