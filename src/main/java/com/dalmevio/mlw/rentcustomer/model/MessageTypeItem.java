/*
 * Describes one message category row: its type, icon resource, unread count, latest message text
 * and time. The constructors set the type and, optionally, the unread count; everything else comes
 * through setters.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class MessageTypeItem extends BaseEntity {

    /**
     * Starts as placeholder text, so a row with no messages still shows something until
     * setLatestMessage replaces it.
     */
    private String latestMessage = "暂无消息";
    MessageType messageType;
    private int messageIcon;
    private int messageUnreadCount;
    private String time;

    /**
     * The unread count stays 0 here; the two-argument constructor sets it at creation.
     */
    public MessageTypeItem(MessageType msgtype){
        this.messageType = msgtype;
    }

    public MessageTypeItem(MessageType msgtype,int msgUnreadCount){
        this.messageType = msgtype;
        this.messageUnreadCount = msgUnreadCount;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public int getMessageIcon() {
        return messageIcon;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public int getMessageUnreadCount() {
        return messageUnreadCount;
    }

    public String getTime() {
        return time;
    }

    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setMessageIcon(int messageIcon) {
        this.messageIcon = messageIcon;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public void setMessageUnreadCount(int messageUnreadCount) {
        this.messageUnreadCount = messageUnreadCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Calls messageType.toString() directly, so messageType must be non-null or this throws
        // NullPointerException; latestMessage is not part of the output.
        return "MessageTypeItem{" +
                "messageTypeName='" + messageType.toString() + '\'' +
                ", messageUnreadCount='" + messageUnreadCount + '\'' +
                ", messageIcon='" + messageIcon + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
