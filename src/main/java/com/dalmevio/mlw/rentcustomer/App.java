/*
 * Sets up the process-wide application object. It exposes itself as a static singleton and runs
 * SDK and WebView setup in every process. Only in the main process does it go on to share
 * settings, analytics, cache cleanup, crash handling and activity tracking. Created activities are
 * kept in a set that exitApp finishes before killing the process. It also owns a ViewModelStore,
 * so app-scoped view models such as AppViewModel can live as long as the process.
 */
package com.dalmevio.mlw.rentcustomer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.dalmevio.mlw.rentcustomer.base.fresh.MyAndroidViewModelFactory;
import com.dalmevio.mlw.rentcustomer.component.ACache;
import com.dalmevio.mlw.rentcustomer.component.CrashHandler;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.component.jpush.JPushHelper;
import com.dalmevio.mlw.rentcustomer.component.share.ShareManager;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.ForegroundCallbacks;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashSet;
import java.util.Set;

public class App extends Application implements Application.ActivityLifecycleCallbacks, ViewModelStoreOwner {
    /**
     * Assigned at the start of onCreate and null before that, so getInstance callers must run
     * after the Application is created.
     */
    private static App instance;
    /**
     * Activities created and not yet destroyed. The set is created on the first onActivityCreated
     * and is filled only in the main process, because the callbacks are registered after the
     * process check in onCreate.
     */
    private Set<Activity> mActivitySet;

    public static App getInstance() {
        return instance;
    }

    /**
     * Created lazily by getViewModelStore and kept for the process lifetime; nothing here clears
     * it, so view models stored in it stay alive with the process.
     */
    private ViewModelStore viewModelStore;

    private void clearSearchCache() {
        // Drops the cached search entry so each main-process start begins without earlier search
        // data.
        ACache.getImageCache(getInstance()).remove("search_data");
    }

    /**
     * 获取设备长宽
     */

    private void initDisplayMetrics() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
    }

    private void initJPush() {
        JPushHelper.init(this);
    }

    private void initShare() {
        ShareManager.refreshSetting()
                .setImageUrl("RentCustomer")  //  应用名称
                .setTargetUrl("https://assets.example/app/customer.png")//应用图标地址
                .setTitle("YOUR_QQ_APP_ID")  // QQ平台
                .setWeiboText("YOUR_SINA_APP_KEY") // SINA平台
                .setContent("YOUR_WECHAT_APP_ID") //   WX 平台
                .setWeiboText("https://api.weibo.com/oauth2/default.html")
                .setWeiboText("email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write") // SINA  新浪平台
                .setIconResId(com.jinxuan.rentcustomer.R.drawable.ic_luncher_chow_share);// app 图标
    }

    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
    private void initWebView(){
        //Android P WEBView 多进程问题适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P&&!CommonUtil.isMainProcess(this)){
            WebView.setDataDirectorySuffix(CommonUtil.getProcessName(this));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes they hold can be loaded
        // during startup.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (mActivitySet == null) {
            mActivitySet = new HashSet<>();
        }
        // Only the main process reaches this, since registration happens after the early return in
        // onCreate.
        mActivitySet.add(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {


    }

    @Override
    public void onActivityStopped(Activity activity) {


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        if (mActivitySet != null) {
            mActivitySet.remove(activity);
        }
    }

    private void clearIdCardInfo() {
        // Removes the stored ID card info on every main-process start.
        SPManager.getInstance().remove("sp_key_id_card_info");
    }

    public void exitApp() {
        if (mActivitySet != null) {
            // Locks the set while finishing every tracked activity, then kills the process.
            synchronized (mActivitySet) {
                for (Activity activity : mActivitySet) {
                    activity.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that helpers below which call getInstance, such as clearSearchCache, see
        // this instance.
        instance = this;
        // JPush, the Baidu map SDK and the WebView directory are set up in every process, before
        // the early return below.
        initJPush();
        SDKInitializer.initialize(this);
        initWebView();
        // Secondary processes stop here, so everything after this, including activity tracking and
        // crash handling, runs only in the main process.
        if (!CommonUtil.isMainProcess(this)) {
            LogUtils.logDebug("App","multi_process");
            return;
        }
        initDisplayMetrics();
        initShare();
        initUmeng();
        clearSearchCache();
        clearIdCardInfo();
        ForegroundCallbacks.init(this);
        ForegroundCallbacks.get(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {

            }

            @Override
            public void onBecameBackground() {

            }
        });
        CrashHandler.install(new CrashHandler(getApplicationContext()));
        registerActivityLifecycleCallbacks(this);
        // Creating AppViewModel makes it subscribe to login and logout events; the provider keeps
        // it in this app's store, so its subscriptions last as long as the process.
        getViewModel(AppViewModel.class);
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        // A new provider over the same store returns the instance already stored for modelClass,
        // or has the factory create one on first use.
        return new ViewModelProvider(this, MyAndroidViewModelFactory.getInstance2(this))
                .get(modelClass);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }
}
