/*
 * Declares typed references to the main fragment's views, among them a pull-to-refresh container,
 * an auto-scrolling banner pager, a radio group and a RecyclerView, plus a protected click
 * listener. The subclass maps the inflated layout, passes views into the constructor by position,
 * and implements setClickListener() so the listener is attached on the next bind pass.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.dalmevio.mlw.rentcustomer.ui.view.MainScrollview;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.MyPullToRefreshView;

public abstract class FragmentMainBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setClickListener() and read in its executeBindings(); it is null
     * until a listener is set.
     */
    protected View.OnClickListener clickListener;
    public final MlwButton firstButton;
    public final ConstraintLayout constraintLayout;
    public final ImageButton imageButton;
    public final ImageView firstImage;
    public final LinearLayout firstLinearLayout;
    public final RelativeLayout firstRelativeLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout secondRelativeLayout;
    public final FrameLayout frameLayout;
    public final ImageView secondImage;
    public final MyPullToRefreshView refreshView;
    public final RadioGroup radioGroup;
    public final LinearLayout secondLinearLayout;
    public final TextView firstText;
    public final AutoScrollViewPager bannerPager;

    /**
     * Positional list that must match the subclass's casts; some argument names differ from the
     * field they fill.
     */
    protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount
            , MlwButton firstButton
            , ConstraintLayout constraintLayout
            , LinearLayout flBanner
            , ImageButton imageButton
            , ImageView firstImage
            , LinearLayout firstLinearLayout
            , RelativeLayout firstRelativeLayout
            , LinearLayout layoutHead
            , RecyclerView recyclerView
            , RelativeLayout secondRelativeLayout
            , FrameLayout frameLayout
            , ImageView secondImage
            , MyPullToRefreshView refreshView
            , RadioGroup radioGroup
            , MainScrollview scrollView
            , LinearLayout secondLinearLayout
            , TextView textView
            , TextView locationText
            , AutoScrollViewPager vpBanner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.constraintLayout = constraintLayout;
        this.imageButton = imageButton;
        this.firstImage = firstImage;
        this.firstLinearLayout = firstLinearLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.recyclerView = recyclerView;
        this.secondRelativeLayout = secondRelativeLayout;
        this.frameLayout = frameLayout;
        this.secondImage = secondImage;
        this.refreshView = refreshView;
        this.radioGroup = radioGroup;
        this.secondLinearLayout = secondLinearLayout;
        // firstText takes the locationText argument, not textView; the subclass passes the view
        // mapped from R.id.tv_location in that position.
        this.firstText = locationText;
        // bannerPager is filled from the vpBanner argument.
        this.bannerPager = vpBanner;
    }

    /**
     * Implementations must both store the listener and request a rebind; the views receive it only
     * when executeBindings() runs.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
