/*
 * Lays out a horizontal row of FilterTabItemView tabs, one per FilterTabItem, and tracks the last
 * clicked tab so only one stays highlighted. setFilterTabItems must run first: it builds the
 * item-to-view map every other public method reads. A click toggles the tab's highlight, reports
 * the tab, the previously clicked tab and the old highlight value to the listener, then
 * un-highlights the previous tab if it differs.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FixedTabIndicator extends LinearLayout {
    private int tabCount;
    private FilterTabItem previousItem;
    private FilterTabItem currentItem;
    private Context context;
    /**
     * Each click handler captures its own item, so onTabClicked receives exactly the item this
     * view was built from.
     */
    private FilterTabItemView createTabItemView(final FilterTabItem item) {
        FilterTabItemView item_view = new FilterTabItemView(context);
        item_view.setFilterTabItem(item);
        item_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(item);
            }
        });
        return item_view;
    }
    private Paint linePaint;
    private int titleTextSize = 13;
    private Paint dividerPaint;

    public FixedTabIndicator(Context context) {
        this(context, null);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        // Without this a ViewGroup skips onDraw entirely.
        setWillNotDraw(false);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.gray_line_color));
        dividerPaint = new Paint();
        dividerPaint.setColor(getResources().getColor(R.color.gray_line_color));
        // Converts the default 13 dp to pixels once per instance.
        titleTextSize = DisplayUtil.dp2px(context, titleTextSize);
    }

    private void onTabClicked(FilterTabItem item) {
        // highlight is the value before the toggle, so the listener gets false when the tab just
        // turned on and true when it just turned off.
        boolean highlight = itemViews.get(item).isHighlight();
        itemViews.get(item).setHighlight(!highlight);
        if (itemClickListener != null) {
            // Called before previousItem moves: previous is the earlier tab, this same tab on a
            // repeat click, or null on the first click.
            itemClickListener.onItemClick(item, previousItem, highlight);
        }
        // A repeat click on the same tab skips this, so the toggle alone switches it off.
        if (previousItem != null && !previousItem.equals(item)) {
            clearHighlight(previousItem);
        }
        currentItem = item;
        previousItem = item;
    }

    /**
     * currentItem always equals previousItem after a click; null means no tab has been clicked
     * yet.
     */
    public void clearCurrentHighlight() {
        if (currentItem != null) {
            clearHighlight(currentItem);
        }
    }

    public void refreshTitles() {
        Set<Map.Entry<FilterTabItem, FilterTabItemView>> set = itemViews.entrySet();
        for (Map.Entry<FilterTabItem, FilterTabItemView> entry : set) {
            entry.getValue().setTitle(entry.getKey().getTitle());
        }
        postInvalidate();
    }

    public void clearHighlight(FilterTabItem item) {
        // setHighlight(false) still leaves the active look on a selected tab.
        if (itemViews.get(item).isHighlight()) {
            itemViews.get(item).setHighlight(false);
        }
    }

    /**
     * 更新指定Item
     * @param item Item
     * @param title 标题
     * @param selected 是否选中
     */
    public void updateItem(FilterTabItem item ,String title,boolean selected){

        // Tabs of filter type 3 keep their title and only change selected state, e.g.
        // updateItem(typeThreeItem, "x", true) leaves the text and shows the active look.
        if(item.getFilterType() !=3){
            itemViews.get(item).setTitle(title);
        }
        itemViews.get(item).setSelected(selected);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getMeasuredHeight();
        getMeasuredWidth();
    }

    private OnItemClickListener itemClickListener;
    private Map<FilterTabItem, FilterTabItemView> itemViews;

    public void setFilterTabItems(FilterTabItem[] items) {
        // Null or empty input returns early, keeping the current tabs and map.
        if (items ==null ||items.length == 0) {
            return;
        }
        // Old views and the old map are dropped, so items from an earlier call no longer resolve.
        removeAllViews();
        tabCount = items.length;
        itemViews = new HashMap<>();
        for (int i = 0; i < tabCount; i++) {
            FilterTabItemView item_view = createTabItemView(items[i]);
            // Items with an equal type code overwrite the map entry: both views stay in the row,
            // but lookups reach only the later one.
            itemViews.put(items[i],item_view);
            LayoutParams lp;
            // The last tab wraps its content with 10dp left and 25dp right margin; every other tab
            // has zero base width and weight 1, so with 4 items the first three split what the
            // fourth leaves.
            if (i == tabCount - 1) {
                lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DisplayUtil.dp2px(10), 0, DisplayUtil.dp2px(25), 0);
            } else {
                lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                item_view.setPadding(DisplayUtil.dp2px(10),0,0,0);
            }
            addView(item_view, lp);
        }
        postInvalidate();
    }

    public void setOnItemClickListener(OnItemClickListener list_listener) {
        this.itemClickListener = list_listener;
    }

    public void setTabClickable(boolean clickable){
        // Needs setFilterTabItems first; the map is null until then.
        for(FilterTabItemView view:itemViews.values()){
            view.setClickable(clickable);
        }
    }
    public interface OnItemClickListener {
        /**
         * highlight is the tab's state before the click toggled it.
         */
        void onItemClick(FilterTabItem item, FilterTabItem previous, boolean highlight);
    }
}
