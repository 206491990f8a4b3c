/*
 * Sets up views and a presenter-free lifecycle for fragments, and routes loading and update
 * dialogs through one Handler. onCreate creates that handler, so showLoading, hideLoading,
 * showError and postUpdateInfo work only from onCreate on. Every dialog request becomes a message
 * that handleMessage runs on the main thread. Rx subscriptions gathered by addSubscription are
 * unsubscribed when the view is destroyed.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalmevio.mlw.rentcustomer.model.UpdateInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.LoadingDialog;
import com.dalmevio.mlw.rentcustomer.ui.fragment.AppUpdateDialogFragment;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base fragment that inflates getLayoutId(), then calls initArgs, initView and initData once the
 * view exists. Loading and update dialogs are requested through a main-looper Handler, so callers
 * on any thread can ask for them.
 */
public abstract class BaseBaseFragment extends Fragment implements
        Handler.Callback {
    /**
     * Targets the main looper with this fragment as callback, so every message posted here is run
     * by handleMessage.
     */
    protected Handler handler;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity.
     */
    protected Activity activity;
    /**
     * Stays null until the first addSubscription call.
     */
    private CompositeSubscription subscriptions;
    /**
     * Built on the first SHOW_LOADING message and reused for later shows.
     */
    private LoadingDialog loadingDialog;
    /**
     * Message codes; handleMessage first drops queued copies of the code it is handling.
     */
    private static final int SHOW_LOADING = 1000;
    private static final int HIDE_LOADING = 1001;
    private static final int UPDATE_APP = 1002;
    protected Context context;

    /**
     * Receives getArguments(); subclasses that read their arguments override it.
     */
    protected void initArgs(Bundle arguments) {
    }

    /**
     * Runs after initArgs and before initData, once the view exists.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    /**
     * The tag lookup in the child manager means a second update post adds nothing while a dialog
     * is already present; commitAllowingStateLoss lets the add go through after state was saved.
     */
    private void showUpdateDialog(UpdateInfoEntity updateInfoEntity) {
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentByTag("update_dialog_fragment");
        if (fragment == null) {
            manager.beginTransaction()
                    .add(AppUpdateDialogFragment.newInstance(updateInfoEntity), "update_dialog_fragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The composite is created on first use, so subclasses need not set it up.
     */
    protected void addSubscription(Subscription s) {
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(s);
    }

    /**
     * Uses the context stored in onAttach, so it must be called while the fragment is attached.
     */
    public <C extends Activity> void openActivity(Class<C> activity) {
        Intent intent = new Intent(context, activity);
        startActivity(intent);
    }

    /**
     * CompositeSubscription.clear unsubscribes each entry and empties it while keeping it usable,
     * so later addSubscription calls still work.
     */
    protected void clearSubscriptions() {
        if (null != subscriptions) {
            subscriptions.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, not in onCreateView, so the same handler serves every view this fragment
        // builds.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(layoutId, container, false);

    }

    public void hideLoading() {
        // Dropping a queued SHOW first means a show followed quickly by a hide ends hidden, not
        // with a stray dialog.
        handler.removeMessages(SHOW_LOADING);
        handler.obtainMessage(HIDE_LOADING).sendToTarget();
    }

    public void showLoading() {
        // Dropping a queued HIDE keeps a hide followed quickly by a show from closing the new
        // dialog.
        handler.removeMessages(HIDE_LOADING);
        handler.obtainMessage(SHOW_LOADING).sendToTarget();
    }

    public void showError(String errorText) {
        // The loading dialog is hidden before the tip appears.
        hideLoading();
        TipTool.showTip(context, errorText, TipTool.Status.WRONG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending show and update messages are dropped first, then a dialog still showing is
        // dismissed at once.
        handler.removeCallbacksAndMessages(null);
        clearSubscriptions();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs(getArguments());
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The cases share one statement with no break, so five rapid showLoading calls collapse to
        // the one now running.
        switch (msg.what) {
            case SHOW_LOADING:
            case HIDE_LOADING:
            case UPDATE_APP:
                handler.removeMessages(msg.what);
        }
        switch (msg.what) {
            case SHOW_LOADING:
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(context,
                            R.style.dialog_new);
                    // Non-cancelable, so only HIDE_LOADING or onDestroyView closes it.
                    loadingDialog.setCancelable(false);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                return true;
            case HIDE_LOADING:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                return true;
            case UPDATE_APP:
                // msg.obj is the entity set by postUpdateInfo.
                showUpdateDialog((UpdateInfoEntity) msg.obj);
                return true;
        }
        // Unknown codes are left to default handling.
        return false;
    }

    public void postUpdateInfo(UpdateInfoEntity updateInfoEntity) {
        // An older pending update is dropped so only the newest info reaches showUpdateDialog.
        handler.removeMessages(UPDATE_APP);
        Message message = handler.obtainMessage(UPDATE_APP);
        message.obj = updateInfoEntity;
        message.sendToTarget();
    }

}
