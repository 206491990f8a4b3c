/*
 * Collects the views and drawables a RecyclerView list screen needs into one holder: the list and
 * adapter, plus an optional pull-to-refresh, divider, content rect, empty and error image and text
 * views, and a container. Setters return the builder so calls can chain, and the getters are the
 * only way the values are read back. Fields never set stay null, or 0 for the empty and error
 * image resources.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.pulltorefresh.IPullToRefresh;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.jinxuan.rentcustomer.R;

public class NewAbsListBuilder {
    private IPullToRefresh pullToRefresh;
    private RecyclerViewBaseAdapter adapter;
    private RecyclerView recyclerView;
    @DrawableRes
    private int dividerRes;

    private Rect contentRect;

    @DrawableRes
    private int emptyImageRes;
    @DrawableRes
    private int errorImageRes;
    private String emptyText;
    private String errorText;
   /**
    * One ImageView is stored alongside both emptyImageRes and errorImageRes; only the
    * three-argument setEmptyImageWithRes assigns these three fields.
    */
   @Nullable
    private ImageView emptyImageView;

    /**
     * One TextView is likewise stored for both emptyText and errorText, and all three are assigned
     * only by the three-argument setEmptyTextView.
     */
    @Nullable
    private TextView errorView;
    @Nullable
    private ViewGroup container;

    /**
     * The divider starts as the shared recyclerview_divider drawable, so setDividerRes is needed
     * only to change it.
     */
    public NewAbsListBuilder(@NonNull RecyclerView recyclerView,@NonNull RecyclerViewBaseAdapter adapter) {
        this.recyclerView=recyclerView;
        this.adapter=adapter;
        dividerRes = R.drawable.recyclerview_divider;
    }

    public NewAbsListBuilder setDividerRes(@DrawableRes int dividerRes) {
        this.dividerRes = dividerRes;
        return this;
    }

    public RecyclerViewBaseAdapter getAdapter() {
        return adapter;
    }

    public int getDividerRes() {
        return dividerRes;
    }


    public int getEmptyImageRes() {
        return emptyImageRes;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public int getErrorImageRes() {
        return errorImageRes;
    }

    public String getErrorText() {
        return errorText;
    }

    public Rect getContentRect() {
        return contentRect;
    }

    public ImageView getEmptyImageView() {
        return emptyImageView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public IPullToRefresh getPullToRefresh() {
        return pullToRefresh;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public TextView getErrorView() {
        return errorView;
    }

    public NewAbsListBuilder setPullToRefresh(IPullToRefresh pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
        return this;
    }

    public NewAbsListBuilder setContentRect(Rect contentRect) {
        this.contentRect = contentRect;
        return this;
    }

    /**
     * Uses no_data as the empty image and load_failed as the error image.
     */
    public NewAbsListBuilder setEmptyImage(@Nullable ImageView emptyImageView) {
        setEmptyImageWithRes(emptyImageView, R.drawable.no_data, R.drawable.load_failed);

        return this;
    }

    /**
     * Only the error image falls back to load_failed here.
     */
    public NewAbsListBuilder setEmptyImageWithRes(@Nullable ImageView emptyImageView, @DrawableRes int emptyImageRes){
        setEmptyImageWithRes(emptyImageView, emptyImageRes, R.drawable.load_failed);
        return this;
    }

    /**
     * Each call replaces all three values, so passing a null view clears a view set earlier.
     */
    public NewAbsListBuilder setEmptyImageWithRes(@Nullable ImageView emptyImageView, @DrawableRes int emptyImageRes, @DrawableRes int errorImageRes) {
        this.emptyImageView=emptyImageView;
        this.emptyImageRes=emptyImageRes;
        this.errorImageRes=errorImageRes;

        return this;
    }
    public NewAbsListBuilder setContainer(@NonNull ViewGroup container) {
        this.container = container;
        return this;
    }
    /**
     * The error text defaults to default_error_str, resolved through the resources of the
     * RecyclerView given to the constructor.
     */
    public NewAbsListBuilder setEmptyTextView(@Nullable TextView errorView, String emptyText) {
        setEmptyTextView(errorView, emptyText, recyclerView.getResources().getString(R.string.default_error_str));
        return this;

    }

    /**
     * Replaces the view and both texts together; passing a null view clears any view set earlier.
     */
    public NewAbsListBuilder setEmptyTextView(@Nullable TextView errorView, String emptyText, String errorText) {
        this.errorView =errorView;
        this.emptyText=emptyText;
        this.errorText=errorText;
        return this;
    }

}
