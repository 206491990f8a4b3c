/*
 * Runs five nearby point-of-interest searches in a fixed order around one center point and shows
 * one list section for each category that finds anything. start() passes the center as intent
 * extras, and initData reads them through initPoiSearch, which shows the loading animation and
 * sends the first keyword. Each result arrives in onGetPoiResult, which uses searchStep to pick
 * the category's list. It fills that list, appends a section through addSection, then sends the
 * next keyword. The last category stops the loading animation, and onDestroy releases the search
 * instance.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.mlw.rentcustomer.base.BaseButterKnifeActivity;
import com.dalmevio.mlw.rentcustomer.model.NearbyEntity;
import com.dalmevio.mlw.rentcustomer.model.PoiEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.MapSectionView;
import com.dalmevio.mlw.rentcustomer.util.MapUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class MapNearbyListActivity extends BaseButterKnifeActivity implements OnGetPoiSearchResultListener {
    /**
     * Created in initPoiSearch and destroyed in onDestroy; it reports every search result back to
     * this activity through onGetPoiResult.
     */
    private PoiSearch poiSearch = null;
    private LatLng searchCenter = null;
    private List<PoiEntity> busPois = new ArrayList<>();
    private List<PoiEntity> subwayPois = new ArrayList<>();
    private List<PoiEntity> shoppingPois = new ArrayList<>();
    private List<PoiEntity> schoolPois = new ArrayList<>();
    private List<PoiEntity> hospitalPois = new ArrayList<>();
    /**
     * Counts non-null results received so far; values 0 to 4 choose which list to fill and which
     * keyword to send next.
     */
    private int searchStep = 0;
    private AnimationDrawable loadingAnimation;

    @BindView(R.id.section_container)
    LinearLayout mSectionContainer;
    @BindView(R.id.loading_failed_img)
    ImageView mLoadingFailedImg;
    @BindView(R.id.load_failed)
    RelativeLayout mLoadFailed;
    @BindView(R.id.loading_img)
    ImageView mLoadingImg;
    @BindView(R.id.loading_rl)
    RelativeLayout mLoadingRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_nearby_list;
    }

    @Override
    protected void initRouter() {

    }

    @Override
    protected void initData() {
        setupTitleBar("周边");
        initPoiSearch();
    }

    /**
     * Relies on loadingAnimation, which startLoading assigns, so it must only run after
     * startLoading; it hides the whole loading layout, not just the image.
     */
    private void stopLoading() {
        loadingAnimation.stop();
        mLoadingRl.setVisibility(View.GONE);
    }

    private void startLoading() {
        mLoadingImg.clearAnimation();
        // A new AnimationDrawable is loaded from resources on every call and kept so stopLoading
        // can stop the same instance.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading);
        mLoadingImg.setImageDrawable(loadingAnimation);
        loadingAnimation.start();
    }


    private void setupTitleBar(String title) {
        ImageView back = (ImageView) findViewById(R.id.iv_bar_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_bar_title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(title);
    }

    /**
     * Sends the center as two separate double extras, "latitude" and "longitude", which
     * initPoiSearch reads back into a LatLng.
     */
    public static void start(Context context, LatLng searchCenter) {
        Intent starter = new Intent(context, MapNearbyListActivity.class);
        starter.putExtra("latitude", searchCenter.latitude);
        starter.putExtra("longitude", searchCenter.longitude);
        context.startActivity(starter);
    }

    /**
     * The background alternates with the number of sections already shown: 0 or 2 children give
     * white, 1 or 3 give the light colour. An empty category adds no view, so the next section
     * keeps the same colour. The last keyword stops the loading animation whether or not it found
     * anything.
     */
    private void addSection(String name) {
        int color;
        if (mSectionContainer.getChildCount() % 2 == 0) {
            color = R.color.white;
        } else {
            color = R.color.background_color_light;
        }
        switch (name) {
            case "公交":
                if (busPois.size() > 0)
                    mSectionContainer.addView(new MapSectionView(MapNearbyListActivity.this, new NearbyEntity("公交", busPois), color).createSectionView());
                break;
            case "地铁":
                if (subwayPois.size() > 0)
                    mSectionContainer.addView(new MapSectionView(MapNearbyListActivity.this, new NearbyEntity("地铁", subwayPois), color).createSectionView());
                break;
            case "购物":
                if (shoppingPois.size() > 0)
                    mSectionContainer.addView(new MapSectionView(MapNearbyListActivity.this, new NearbyEntity("购物", shoppingPois), color).createSectionView());
                break;
            case "学校":
                if (schoolPois.size() > 0)
                    mSectionContainer.addView(new MapSectionView(MapNearbyListActivity.this, new NearbyEntity("学校", schoolPois), color).createSectionView());
                break;
            case "医院":
                if (hospitalPois.size() > 0)
                    mSectionContainer.addView(new MapSectionView(MapNearbyListActivity.this, new NearbyEntity("医院", hospitalPois), color).createSectionView());
                stopLoading();
                break;
        }
    }

    private void searchNearby(String keyword) {
        // Each search covers a 1000 m radius around searchCenter and asks for at most 10 results
        // per page.
        poiSearch.searchNearby(new PoiNearbySearchOption().location(searchCenter).keyword(keyword).radius(1000).pageCapacity(10));
    }

    public void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // These fixed coordinates are used when the starting intent carries no center extras.
        searchCenter = new LatLng(getIntent().getDoubleExtra("latitude", 39.915), getIntent().getDoubleExtra("longitude", 116.404));
        // Loading is shown before the first search so it covers the whole chain; only the first
        // keyword is sent here, and each later one is sent from onGetPoiResult.
        startLoading();
        searchNearby("公交");
    }

    @Override
    protected void onDestroy() {
        // Releases the search instance created in initPoiSearch before the activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result leaves searchStep unchanged and sends no further search, so the chain ends
        // there with the loading layout still visible.
        if (poiResult != null) {
            // each category is searched after the previous one returns
            switch (searchStep) {
                case 0:
                    // Replaces the category list with the converted POIs, computed against
                    // searchCenter, before addSection reads it.
                    busPois = MapUtil.toPoiEntities(poiResult.getAllPoi(), searchCenter);
                    addSection("公交");
                    searchNearby("地铁");
                    break;
                case 1:
                    subwayPois = MapUtil.toPoiEntities(poiResult.getAllPoi(), searchCenter);
                    addSection("地铁");
                    searchNearby("购物");
                    break;
                case 2:
                    shoppingPois = MapUtil.toPoiEntities(poiResult.getAllPoi(), searchCenter);
                    addSection("购物");
                    searchNearby("学校");
                    break;
                case 3:
                    schoolPois = MapUtil.toPoiEntities(poiResult.getAllPoi(), searchCenter);
                    addSection("学校");
                    searchNearby("医院");
                    break;
                case 4:
                    hospitalPois = MapUtil.toPoiEntities(poiResult.getAllPoi(), searchCenter);
                    addSection("医院");
                    break;
            }
            // Advanced after the switch so the next callback falls into the following case; a
            // value past 4 matches no case.
            searchStep++;
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }
}
