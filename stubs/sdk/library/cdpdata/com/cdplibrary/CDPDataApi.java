package library.cdpdata.com.cdplibrary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import library.cdpdata.com.cdplibrary.call.CallBackListener;

/**
 * Stand-in for the cdpdata identity-verification SDK's CDPDataApi (not served by any registry).
 * The verification service is a host service that is not rebuilt here, so it is reported as not
 * available.
 */
public class CDPDataApi {
    private static final String TAG = "CDPDataApi";
    private static final String NOT_AVAILABLE = "not available";
    private static final CDPDataApi INSTANCE = new CDPDataApi();

    public static CDPDataApi getInstance() {
        return INSTANCE;
    }

    /** Reports failure: the user check service is not available. */
    public void checkUser(Context context, String appKey, CallBackListener listener) {
        listener.onFailure(NOT_AVAILABLE);
    }

    /**
     * Would open the SDK's face capture screen, whose result comes back to the activity under
     * request code 0. The screen is not available, so nothing is started.
     */
    public void startVerify(Activity activity, Context context) {
        Log.w(TAG, "face verification " + NOT_AVAILABLE);
    }
}
