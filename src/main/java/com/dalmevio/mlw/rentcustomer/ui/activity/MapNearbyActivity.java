/*
 * Shows a map centred on a geocoded housing address and marks nearby points of interest of one
 * chosen category, with a route hand-off to an installed external map app. initRouter reads the
 * address parts from the Intent, and initMap geocodes them. The geocode listener stores
 * centerLocation and geoCodeResult, sets locationResolved and calls startPoiSearch. Each category
 * tap then runs selectCategory and searchNearby, and every PoiSearch reply lands in
 * onGetPoiResult. The fields currentCategory and pendingSearches decide which reply is drawn and
 * with which icon. Tapping the destination bubble rebuilds installedMaps from mapPackageNames,
 * then opens the single app found, shows a chooser, or shows a tip.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.base.BaseButterKnifeActivity;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.MapUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own PoiSearch listener, so every searchNearby request issued here is
 * answered in onGetPoiResult.
 */
public class MapNearbyActivity extends BaseButterKnifeActivity implements OnGetPoiSearchResultListener {
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.goto_list)
    ImageView mGotoList;
    @BindView(R.id.bus_icon)
    RelativeLayout mBusIcon;
    @BindView(R.id.train_icon)
    RelativeLayout mTrainIcon;
    @BindView(R.id.school_icon)
    RelativeLayout mSchoolIcon;
    @BindView(R.id.shop_icon)
    RelativeLayout mShopIcon;
    @BindView(R.id.hospital_icon)
    RelativeLayout mHospitalIcon;
    @BindView(R.id.tv_bar_title)
    TextView mTvTitle;
    private String city;
    private String district;
    private String community;
    private String bizArea;
    private BaiduMap baiduMap;
    private PoiSearch poiSearch = null;
    private LatLng centerLocation = null;
    /**
     * Starts at the same keyword as the first search fired by startPoiSearch. It is read when a
     * reply arrives, not when the request is sent, so the marker icon always follows the latest
     * tapped category.
     */
    private String currentCategory = "公交";
    private GeoCoder geoCoder = null;
    /**
     * Null until a geocode succeeds with a location. The destination bubble and all three navigate
     * methods read its address or location.
     */
    private GeoCodeResult geoCodeResult = null;
    // 标识是否成功获取了经纬度
    private boolean locationResolved = false;
    // 尚未返回结果的周边检索次数
    private int pendingSearches = 0;
    // 调起的第三方地图app的包名
    private final List<String> mapPackageNames = new ArrayList<>();
    /**
     * Cleared and refilled on every tap of the bubble's route button, in mapPackageNames order,
     * which is also the chooser's row order.
     */
    private final List<Map> installedMaps = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby;
    }

    @Override
    protected void initData() {
        // initMap starts geocoding from city, district, bizArea and community, so initRouter must
        // already have filled those fields.
        initMap();

        // 添加需要检测的app包名
        mapPackageNames.add("com.baidu.BaiduMap");
        // Must stay in step with the package names that Map.fromPackageName recognises, or an
        // installed app maps to null.
        mapPackageNames.add("com.autonavi.minimap");
        mapPackageNames.add("com.tencent.map");
    }

    @Override
    protected void initRouter() {
        // A missing extra gives null. Blank district, bizArea or community become empty text in
        // the geocode query, but city is passed on unchanged.
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        community = getIntent().getStringExtra("community");
        bizArea = getIntent().getStringExtra("bizArea");
    }

    @OnClick(R.id.back)
    public void goBack() {
        finish();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    @OnClick(R.id.bus_icon)
    public void goToBus() {
        // The keyword is stored before the search is sent, so the reply for this search picks this
        // category's icon. All five tabs log the same analytics event key.
        selectCategory("公交");
        searchNearby("公交");
        MobclickAgent.onEvent(this, "HOUSE_DETAIL_NEARBY_TAB");
    }

    @OnClick(R.id.train_icon)
    public void goToTrain() {
        selectCategory("地铁");
        searchNearby("地铁");
        MobclickAgent.onEvent(this, "HOUSE_DETAIL_NEARBY_TAB");
    }

    @OnClick(R.id.school_icon)
    public void goToSchool() {
        selectCategory("学校");
        searchNearby("学校");
        MobclickAgent.onEvent(this, "HOUSE_DETAIL_NEARBY_TAB");
    }

    @OnClick(R.id.shop_icon)
    public void goToShop() {
        selectCategory("购物");
        searchNearby("购物");
        MobclickAgent.onEvent(this, "HOUSE_DETAIL_NEARBY_TAB");
    }

    @OnClick(R.id.hospital_icon)
    public void goToHospital() {
        selectCategory("医院");
        searchNearby("医院");
        MobclickAgent.onEvent(this, "HOUSE_DETAIL_NEARBY_TAB");
    }

    @OnClick(R.id.goto_list)
    public void gotoList() {
        // The list screen needs a centre, so before a geocode succeeds this tap does nothing.
        if (centerLocation == null) {
            return;
        }
        MapNearbyListActivity.start(this, centerLocation);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_no);
        MobclickAgent.onEvent(this, "HOUSE_DETAIL_NEARBY_LIST");
    }

    /**
     * Resets all five tabs to normal, then presses the matching one. An unrecognised keyword
     * leaves every tab normal but is still stored.
     */
    private void selectCategory(String category) {
        mBusIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        mShopIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        mSchoolIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        mHospitalIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        mTrainIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        switch (category) {
            case "公交":
                mBusIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            case "地铁":
                mTrainIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            case "学校":
                mSchoolIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            case "购物":
                mShopIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            case "医院":
                mHospitalIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
        }
        currentCategory = category;
    }

    private void searchNearby(String category) {
        // Until the geocode succeeds, poiSearch is null and there is no centre. Taps then only
        // change the highlight and leave the counter untouched.
        if (locationResolved) {
            // Counts requests so onGetPoiResult can drop stale replies. For example, tapping one
            // tab and then another quickly raises the count to 2: the first reply brings it to 1
            // and is dropped, and the second brings it to 0 and is drawn.
            pendingSearches++;
            // Searches a 1000-metre radius around the geocoded centre and asks only for the first
            // page of 10 results.
            poiSearch.searchNearby(new PoiNearbySearchOption().location(centerLocation).keyword(category).radius(1000).pageCapacity(10));
        }
    }

    /**
     * Called from the geocode listener after markLocationResolved. The PoiSearch must exist before
     * searchNearby, which dereferences it, and the flag must be set first or the initial search is
     * skipped.
     */
    public void startPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        searchNearby("公交");

        // Animates to the centre at zoom 16. The search reply arrives asynchronously, so this
        // clear runs before the markers are drawn.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(centerLocation, 16);
        baiduMap.animateMapStatus(mapStatusUpdate);
        baiduMap.clear();
        hideZoomControls();
    }

    public void initMap() {
        mTvTitle.setText("周边");
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        geoCoder = GeoCoder.newInstance();

        // All three callbacks are empty, so map moves and zooms trigger no new search.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Shows the tapped marker's title (the POI name) in a bubble 47 px above its
                // position. Returning true consumes the click.
                View bubbleView = LayoutInflater.from(MapNearbyActivity.this).inflate(R.layout.icon_map_bubble, null);
                ((TextView) bubbleView.findViewById(R.id.title)).setText(marker.getTitle());
                InfoWindow infoWindow = new InfoWindow(bubbleView, marker.getPosition(), -47);
                baiduMap.showInfoWindow(infoWindow);
                return true;
            }
        });

        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // On a null or failed result, only a tip is shown. locationResolved stays false,
                // so category taps never search and the list button stays inert.
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    TipTool.showTip(MapNearbyActivity.this, "抱歉，未能找到小区", TipTool.Status.WRONG);
                } else {
                    try {
                        // centerLocation is assigned before the null check, so a result without a
                        // location leaves it null. Any exception thrown in these steps is caught
                        // and dropped without a tip.
                        centerLocation = geoCodeResult.getLocation();
                        if (centerLocation == null) {
                            TipTool.showTip(MapNearbyActivity.this, "抱歉，未能找到小区", TipTool.Status.WRONG);
                        } else {
                            MapNearbyActivity.this.geoCodeResult = geoCodeResult;
                            // The flag has to be set before startPoiSearch, because its
                            // searchNearby call checks it.
                            markLocationResolved();
                            startPoiSearch();
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
        // Joins district, bizArea and community with single spaces, each blank part becoming
        // empty, and limits the lookup to city. For example, "A", blank and "C" give "A  C" with
        // two spaces.
        geoCoder.geocode(new GeoCodeOption().city(city).address((StringUtil.isBlank(district) ? "" : district) + " " + (StringUtil.isBlank(bizArea) ? "" : bizArea) + " " + (StringUtil.isBlank(community) ? "" : community)));
    }

    @Override
    protected void onDestroy() {
        // Releases the search and geocoder clients and forwards destruction to the MapView before
        // the base class is torn down.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A newer search is still pending; its result replaces this one.
        if (--pendingSearches > 0) {
            return;
        }
        // A reply that arrives after finish() is ignored, so nothing is drawn onto a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        // Removes the previous category's markers and any open info window before drawing the new
        // set.
        baiduMap.clear();
        List<PoiInfo> allPoiList = poiResult.getAllPoi();
        // With no results, the map stays cleared and the destination bubble is not shown.
        if (allPoiList == null || allPoiList.size() == 0) {
            TipTool.showTip(this, "没有检索相关信息", TipTool.Status.WRONG);
        } else {
            // One ImageView carries the category icon. It is rendered into a fresh bitmap for each
            // POI marker.
            ImageView markIcon = new ImageView(this);
            switch (currentCategory) {
                case "公交":
                    markIcon.setImageResource(R.drawable.map_icon_bus);
                    break;
                case "地铁":
                    markIcon.setImageResource(R.drawable.map_icon_train);
                    break;
                case "学校":
                    markIcon.setImageResource(R.drawable.map_icon_school);
                    break;
                case "购物":
                    markIcon.setImageResource(R.drawable.map_icon_shop);
                    break;
                case "医院":
                    markIcon.setImageResource(R.drawable.map_icon_hospital);
                    break;
            }

            for (PoiInfo poiInfo : allPoiList) {
                Bundle poiInfoBundle = new Bundle();
                // The POI address is stored in the marker's extra bundle under "extra". The marker
                // click listener here reads only the title.
                poiInfoBundle.putSerializable("extra", poiInfo.address);
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(MapUtil.getBitmapFromView(markIcon));//设置标记
                MarkerOptions options = new MarkerOptions().position(poiInfo.location).icon(descriptor).title(poiInfo.name).extraInfo(poiInfoBundle);
                baiduMap.addOverlay(options);
            }

            // 绘制目的地图指(当经纬度与地址都存在时)
            if (geoCodeResult != null && !"".equals(geoCodeResult.getLocation()) && !"".equals(geoCodeResult.getAddress())) {
                showDestinationBubble();
            }
        }
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    protected void onPause() {
        // Forwards the pause to the MapView before the base class handles it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Forwards the resume to the MapView as well.
        mMapView.onResume();
        super.onResume();
    }

    private void markLocationResolved() {
        // The flag is one-way and nothing here resets it, so every later category tap searches.
        locationResolved = true;
    }

    private void hideZoomControls() {
        // Scans only the MapView's direct children and hides the first ZoomControls found.
        int childCount = mMapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < childCount; i++) {
            View child = mMapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        zoom.setVisibility(View.GONE);
    }

    /**
     * 展示气泡
     */
    private void showDestinationBubble() {
        // The bubble shows the geocoded address and is anchored 100 px above centerLocation. Its
        // route button starts the external-app hand-off.
        View destinationBubble = LayoutInflater.from(this).inflate(R.layout.icon_map_destination_navigaton_bubble, null);
        ((TextView) destinationBubble.findViewById(R.id.title)).setText(geoCodeResult.getAddress());
        destinationBubble.findViewById(R.id.goto_route).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The installed apps are rechecked on every tap, so an app installed or removed
                // while the screen is open is counted correctly.
                refreshInstalledMaps();
                if (installedMaps.size() == 0) {
                    TipTool.showTip(MapNearbyActivity.this, "暂未找到第三方地图软件，请先下载哦", TipTool.Status.WRONG);
                } else if ((1 == installedMaps.size())) {
                    navigateWithMap(installedMaps.get(0));
                } else {
                    showMapChooser();
                }
            }
        });
        InfoWindow infoWindow = new InfoWindow(destinationBubble, centerLocation, -100);
        baiduMap.showInfoWindow(infoWindow);
    }

    private void showMapChooser() {
        // Builds one 44 dp row per installed app, each followed by a 1 px divider. Tapping a row
        // navigates with that app and then dismisses the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LinearLayout dialogLayout = new LinearLayout(this);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        for (final Map map : installedMaps) {
            TextView item = createItemView(map.getName());
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(44));
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateWithMap(map);
                    dialog.dismiss();
                }
            });
            dialogLayout.addView(item, itemParams);
            dialogLayout.addView(createDividerView(), lineParams);
        }
        dialog.setContentView(dialogLayout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private TextView createItemView(String name) {
        TextView textView = new TextView(this);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        return textView;
    }

    private View createDividerView() {
        View view = new View(this);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_line_color));
        return view;
    }

    private void navigateWithBaiduMap() {
        // Uses the geocoded location, the same point as centerLocation. It asks for transit mode
        // and tells the receiving app the coordinates are in the bd09ll system.
        double destinationLat = geoCodeResult.getLocation().latitude;
        double destinationLon = geoCodeResult.getLocation().longitude;
        Intent navigateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/direction?destination="
                        + destinationLat + "," + destinationLon + "&mode=transit&coord_type=bd09ll"));
        startActivity(navigateIntent);
    }

    private void navigateWithGaodeMap() {
        Intent navigateIntent = new Intent();
        navigateIntent.setAction("android.intent.action.VIEW");
        navigateIntent.addCategory("android.intent.category.DEFAULT");
        // setPackage limits the VIEW intent to that single app. The address is URI-encoded so
        // spaces or non-ASCII text cannot break the query string.
        navigateIntent.setPackage("com.autonavi.minimap");
        navigateIntent.setData(Uri.parse("amapuri://route/plan/?dlat="
                + centerLocation.latitude + "&dlon="
                + centerLocation.longitude + "&dname="
                + Uri.encode(geoCodeResult.getAddress()) + "&t=1"));
        startActivity(navigateIntent);
    }

    private void navigateWithTencentMap() {
        // Puts the encoded address and the centre coordinates into the routeplan URL, with
        // type=bus.
        String navigateUrl = "qqmap://map/routeplan"
                + "?to=" + Uri.encode(geoCodeResult.getAddress())
                + "&tocoord=" + centerLocation.latitude
                + "," + centerLocation.longitude
                + "&type=bus";
        Intent navigateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(navigateUrl));
        startActivity(navigateIntent);
    }

    public static boolean isAppInstalled(String packageName) {
        // An app counts as installed when the package manager knows it; the manifest's queries
        // let it see the three map apps.
        try {
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void refreshInstalledMaps() {
        installedMaps.clear();
        for (String mapPackageName : mapPackageNames) {
            if (isAppInstalled(mapPackageName)) {
                // Only the names listed in mapPackageNames are checked, and each installed one
                // becomes its matching Map constant.
                installedMaps.add(Map.fromPackageName(mapPackageName));
            }
        }
    }

    private void navigateWithMap(Map map) {
        switch (map) {
            case GAODEMAP:
                navigateWithGaodeMap();
                break;
            case BAIDUMAP:
                navigateWithBaiduMap();
                break;
            case TENCENTMPA:
                navigateWithTencentMap();
                break;
        }
    }

    /**
     * Parameters come in the order district, bizArea, community, city, which differs from the
     * order the extras are written. Callers must follow the signature.
     */
    public static void launch(Context context, String district, String bizArea, String community, String city) {
        Intent intent = new Intent(context, MapNearbyActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("community", community);
        intent.putExtra("bizArea", bizArea);
        context.startActivity(intent);
    }


    /**
     * Pairs each chooser label with the package name the app is checked and launched by. Enum
     * constants are single shared instances, so the setters change the label or package for every
     * user of that constant.
     */
    public enum Map {
        BAIDUMAP("百度地图", "com.baidu.BaiduMap"),
        GAODEMAP("高德地图", "com.autonavi.minimap"),
        TENCENTMPA("腾讯地图", "com.tencent.map");

        Map(String name, String packageName) {
            this.name = name;
            this.packageName = packageName;
        }

        private String name;
        private String packageName;

        /**
         * Returns null for any package name other than the three listed.
         */
        static Map fromPackageName(String packageName) {
            switch (packageName) {
                case "com.baidu.BaiduMap":
                    return BAIDUMAP;
                case "com.autonavi.minimap":
                    return GAODEMAP;
                case "com.tencent.map":
                    return TENCENTMPA;
                default:
                    return null;
            }
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }

}
