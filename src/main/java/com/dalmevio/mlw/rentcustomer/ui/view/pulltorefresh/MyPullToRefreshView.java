/*
 * A PtrFrameLayout from the cube ptr library wired to the IPullToRefresh contract. initView, run
 * from the constructor, sets the pull physics and installs a handler that allows a refresh only
 * for mostly vertical drags the content permits. It also adds an indicator that records each
 * move's direction and a header whose frame animation runs while refreshing. The indicator writes
 * isVerticalPull during moves and the handler reads it in checkCanDoRefresh, so the two share that
 * flag. Listeners passed to the setters are read at event time, so they can be set or changed at
 * any point.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.databinding.ViewRefreshHeadBinding;
import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MyPullToRefreshView extends PtrFrameLayout implements IPullToRefresh {

    public MyPullToRefreshView(Context context) {
        this(context, null);
    }

    public MyPullToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPullToRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    private void initView() {

        // 阻尼系数
        setResistance(2.0f);
        // 触发下拉刷新的最小高度
        setRatioOfHeaderHeightToRefresh(1.2f);
        //回弹延时
        setDurationToClose(200);
        // Both close durations are in milliseconds. With pull-to-refresh off, the refresh starts
        // when the finger is released past the threshold, and keeping the header holds it in view
        // until refreshComplete.
        setDurationToCloseHeader(1000);
        setPullToRefresh(false);
        setKeepHeaderWhenRefresh(true);

        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // A drag whose latest move was not mostly vertical never starts a refresh.
                if (!isVerticalPull) {
                    return false;
                }

                // The frame passed in is this view, so the cast to IPullToRefresh holds.
                if (null != contentPullDownCallback) {
                    // 我们自己的判断顶部条件
                    return contentPullDownCallback.canPullDown((IPullToRefresh) frame, content);
                } else {
                    // 内置的判断顶部条件
                    return PullToRefreshHelper.canPullDown((IPullToRefresh) frame, content);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (null != refreshListener) {
                    refreshListener.onRefresh();
                }
            }
        });

        setPtrIndicator(new PtrIndicator() {
            @Override
            protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
                super.processOnMove(currentX, currentY, offsetX, offsetY);

                // Equal offsets count as horizontal: offsetX 5 and offsetY 12 set the flag true,
                // while 8 and 8 set it false. Only the latest move decides.
                if (Math.abs(offsetX) >= Math.abs(offsetY)) {
                    isVerticalPull = false;
                } else {
                    isVerticalPull = true;
                }
            }
        });


        ViewRefreshHeadBinding headBinding = ViewRefreshHeadBinding.inflate(LayoutInflater.from(getContext()), this, false);
        // The drawable must be an animation-list resource, or the cast throws ClassCastException.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_);
        headBinding.imageView.setImageDrawable(loadingAnimation);

        setHeaderView(headBinding.getRoot());
        // The header animation starts only in onUIRefreshBegin and stops only in
        // onUIRefreshPrepare; the other callbacks leave it alone.
        addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                loadingAnimation.stop();
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                loadingAnimation.start();
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {

            }
        });
    }

    private AnimationDrawable loadingAnimation;

    private boolean isVerticalPull;

    private OnRefreshListener refreshListener;

    @Override
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private OnContentPullDownCallback contentPullDownCallback;

    @Override
    public void setOnContentPullDownCallback(OnContentPullDownCallback contentPullDownCallback) {
        this.contentPullDownCallback = contentPullDownCallback;
    }

    @Override
    public void refresh() {
        // Ends the current refresh through refreshComplete, which lets the header close; it does
        // not start a refresh.
        refreshComplete();
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

}
