/*
 * Collects the views and resources a list screen needs through chained setters, each of which
 * returns the same builder. These are the RecyclerView and adapter given to the constructor, an
 * optional pull-to-refresh layout, a status container, a text view and an image, plus the texts
 * and drawables for the empty and error states. The list bases read every value back through the
 * getters once, in their initData. They copy each value into their own fields, so a setter called
 * on this builder afterwards does not change the screen.
 */
package com.dalmevio.mlw.rentcustomer.base;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.jinxuan.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

@Deprecated
public class AbsListBuilder {
    private RecyclerViewBaseAdapter adapter;
    private RecyclerView recyclerView;
    private String emptyText;
    private String errorText;
    private int dividerRes;
    private int emptyImageRes;
    private int errorImageRes;
    private ImageView statusImage;
    private PtrFrameLayout refreshLayout;
    private ViewGroup container;
    private TextView errorView;

    public AbsListBuilder(RecyclerView recyclerView, RecyclerViewBaseAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        // The divider defaults to the recyclerview_divider drawable until setDividerRes replaces
        // it.
        dividerRes = R.drawable.recyclerview_divider;
    }

    public AbsListBuilder setRefreshLayout(PtrFrameLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    /**
     * Uses no_data for the empty state and load_failed for the error state.
     */
    public AbsListBuilder setDefaultStatusImage(ImageView image) {
        return configureStatusImage(image, R.drawable.no_data, R.drawable.load_failed);
    }

    /**
     * Keeps load_failed as the error image, so only the empty image is chosen by the caller.
     */
    public AbsListBuilder setStatusImage(ImageView image, int emptyImageRes) {
        return configureStatusImage(image, emptyImageRes, R.drawable.load_failed);
    }

    /**
     * If no status-image setter is called, the image view stays null and both image ids stay 0,
     * and the list bases then skip the image.
     */
    public AbsListBuilder configureStatusImage(ImageView image, int emptyImageRes, int errorImageRes) {
        this.statusImage = image;
        this.emptyImageRes = emptyImageRes;
        this.errorImageRes = errorImageRes;
        return this;
    }

    public AbsListBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    /**
     * The error text is read from the RecyclerView's resources, so this needs the RecyclerView
     * given to the constructor to be non-null. emptyText is stored as given, even when null.
     */
    public AbsListBuilder setErrorView(TextView errorView, String emptyText) {
        return configureErrorView(errorView, emptyText,
                recyclerView.getResources().getString(R.string.default_error_str));
    }

    public AbsListBuilder configureErrorView(TextView errorView, String emptyText, String errorText) {
        this.errorView = errorView;
        this.emptyText = emptyText;
        this.errorText = errorText;
        return this;
    }

    public AbsListBuilder setDividerRes(int dividerRes) {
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

    public ImageView getStatusImage() {
        return statusImage;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public PtrFrameLayout getRefreshLayout() {
        return refreshLayout;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public TextView getErrorView() {
        return errorView;
    }
}
