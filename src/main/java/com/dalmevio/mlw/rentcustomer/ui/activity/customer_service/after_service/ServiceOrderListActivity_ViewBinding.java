/*
 * Connects the tab strip and pager fields of ServiceOrderListActivity to the layout's views by id,
 * failing if either view is missing. unbind detaches the target before clearing both fields, so a
 * second call throws.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.after_service;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jinxuan.rentcustomer.R;

public class ServiceOrderListActivity_ViewBinding implements Unbinder {
    private ServiceOrderListActivity target;

    public ServiceOrderListActivity_ViewBinding(ServiceOrderListActivity target, View source) {
        this.target = target;

        // Only these two fields are bound here. The activity looks up its title bar views
        // separately.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ServiceOrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
