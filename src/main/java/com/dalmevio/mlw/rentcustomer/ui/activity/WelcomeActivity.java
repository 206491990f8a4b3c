/*
 * Runs the launch screen: the first launch waits two seconds and then opens the guide, and later
 * launches try to show a remote full-screen ad image before opening the main screen. On later
 * launches two paths race. A 3-second countdown goes to the main screen only if no image has
 * appeared, while the image path sets imageShown and starts its own skip countdown. imageShown and
 * adOpened are shared between the Rx callbacks, the Glide target and the lifecycle methods. The
 * timer view acts as a skip button, and tapping the image can open the ad page first.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityWelcomeBinding;
import com.dalmevio.mlw.rentcustomer.model.OpenScreenEntity;
import com.dalmevio.mlw.rentcustomer.model.http.callback.ApiCallBack;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends BaseDataBindingActivity<ActivityWelcomeBinding> {
    //图片广告是否显示了
    boolean imageShown = false;
    //是否打开了广告
    boolean adOpened = false;

    /**
     * 显示跳转倒计时
     *
     * @param duration 广告时长 秒
     */
    final void showSkipCountdown(int duration) {
        // The label is set before the first tick, so the full duration shows at once instead of
        // being blank until the interval emits.
        binding.timer.setVisibility(View.VISIBLE);
        binding.timer.setText(String.format(Locale.getDefault(), "跳过%d", duration));
        final long total = duration;
        // take(duration + 1) with the map gives a countdown to zero. For duration 5, ticks 0..5
        // become 5,4,3,2,1,0, and the last arrives about five seconds after the start.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS).take(duration + 1).map(new Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                return total - aLong;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // The final 0 is not drawn, because completion replaces this screen right
                        // after it.
                        if (aLong > 0) {
                            binding.timer.setText(String.format("跳过%s", aLong.toString()));
                        }
                    }

                    // Completion is the normal end of the ad: once the countdown reaches zero the
                    // user is sent to the main screen without tapping skip.
                    @Override
                    public void onCompleted() {
                        //广告时间到,进入主页
                        goToMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        goToMain();
                    }
                }));
    }

    /**
     * 启动3秒的跳转倒计时
     */
    private void startCountdown() {
        // take(4) emits 3,2,1,0 at one-second steps, so completion comes about three seconds after
        // launch. The values themselves are ignored and only the completion matters.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS).take(4).map(new Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                return 3 - aLong;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    // If the ad image finished loading within these three seconds,
                    // showSkipCountdown owns the exit instead, so this path must not also leave
                    // the screen.
                    @Override
                    public void onCompleted() {
                        //未显示开屏图,进入主页
                        if (!imageShown)
                            goToMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        goToMain();
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                }));

    }

    /**
     * 加载开屏图
     */
    private void loadOpenScreen() {
        ApiCallBack<OpenScreenEntity> callBack = new ApiCallBack<OpenScreenEntity>() {
            @Override
            public void onSuccess(final OpenScreenEntity openScreenEntity) {
                try {
                    // A missing entity, a blank display time or a blank image URL all leave the
                    // screen alone, and startCountdown's three-second fallback then opens the main
                    // screen.
                    if (openScreenEntity != null && !StringUtil.isBlank(openScreenEntity.getDisplay_time())) {
                        // A non-numeric display time such as "abc" throws NumberFormatException
                        // here, which is swallowed below with the same result as no ad.
                        final int duration = Integer.valueOf(openScreenEntity.getDisplay_time());
                        if (duration > 0 && !StringUtil.isBlank(openScreenEntity.getActivity_img())) {
                            SimpleTarget<GlideDrawable> simpleTarget = new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation glideAnimation) {
                                    // The flag is set before the skip countdown starts, so a later
                                    // startCountdown completion sees it and does nothing.
                                    imageShown = true;
                                    binding.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    // The image view is stretched to fill its RelativeLayout
                                    // parent and center-cropped for a full-screen ad.
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    binding.icon.setLayoutParams(params);
                                    binding.icon.setImageDrawable(resource);
                                    //显示剩余广告秒数
                                    showSkipCountdown(duration);
                                    //监听点击事件
                                    binding.icon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Taps do nothing when there is no ad URL. The image
                                            // then only counts down.
                                            if (!StringUtil.isBlank(openScreenEntity.getActivity_url())) {
                                                //打开广告
                                                adOpened = true;
                                                WebActivity.start(WelcomeActivity.this, openScreenEntity.getActivity_url());
                                                unsubscribeAll();
                                            }
                                        }
                                    });
                                }
                            };
                            //加载图片
                            DrawableTypeRequest<String> imgRequest = Glide.with(WelcomeActivity.this).load(openScreenEntity.getActivity_img());
                            // Memory and disk caching are both turned off, so each launch fetches
                            // the current ad image rather than a stale copy.
                            imgRequest.skipMemoryCache(true);
                            imgRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                            imgRequest.dontAnimate();
                            imgRequest.into(simpleTarget);
                        }
                    }
                } catch (NumberFormatException e) {
                    //展示时长不是数字时不显示开屏图
                }
            }

            @Override
            public void onError(BaseResponse response) {

            }
        };
        AppRepository.getInstance().getOpenScreen(callBack);
        addSubscription(callBack);
    }

    //跳转主页
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    //跳转引导页
    private void goToGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        // The launching intent's data is passed on to the guide, so anything it carried is not
        // lost on the first launch.
        IntentUtil.copyIntentData(getIntent(), intent);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full-screen is requested on the window before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the app task already exists and this activity was started again from a launcher
        // icon, it closes itself, so the user returns to the running task rather than restarting
        // the app.
        if (!isTaskRoot()) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        //判断是否是第一次启动
        boolean isFirstBoot = SPManager.getInstance().getBoolean("isFirstBoot", true);
        if (isFirstBoot) {
            //第一次启动，进入引导页
            binding.timer.setVisibility(View.GONE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToGuide();
                }
            }, 2000);
        } else {
            //不是第一次启动，显示开屏页后进入首页
            binding.timer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToMain();
                }
            });
            //3秒内未显示开屏图则进入首页
            startCountdown();
            loadOpenScreen();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the splash cannot be dismissed early. Every
            // other key goes to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从广告页返回后进入主页
        if (adOpened) {
            goToMain();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.jinxuan.rentcustomer.R.layout.activity_welcome;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
