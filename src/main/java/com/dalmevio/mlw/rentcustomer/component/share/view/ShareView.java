/*
 * Share panel laid over an Activity. It places a grid of share ways on the window's decor view and
 * fills the grid from ShareManager. When a way is tapped, the way gets the template's IShareInfo
 * for its scene and the panel hides. The tapped way is remembered so that activity results can be
 * forwarded to it. bindAdapter must run before showShare or showShareFiltered, because both use
 * the adapter, and the panel is made visible by a separate show() call.
 */
package com.dalmevio.mlw.rentcustomer.component.share.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.component.share.ShareManager;
import com.dalmevio.mlw.rentcustomer.component.share.templet.AbsWarpTemplateShare;
import com.dalmevio.mlw.rentcustomer.component.share.way.BaseShareWay;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class ShareView implements View.OnClickListener {

    private GridView gridView;
    private View rootView;

    /**
     * A colour resource id, which is resolved with getColor each time a grid cell is built.
     */
    private int textColor = R.color.base_text_color;
    private ShareAdapter adapter;
    /**
     * The last way that was tapped. It stays null until the first tap and then receives every
     * later onActivityResult call.
     */
    private BaseShareWay selectedWay;

    public ShareView(Activity activity) {
        initView(activity);
    }

    public ShareView(Activity activity, String shareTitle) {
        this(activity);
        setTitle(shareTitle);
    }

    private void initView(Activity activity) {
        // The panel is inflated without a parent and then added directly to the decor view, so it
        // sits on top of the window's existing views.
        rootView = View.inflate(activity, R.layout.layout_share_view, null);
        gridView = (GridView) rootView.findViewById(R.id.gv_share);
        rootView.findViewById(R.id.tv_close).setOnClickListener(this);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，避免穿透到下层页面
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(rootView);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Only the most recently tapped way gets the result; if nothing has been tapped yet, the call
     * does nothing.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (selectedWay != null)
            selectedWay.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void bindAdapter(Activity activity) {
        adapter = new ShareAdapter(activity);
        gridView.setAdapter(adapter);
    }

    public boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    public void showShare(Activity activity, AbsWarpTemplateShare shareView) {
        showShareFiltered(activity, shareView, null);
    }

    /**
     * Replaces the grid's ways with the list ShareManager returns for this filter (showShare
     * passes null) and installs a click listener bound to this template. The panel's visibility is
     * not changed here.
     */
    public void showShareFiltered(final Activity activity, final AbsWarpTemplateShare shareView, int[] filter) {
        final List<BaseShareWay> ways = ShareManager.getShareWaysExcluding(activity, filter);
        adapter.setWays(ways);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedWay = adapter.getItem(position);
                // The way's sceneId selects the template's content; for example, a way with scene
                // 3 receives getShareInfo(3), the QQ entry.
                selectedWay.share(activity, shareView.getShareInfo(selectedWay.sceneId));
                ShareView.this.hide();
            }
        });
    }

    public void setTitle(String title) {
        TextView textView = ((TextView) rootView.findViewById(R.id.tv_share_title));
        textView.setText(title);
        // An empty or null title hides the title view instead of leaving a blank row.
        textView.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    class ShareAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<BaseShareWay> ways;

        public ShareAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            ways = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return ways.size();
        }

        @Override
        public BaseShareWay getItem(int position) {
            return ways.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Keeps a reference to the given list rather than a copy, then asks the grid to redraw.
         */
        public void setWays(List<BaseShareWay> ways) {
            this.ways = ways;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseShareWay item = getItem(position);
            // A new cell is inflated on every call, and convertView is not reused.
            TextView view = (TextView) inflater.inflate(R.layout.share_item, parent, false);

            String nickName = item.getName();
            Drawable drawable = context.getResources().getDrawable(item.getIconResId());

            view.setText(nickName);
            view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            view.setTextColor(context.getResources().getColor(textColor));

            return view;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled here. The panel hides, but its ways and item listener
        // stay in place for a later show().
        switch (v.getId()) {
            case R.id.tv_close:
                hide();
                break;
        }


    }
}
