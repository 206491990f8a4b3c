/*
 * Base activity that locks orientation, sets the window background and font scale, and registers
 * itself with the shared activity manager. It runs the loading dialog and the update dialog
 * through messages on a main-looper Handler. showLoading, hideLoading and sendUpdateMessage each
 * remove pending opposite or duplicate messages before posting, and handleMessage drops any
 * remaining copies of its code before acting, so a burst of calls collapses to the latest request.
 * Subscriptions added through addSubscription, the handler queue and the dialog are released in
 * onDestroy. Static helpers start an activity from an Activity, a Fragment or a plain Context.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalmevio.mlw.rentcustomer.component.shotwatch.ShotWatch;
import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.LoadingDialog;
import com.dalmevio.mlw.rentcustomer.ui.fragment.AppUpdateDialogFragment;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.dalmevio.mlw.rentcustomer.util.activityutils.ActivityUtils;
import com.dalmevio.mlw.rentcustomer.util.activityutils.IAppActivityManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseBaseActivity extends AppCompatActivity implements Handler.Callback {
    /**
     * Created in onCreate on the main looper with this activity as callback, so the show, hide and
     * update methods must not run before onCreate.
     */
    protected Handler handler;
    /**
     * Set to this in onCreate and used as the context for the loading dialog and startActivity2.
     */
    protected Activity activity;
    private LoadingDialog loadingDialog;
    private ShotWatch shotWatch;
    private IAppActivityManager appActivityManager;
    /**
     * Created on the first addSubscription and unsubscribed in onDestroy.
     */
    private CompositeSubscription subscriptions;

    static {
        new ArrayList<>();
    }

    public BaseBaseActivity() {
        getClass().getSimpleName();
        // onCreate adds this activity to the shared manager and onDestroy removes it.
        appActivityManager = IAppActivityManager.instance;
    }

    private void showUpdateDialog(UpdateInfoEntity entity) {
        // The fixed tag keeps a single update dialog: if one is already attached, the new entity
        // is ignored. commitAllowingStateLoss lets the commit proceed after state has been saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("update_dialog_fragment");
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(AppUpdateDialogFragment.newInstance(entity), "update_dialog_fragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Resets a non-default system font scale to 1.0.
     */
    private void resetFontScale() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale != 1.0f) {//非默认值
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // scaledDensity becomes 1.0 times density, so with density 3.0 one sp equals three
            // pixels whatever the user's font setting.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }

    public static <C extends Activity> void launchActivity(Object context,
                                                           Class<C> cls,
                                                           Intent intent) {
        Intent i;
        // A non-null caller intent is copied, so its extras are kept and setClass does not change
        // the caller's object.
        if (null == intent) {
            i = new Intent();
        } else {
            i = new Intent(intent);
        }
        // Activity is tested before Context because an Activity is also a Context. Only the
        // plain-Context branch adds FLAG_ACTIVITY_NEW_TASK, and any other object starts nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            i.setClass(activity, cls);
            activity.startActivity(i);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            i.setClass(fragment.getContext(), cls);
            fragment.startActivity(i);
        } else if (context instanceof Context) {
            Context ctx = (Context) context;
            i.setClass(ctx, cls);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        }
    }

    public static <C extends Activity> void launchActivityForResult(Object context,
                                                                    int requestCode,
                                                                    Class<C> cls,
                                                                    Intent intent) {
        Intent i;
        if (null == intent) {
            i = new Intent();
        } else {
            i = new Intent(intent);
        }
        // Only an Activity or a Fragment can receive a result; for any other object nothing is
        // started.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            i.setClass(activity, cls);
            activity.startActivityForResult(i, requestCode);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            i.setClass(fragment.getContext(), cls);
            //noinspection deprecation
            fragment.startActivityForResult(i, requestCode);
        }
    }

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Subclasses return false to keep the orientation the system chooses.
     */
    protected boolean shouldLockOrientation() {
        return true;
    }

    protected Drawable createWindowBackground() {
        return new ColorDrawable(ContextCompat.getColor(this,
                com.jinxuan.rentcustomer.R.color.white));
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and window background are applied before super.onCreate runs.
        if (shouldLockOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().setBackgroundDrawable(createWindowBackground());
        super.onCreate(savedInstanceState);
        // The handler and the manager entry exist only from here on, and resetFontScale runs last.
        handler = new Handler(Looper.getMainLooper(), this);
        activity = this;
        appActivityManager.addActivity(this);
        resetFontScale();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages are dropped first, so a pending show cannot run. The loading dialog is
        // then dismissed at once.
        handler.removeCallbacksAndMessages(null);
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // After the handler and dialog are cleared, all added subscriptions are unsubscribed and
        // the activity leaves the shared manager.
        unsubscribeAll();
        appActivityManager.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Screenshot watching and the analytics session are paired: they start in onResume and
        // stop in onPause.
        if (shotWatch != null) {
            shotWatch.stopWatching();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shotWatch != null) {
            shotWatch.startWatching();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    // Message codes: 1000 show loading, 1001 hide loading, 1002 show update dialog
    @Override
    public boolean handleMessage(Message msg) {
        // The first switch removes other queued copies of the same code, so several posted
        // requests are handled once.
        switch (msg.what) {
            case 1000:
            case 1001:
            case 1002:
                handler.removeMessages(msg.what);
        }
        switch (msg.what) {
            case 1000:
                // The dialog is created once, made non-cancellable and reused, and it is shown
                // only while the activity is not gone.
                if (!ActivityUtils.isActivityGone(this)) {
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(activity, com.jinxuan.rentcustomer.R.style.dialog_new);
                        loadingDialog.setCancelable(false);
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
                return true;
            case 1001:
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                return true;
            case 1002:
                // The update entity arrives in msg.obj from sendUpdateMessage.
                showUpdateDialog((UpdateInfoEntity) msg.obj);
                return true;
        }
        // Unknown codes return false and leave the message unhandled.
        return false;
    }

    public void showError(String msg) {
        // Hides loading before the tip, so an error always ends the loading state.
        hideLoading();
        TipTool.showTip(this, msg, TipTool.Status.WRONG);
    }

    public void showLoading() {
        // Removing the queued hide first makes the last call win: showLoading then hideLoading
        // leaves the dialog hidden, and the reverse order leaves it shown.
        handler.removeMessages(1001);
        handler.obtainMessage(1000).sendToTarget();
    }

    public void hideLoading() {
        handler.removeMessages(1000);
        handler.obtainMessage(1001).sendToTarget();
    }

    public void sendUpdateMessage(UpdateInfoEntity entity) {
        // Only the latest entity is shown when several are sent before the handler runs.
        handler.removeMessages(1002);
        Message message = handler.obtainMessage(1002);
        message.obj = entity;
        message.sendToTarget();
    }

    public <C extends Activity> void startActivity2(Class<C> clazz) {
        // Uses the activity field, so it works only after onCreate.
        startActivity(new Intent(activity, clazz));
    }
}
