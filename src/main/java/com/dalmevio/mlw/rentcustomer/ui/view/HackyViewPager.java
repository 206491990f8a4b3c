/*
 * Stops all paging while locked by refusing every touch. Otherwise it behaves as a ViewPager,
 * except that an IllegalArgumentException raised while intercepting a touch is logged and treated
 * as not intercepted.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

	private boolean locked;

	public HackyViewPager(Context context) {
		super(context);
		locked = false;
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		locked = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.locked) {
			return false;
		} else {
			// Returning false passes the touch on to the child instead of crashing.
			try {
				return super.onInterceptTouchEvent(event);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.locked) {
			return false;
		} else {
			return super.onTouchEvent(event);
		}
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
