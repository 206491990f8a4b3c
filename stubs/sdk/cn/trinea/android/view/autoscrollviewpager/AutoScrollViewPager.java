package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for Trinea's AutoScrollViewPager (not served by any registry), on androidx ViewPager.
 * While started, it moves to the next page every interval.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final int SLIDE_BORDER_MODE_NONE = 0;

    private static final long DEFAULT_INTERVAL = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };
    private long interval = DEFAULT_INTERVAL;
    private boolean isCycle = true;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private double autoScrollFactor = 1.0;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    /** Next page; past the last one it goes back to the first only when cycling. */
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int totalCount;
        if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
            return;
        }
        int nextItem = getCurrentItem() + 1;
        if (nextItem == totalCount) {
            if (isCycle) {
                setCurrentItem(0, true);
            }
        } else {
            setCurrentItem(nextItem, true);
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Factor on the duration of an automatic page change; kept only: pages change at ViewPager's own speed here. */
    public void setScrollDurationFactor(double scrollFactor) {
        this.autoScrollFactor = scrollFactor;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    /** What a swipe past the first or last page does; with NONE, nothing. */
    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }
}
