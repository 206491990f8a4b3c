package com.dalmevio.mlw.rentcustomer.model;

/**
 * The three kinds of messages; type is the code the API takes, typeName the title shown.
 */
public enum MessageType {
    BillMessage(1, "账单消息"),
    ActivityMessage(2, "活动消息"),
    SystemMessage(3, "系统消息");

    private final int type;
    private final String typeName;

    MessageType(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
