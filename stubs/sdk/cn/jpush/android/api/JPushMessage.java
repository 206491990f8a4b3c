package cn.jpush.android.api;

/** Stand-in for the JPush SDK's JPushMessage (not served by any registry). */
public class JPushMessage {
    /**
     * Unlike the SDK's JPushMessage, it carries no tags.
     */
    private int errorCode;
    private int sequence;
    private String alias;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
