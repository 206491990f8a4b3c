package library.cdpdata.com.cdplibrary.call;

/** Stand-in for the cdpdata identity-verification SDK's CallBackListener (not served by any registry). */
public interface CallBackListener {
    void onSuccess(String result);

    void onFailure(String message);
}
