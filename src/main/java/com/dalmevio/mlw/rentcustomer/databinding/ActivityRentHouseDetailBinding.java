/*
 * Declares the house-detail screen's binding contract: public final references to its views plus a
 * protected click listener that subclasses store and apply. A subclass finds the views, passes
 * them through the constructor and implements setClickListener. The included sub-layout is exposed
 * as its own binding object, not as a plain view.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailHouseGoodsView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailInfoItemView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailLocationView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailPhotoView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailRoomateGalleryView;
import com.dalmevio.mlw.rentcustomer.ui.activity.housedetail.DetailTitleView;
import com.dalmevio.mlw.rentcustomer.ui.view.MainScrollview;

public abstract class ActivityRentHouseDetailBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass's setClickListener can store it and its executeBindings can
     * read it during a rebind.
     */
    protected View.OnClickListener clickListener;

    public final View bgViewBar;
    public final DetailHouseGoodsView detailHouseGoodsView;
    public final DetailInfoItemView detailInfoItemView;
    public final DetailLocationView detailLocationView;
    public final DetailPhotoView detailPhotoView;
    public final DetailRoomateGalleryView detailRoommateGalleryView;
    public final DetailTitleView detailTitleView;
    /**
     * Held as the binding of an included layout; its views are reached through this object, for
     * example via getRoot().
     */
    public final HouseDetailActivityViewBinding houseDetailActivityView;
    public final ImageView ivBack;
    public final ImageView ivFavorite;
    public final ImageView ivShare;
    public final LinearLayout llCallButton;
    public final LinearLayout llContent;
    public final RelativeLayout rlBottomButton;
    public final MainScrollview svAlpha;
    public final TextView tvAddress;
    public final TextView tvPhone;
    public final TextView tvStatus;

    /**
     * The parameters are positional and follow neither field order nor view order: ivBack comes
     * first, while ivFavorite and ivShare sit apart. Several parameters share a type, such as the
     * three ImageViews and the three TextViews. Swapping two of them at the call site still
     * compiles but wires the wrong view to a field, so a subclass must pass its casts in exactly
     * this order.
     */
    protected ActivityRentHouseDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivBack
        , View bgViewBar
        , DetailHouseGoodsView detailHouseGoodsView
        , DetailInfoItemView detailInfoItemView
        , DetailLocationView detailLocationView
        , DetailPhotoView detailPhotoView
        , DetailRoomateGalleryView detailRoommateGalleryView
        , DetailTitleView detailTitleView
        , HouseDetailActivityViewBinding houseDetailActivityView
        , ImageView ivFavorite
        , LinearLayout llContent
        , LinearLayout llCallButton
        , RelativeLayout rlBottomButton
        , ImageView ivShare
        , MainScrollview svAlpha
        , TextView tvAddress
        , TextView tvPhone
        , TextView tvStatus
    ) {
        // The superclass has to be initialised before any field is assigned; localFieldCount
        // passes through unchanged from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.bgViewBar = bgViewBar;
        this.detailHouseGoodsView = detailHouseGoodsView;
        this.detailInfoItemView = detailInfoItemView;
        this.detailLocationView = detailLocationView;
        this.detailPhotoView = detailPhotoView;
        this.detailRoommateGalleryView = detailRoommateGalleryView;
        this.detailTitleView = detailTitleView;
        this.houseDetailActivityView = houseDetailActivityView;
        this.ivFavorite = ivFavorite;
        this.llContent = llContent;
        this.llCallButton = llCallButton;
        this.rlBottomButton = rlBottomButton;
        this.ivShare = ivShare;
        this.svAlpha = svAlpha;
        this.tvAddress = tvAddress;
        this.tvPhone = tvPhone;
        this.tvStatus = tvStatus;
    }

    /**
     * Implementations must store the listener and schedule a rebind; nothing is attached to views
     * until the next executeBindings.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
