/*
 * Makes an auto-scrolling ViewPager loop endlessly by padding the item list with copies. setItems
 * adds clones of the last items in front and of the first items behind. The page-change callbacks
 * watch for a landing on a clone and, once scrolling is idle, jump without animation to the
 * matching real page. startPosition is shared state: it is both the first real page shown when the
 * adapter is attached and the jump target chosen in onPageSelected.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.dalmevio.mlw.rentcustomer.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInfiniteAutoScrollViewPagerAdapter<T> extends BaseViewPagerAdapter<T>
        implements ViewPager.OnPageChangeListener {

    private static final String TAG = "BaseInfiniteAutoScrollViewPagerAdapter";

    /**
     * Page index to jump to: the first real page after setItems, or the real twin of a clone after
     * onPageSelected.
     */
    private int startPosition;
    private int headCount;
    private int tailIndex;
    private int cloneCount;
    /**
     * Set in onPageSelected when a clone is selected, and consumed when the scroll state returns
     * to idle.
     */
    private boolean needsReposition = false;

    private AutoScrollViewPager autoScrollPager;

    public BaseInfiniteAutoScrollViewPagerAdapter(Context context, List<T> pagerItems, AutoScrollViewPager pager) {
        super(context, pagerItems);

        this.autoScrollPager = pager;
        initPager();

        if (context instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
            // Auto scroll is started in onResume and stopped in onPause. onDestroy stops it as
            // well and removes this observer from the lifecycle.
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                }

                @Override
                public void onResume(LifecycleOwner owner) {
                    autoScrollPager.startAutoScroll();
                }

                @Override
                public void onStart(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStart(owner);
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStop(owner);
                }

                @Override
                public void onPause(LifecycleOwner owner) {
                    autoScrollPager.stopAutoScroll();
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                    autoScrollPager.stopAutoScroll();
                }

            });
        }
    }

    private void initPager() {
        // The library's own cycling and border sliding are turned off, so wrap-around comes only
        // from the cloned pages.
        autoScrollPager.setCycle(false);
        autoScrollPager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_NONE);

        autoScrollPager.addOnPageChangeListener(this);

        autoScrollPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                // Positions the pager on the first real page when this adapter is attached, since
                // index 0 is a clone whenever clones exist.
                if (newAdapter == BaseInfiniteAutoScrollViewPagerAdapter.this) {
                    if (headCount > 0) {
                        autoScrollPager.setCurrentItem(startPosition, false);
                    }
                }
            }
        });
    }

    @Override
    public void setItems(List<T> pagerItems) {
        headCount = 0;
        tailIndex = 0;

        // Lists of 0 or 1 items pass through unchanged with headCount and tailIndex at 0, so no
        // jump is made.
        if (pagerItems != null && pagerItems.size() > 1) {
            cloneCount = Math.min(pagerItems.size(), 2);
            List<T> pagerItemsExtend = new ArrayList<>(pagerItems);
            // Each pass appends item ii and prepends the ii-th item from the end. For A,B,C with
            // cloneCount 2 the result is B,C,A,B,C,A,B, giving headCount 2 and tailIndex 7 - 2 - 1
            // = 4, the last real item C.
            for (int ii = 0; ii < cloneCount; ii++) {
                pagerItemsExtend.add(pagerItems.get(ii));
                pagerItemsExtend.add(0, pagerItems.get(pagerItems.size() - 1 - ii));
            }
            headCount = cloneCount;
            tailIndex = pagerItemsExtend.size() - cloneCount - 1;
            pagerItems = pagerItemsExtend;
        }

        startPosition = headCount;

        super.setItems(pagerItems);

        // Jumps only if the pager is non-null and already shows this adapter; otherwise
        // onAdapterChanged makes the jump on attach.
        if (autoScrollPager != null && autoScrollPager.getAdapter() == BaseInfiniteAutoScrollViewPagerAdapter.this) {
            if (headCount > 0) {
                autoScrollPager.setCurrentItem(startPosition, false);
            }
        }
    }

    public int getRealCount() {
        // Subtracts the clones at both ends; with 7 padded pages and cloneCount 2 this gives 3.
        return getCount() > 1 ? getCount() - cloneCount * 2 : getCount();
    }

    /**
     * Maps a padded index to a real one: with B,C,A,B,C,A,B, index 0 gives 3 - (2 - 0) = 1 (B),
     * index 5 gives 0 (A) and index 3 gives 1 (B).
     */
    public int getRealPosition(int position) {
        if (getCount() > 1) {
            if (position < cloneCount) {
                return getRealCount() - (cloneCount - position);
            }
            if (position >= getRealCount() + cloneCount) {
                return position - (getRealCount() + cloneCount);
            }
            return position - cloneCount;
        }
        return position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        LogUtils.logInfo(TAG, "onPageScrollStateChanged, state:" + ViewUtils.scrollStateName(state));
        // The jump waits for idle so the swipe onto the clone finishes first; auto scroll is
        // stopped around setCurrentItem and restarted afterwards.
        if (state == ViewPager.SCROLL_STATE_IDLE && needsReposition) {
            needsReposition = false;
            autoScrollPager.stopAutoScroll();
            autoScrollPager.setCurrentItem(startPosition, false);
            autoScrollPager.startAutoScroll();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        LogUtils.logInfo(TAG, "onPageSelected, position:" + position);
        final int itemCount = getCount();
        needsReposition = false;

        if (itemCount < 2) return;

        // With 7 pages and cloneCount 2, selecting tail clone 5 targets headCount + 0 = 2 (A), and
        // clone 6 targets 3 (B).
        if (position >= itemCount - cloneCount) {
            startPosition = headCount + (position - (itemCount - cloneCount));
            needsReposition = true;

        } else if (position <= cloneCount - 1) {
            // Selecting front clone 1 targets tailIndex 4 (C), and clone 0 targets 3 (B), their
            // real twins.
            startPosition = tailIndex - (cloneCount - 1 - position);
            needsReposition = true;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
