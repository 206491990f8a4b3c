/*
 * Wraps a JPush NotificationMessage for passing on. The no-argument constructor leaves message
 * null until setMessage is called, while the other constructor sets it at once.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

import cn.jpush.android.api.NotificationMessage;

/*
 * 接收到推送下来的消息
 */
public class ReceiveNotificationMessageEvent {

	private NotificationMessage message;
	
	
	
	public NotificationMessage getMessage() {
		return message;
	}



	public void setMessage(NotificationMessage message) {
		this.message = message;
	}
	
	
	public ReceiveNotificationMessageEvent() {
		
	}


	public ReceiveNotificationMessageEvent(NotificationMessage message) {
		this.message = message;
	}
	

}
