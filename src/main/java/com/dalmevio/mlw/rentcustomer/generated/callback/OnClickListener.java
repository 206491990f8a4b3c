/*
 * Adapts Android view clicks to one shared Listener callback: each instance stores a Listener and
 * a fixed view id, and onClick forwards that id with the clicked View. Several views can then
 * share one Listener and be told apart by id.
 */
package com.dalmevio.mlw.rentcustomer.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * Called on every click without a null check, so a null listener makes the click throw a
     * NullPointerException.
     */
    final Listener listener;
    final int viewId;

    public interface Listener {
        void onViewClick(int viewId, View view);
    }

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        // The stored id goes first, so a Listener wired to several views can branch on it, for
        // example id 3 for one button and id 4 for another.
        this.listener.onViewClick(this.viewId, view);
    }
}
