/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks. Every event the
 * RecyclerView passes to this item touch listener is fed to a gesture detector. When the detector
 * reports a single tap-up or a long press, the child view under the touch point is found. That
 * view and its adapter position go to onItemClick or onItemLongClick.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ClickListener { item 点击单击，长按时间 }
 */
public abstract class OnRecyclerViewItemClickListener implements
        RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public OnRecyclerViewItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new ItemTouchHelperGestureListener());
    }

    public abstract void onItemClick(View view, int postion);

    public abstract void onItemLongClick(View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false never claims the gesture, so scrolling and the children's own touch
        // handling go on while the detector only watches.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    class ItemTouchHelperGestureListener extends
            GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX,
                               float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            // The event coordinates are in the RecyclerView's own space, which is what
            // findChildViewUnder expects.
            View view = recyclerView.findChildViewUnder(event.getX(),
                    event.getY());
            // A press over empty space or padding finds no child, so no callback fires.
            if (view != null) {
                onItemLongClick(view,
                        recyclerView.getChildAdapterPosition(view));
            }
        }

        @Override
        public boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX,
                                float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            View view = recyclerView.findChildViewUnder(event.getX(),
                    event.getY());
            if (view != null) {
                onItemClick(view, recyclerView.getChildAdapterPosition(view));
            }
            // Returning true marks the tap as consumed by the detector, whether or not an item was
            // under it.
            return true;
        }
    }
}
