/*
 * Shows a row of filter tabs above a drop-down panel that holds one content view per tab. Views
 * are only built in onFinishInflate, so the menu must come from XML inflation, and setMenuAdapter
 * must be called after that. A tab click reaches onItemClick, which creates and caches the tab's
 * view through the adapter, swaps it in and animates the panel open. closeMenu, a tap on the panel
 * background, or a click reported as closed hides the panel and has the current view confirm its
 * selections.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalmevio.mlw.rentcustomer.ui.adapter.MenuAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.FilterTabItem;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.FixedTabIndicator;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.IDropView;
import com.dalmevio.mlw.rentcustomer.util.SimpleAnimationListener;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class DropDownMenu extends RelativeLayout implements View.OnClickListener, FixedTabIndicator.OnItemClickListener {
    private FixedTabIndicator tabIndicator;
    private FrameLayout contentContainer;
    private View currentView;
    /**
     * True while the slide-out or fade-out animation runs; set and cleared only by the listener
     * those two animations share.
     */
    private boolean animating;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private Animation inAnimation;
    private Animation outAnimation;

    private MenuAdapter menuAdapter;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    /**
     * The out and fade-out animations share one listener that hides the container when either
     * ends, so the panel always finishes GONE; the in animations have no listener.
     */
    private void initAnimations() {
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_in);

        SimpleAnimationListener animationListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                contentContainer.setVisibility(GONE);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        };
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
        outAnimation.setAnimationListener(animationListener);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_zero);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setAnimationListener(animationListener);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_one);
        fadeInAnimation.setDuration(300);
    }

    private void bindListeners() {
        contentContainer.setOnClickListener(this);
        tabIndicator.setOnItemClickListener(this);
    }

    /**
     * Sends one analytics event per filter type 0 to 4; any other type sends nothing.
     */
    private void trackFilterClick(FilterTabItem item) {
        if(item == null) {
            return;
        }
        switch (item.getFilterType()) {
            case 0:
                MobclickAgent.onEvent(getContext(), "RENT_ROOM_LIST_FILTER_WAY");
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "RENT_ROOM_LIST_FILTER_DISTRICT");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "RENT_ROOM_LIST_FILTER_RENT_PRICE");
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "RENT_ROOM_LIST_FILTER_SORT");
                break;
            case 4:
                MobclickAgent.onEvent(getContext(), "RENT_ROOM_LIST_FILTER_MORE");
                break;
        }
    }

    /**
     * The indicator spans the full width at the filter-tab height, and the container fills the
     * space below it, which the BELOW rule finds by the indicator's id; the container starts
     * hidden.
     */
    private void initViews() {
        removeAllViews();
        //顶部tabIndicator
        tabIndicator = new FixedTabIndicator(getContext());
        tabIndicator.setId(R.id.fixedTabIndicator);
        addView(tabIndicator, -1, (int) getResources().getDimension(R.dimen.filter_tab_view_height));

        contentContainer = new FrameLayout(getContext());

        //下拉弹窗
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.fixedTabIndicator);
        addView(contentContainer, layoutParams);
        contentContainer.setVisibility(GONE);

        bindListeners();
        initAnimations();
    }

    private void switchView(View previous, View next) {
        if (previous != null) {
            previous.setVisibility(GONE);
        }
        if (next == null) {
            return;
        }
        next.setVisibility(VISIBLE);
    }


    /**
     * One content view per tab, created on its first click and kept for the life of this menu, so
     * a tab's selections survive closing and reopening.
     */
    private final Map<FilterTabItem, View> viewCache = new HashMap<>();

    @Override
    public void onItemClick(FilterTabItem newTabItem, FilterTabItem lastTabItem, boolean closed) {
        View view = viewCache.get(newTabItem);
        // A new view is added to the container hidden, so only switchView below makes it visible.
        if (view == null) {
            view = menuAdapter.createTabView(newTabItem);
            viewCache.put(newTabItem, view);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.bottomMargin = menuAdapter.getTabIndex(newTabItem);
            contentContainer.addView(view, layoutParams);
            view.setVisibility(GONE);
        }
        // Pending animations are cancelled first so an unfinished open or close does not overlap
        // the next one.
        contentContainer.clearAnimation();
        if (currentView != null) {
            currentView.clearAnimation();
        }
        trackFilterClick(newTabItem);
        if (closed) {
            closeMenu();
        } else {
            currentView = viewCache.get(newTabItem);
            switchView(viewCache.get(lastTabItem), currentView);
            // When the panel is already open only the visible child changes, with no animation;
            // otherwise the panel fades in while the new view slides in.
            if (isClosed()) {
                contentContainer.setVisibility(VISIBLE);
                contentContainer.startAnimation(fadeInAnimation);
                currentView.startAnimation(inAnimation);
            }
        }
    }

    public void closeMenu() {
        if (isClosed()) {
            return;
        }
        // Visibility drops to GONE at once, so isClosed is true right after this call even while
        // the animations still play. Adapter views must implement IDropView, since the current
        // view is cast below to confirm its selections.
        contentContainer.startAnimation(fadeOutAnimation);
        contentContainer.setVisibility(GONE);
        tabIndicator.clearCurrentHighlight();
        if (currentView != null) {
            currentView.startAnimation(outAnimation);
            ((IDropView) currentView).confirmSelections();
        }
    }

    public FixedTabIndicator getFixedTabIndicator() {
        return tabIndicator;
    }

    public boolean isClosed() {
        return !isOpen();
    }

    public boolean isOpen() {
        // && binds tighter than ||, so this reads as visible, or shown and not animating.
        return contentContainer.getVisibility() == VISIBLE || contentContainer.isShown() && !animating;
    }

    public void resetTabs() {
        tabIndicator.refreshTitles();
    }

    public void setTabText(FilterTabItem filterTabItem, String str, boolean forceReset) {
        tabIndicator.updateItem(filterTabItem, str, forceReset);
    }

    @Override
    public void onClick(View v) {
        if (isOpen()) {
            closeMenu();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setMenuAdapter(MenuAdapter paramMenuAdapter) {
        // A null adapter is ignored and the previous one stays in place.
        if (paramMenuAdapter == null) {
            return;
        }
        menuAdapter = paramMenuAdapter;
        tabIndicator.setFilterTabItems(paramMenuAdapter.getTabs());
    }

    public void setTabClickable(boolean paramBoolean) {
        tabIndicator.setTabClickable(paramBoolean);
    }
}
