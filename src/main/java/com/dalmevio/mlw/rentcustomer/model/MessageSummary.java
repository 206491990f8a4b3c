package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * Summary of the message centre: the latest message and unread count of each message type; a
 * type without messages is null.
 */
public class MessageSummary extends BaseEntity {
    private MessageItem bill_msg;
    private MessageItem activity_msg;
    private MessageItem system_msg;

    public MessageItem getBill_msg() {
        return bill_msg;
    }

    public MessageItem getActivity_msg() {
        return activity_msg;
    }

    public MessageItem getSystem_msg() {
        return system_msg;
    }

    /**
     * Title and time (seconds) of the latest message of one type and its unread count.
     */
    public static class MessageItem extends BaseEntity {
        private String title;
        private String time;
        private int unread;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public int getUnread() {
            return unread;
        }
    }
}
