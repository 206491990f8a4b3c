/*
 * Lets the user pick a place on a Baidu map and returns its name, address and coordinates to the
 * caller as an Activity result. On start, one location fix centres the map. Each finished map move
 * reverse-geocodes the new centre, which refills nearbyPois, the list shared with
 * EALLLocationAddressAdapter, and selects its first entry. Keyword searches within the current
 * city fill a second list; picking a result moves the map there and pins that place at the top of
 * the nearby list. Sending needs a selectedPoi and a network connection; the extras are "name",
 * "address", "lat" and "lon".
 */
package com.dalmevio.mlw.rentcustomer.ui.view.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.dalmevio.mlw.rentcustomer.util.NetWorkUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class EALLSendLocationActivity extends Activity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener,
		LocationSearchAdapter.MapSelectedGeoPointListener {

	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.rl_content)
	RelativeLayout mRlContent;
	@BindView(R.id.rl_search)
	RelativeLayout mRlSearch;
	@BindView(R.id.et_search)
	EditText mEtSearch;
	@BindView(R.id.tv_clear)
	TextView mTvClear;
	@BindView(R.id.bmapView)
	MapView mMapView;
	@BindView(R.id.address_listView)
	ListView mLvAddress;
	@BindView(R.id.location_search)
	ListView mLvLocationSearch;
	@BindView(R.id.cover_bg)
	View mCoverView;
	@BindView(R.id.loading_rl)
	RelativeLayout mRlLoading;

	/**
	 * Shared by reference with addressAdapter; it is refilled in place by the reverse-geocode
	 * callback.
	 */
	private List<PoiInfo> nearbyPois = new ArrayList<>();
	/**
	 * Replaced by a new list on each keyword result, along with a new searchAdapter.
	 */
	private List<PoiInfo> searchResults = new ArrayList<>();

	private EALLLocationAddressAdapter addressAdapter;
	private LocationSearchAdapter searchAdapter;
	/**
	 * Place whose name and address are sent back; it is set by a search pick, by a row tap through
	 * setSelectedPoi, or to the first nearby entry after each reverse geocode.
	 */
	private PoiInfo selectedPoi;
	/**
	 * The keyword search result the user picked, kept at the top of the nearby list until the map
	 * is touched or recentered on the current location.
	 */
	private PoiInfo pickedSearchPoi;
	/**
	 * Set only when a map move finishes; it supplies the lat/lon extras, which therefore come from
	 * the map centre and not from selectedPoi.location.
	 */
	private LatLng mapCenter;
	/**
	 * Search city; reverse geocoding overwrites it, and AppRepository's current city fills it in
	 * when it is empty.
	 */
	private String city = "北京";
	private GeoCoder geoCoder = null;
	private PoiSearch poiSearch = null;

	private LocationClient locationClient;
	private MyLocationListenner locationListener = new MyLocationListenner();
	private BaiduMap baiduMap;
	/**
	 * True until a fix arrives; while it is true, the next fix also animates the map and the
	 * header shows its first string.
	 */
	private boolean isFirstLocate = true;
	Unbinder unbinder;

	/**
	 * Unregisters the listener as well as stopping, which is why goToBackToLocation registers it
	 * again before restarting.
	 */
	private void stopLocation() {
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
	}

	/**
	 * Touching the dim cover closes the search panel; returning false lets the touch pass on.
	 */
	private void setCoverTouchListener() {
		mCoverView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSearchPanel();
				return false;
			}
		});
	}

	/**
	 * Must run after initMapAndList, because the location callback uses baiduMap. The scan span is
	 * 1000 ms, but the listener stops the client on its first fix, so each start yields one fix.
	 */
	private void initLocationServices() {
		locationClient = new LocationClient(this);
		geoCoder = GeoCoder.newInstance();
		poiSearch = PoiSearch.newInstance();

		locationClient.registerLocationListener(locationListener);
		geoCoder.setOnGetGeoCodeResultListener(this);
		poiSearch.setOnGetPoiSearchResultListener(this);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();

	}

	private void initSearchViews() {
		mTvTitle.setText(getString(R.string.choose_location));
		mEtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// The search runs on every edit that leaves text behind; emptying the field only hides
			// the clear button.
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null && s.length() > 0) {
					mTvClear.setVisibility(View.VISIBLE);
					String search = s.toString();
					searchPlaces(search);
				} else {
					mTvClear.setVisibility(View.GONE);
				}

			}
		});

		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Pressing the keyboard's search key repeats the search with trimmed text;
				// returning false leaves the IME's default handling in place.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String key = mEtSearch.getText().toString().trim();
					if (!TextUtils.isEmpty(key)) {
						searchPlaces(key);
					}

				}
				return false;
			}
		});
	}

	private void initMapAndList() {
		initSearchViews();
		baiduMap = mMapView.getMap();
		baiduMap.setMyLocationEnabled(true);

		baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {

			@Override
			public void onTouch(MotionEvent event) {
				// Any direct touch on the map drops the pinned search pick, so the next reverse
				// geocode lists only the places near the new centre.
				pickedSearchPoi = null;
			}
		});

		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus arg0) {

			}

			// Fires after both drags and the animations started by onPoiSelected and the first
			// fix, so every recentring reloads the nearby list.
			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
				EALLSendLocationActivity.this.mapCenter = arg0.target;
				geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(EALLSendLocationActivity.this.mapCenter));

			}

			@Override
			public void onMapStatusChange(MapStatus arg0) {

			}
		});

		mLvLocationSearch.setOnItemClickListener(this);
		mLvLocationSearch.setOnScrollListener(this);

		addressAdapter = new EALLLocationAddressAdapter(this, nearbyPois);
		searchAdapter = new LocationSearchAdapter(this, searchResults, this);
		mLvLocationSearch.setAdapter(searchAdapter);
		mLvAddress.setAdapter(addressAdapter);
		// Runs after the adapter has already called setSelectedPoi, so a row tap both selects the
		// row and sends it, with the same checks as goToSend.
		addressAdapter.setItemClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// selectedPoi stays null until the first reverse geocode or search pick; until
				// then a tap only shows a wait tip or a network error.
				if (selectedPoi == null) {
					if (NetWorkUtil.isNetworkConnected()) {
						TipTool.showSuccess(EALLSendLocationActivity.this, getString(R.string.please_wait_map));
					} else {
						TipTool.showTip(EALLSendLocationActivity.this, getString(R.string.network_error), TipTool.Status.WRONG);
					}
				} else {
					if (NetWorkUtil.isNetworkConnected()) {
						stopLocation();
						hideSearchPanel();
						Intent data = new Intent();
						data.putExtra("name", selectedPoi.name);
						data.putExtra("address", selectedPoi.address);
						data.putExtra("lat", mapCenter.latitude);
						data.putExtra("lon", mapCenter.longitude);
						setResult(RESULT_OK, data);
						finish();
					} else {
						TipTool.showTip(EALLSendLocationActivity.this, getString(R.string.network_error), TipTool.Status.WRONG);
					}
				}
			}

		});
	}

	/**
	 * Restores the main content and removes focus and the keyboard; it does not clear the typed
	 * text or the results.
	 */
	private void hideSearchPanel() {
		KeyBoardUtil.hideSoftKeyboard(this);
		mEtSearch.clearFocus();
		mRlSearch.setVisibility(View.GONE);
		mRlContent.setVisibility(View.VISIBLE);
	}

	private void updateLoadingVisibility() {
		// The spinner shows while nearbyPois is empty, for example before the first reverse
		// geocode result.
		if (nearbyPois.size() == 0) {
			mRlLoading.setVisibility(View.VISIBLE);
		} else {
			mRlLoading.setVisibility(View.GONE);
		}
	}

	/**
	 * An empty key hides the results and leaves the cover shown only while the search panel is
	 * open. A non-empty key shows the results list and starts a city search for page 0; the answer
	 * arrives in onGetPoiResult.
	 */
	private void searchPlaces(String key) {
		if (TextUtils.isEmpty(key)) {
			if (mRlSearch.getVisibility() == View.VISIBLE) {
				mCoverView.setVisibility(View.VISIBLE);
			} else {
				mCoverView.setVisibility(View.GONE);
			}
			mLvLocationSearch.setVisibility(View.GONE);
		} else {
			updateLoadingVisibility();
			mLvLocationSearch.setVisibility(View.VISIBLE);
			// isFirstLocate is false after the first fix, so from then on row 0 uses the second
			// header string until goToBackToLocation resets it.
			addressAdapter.setShowCurrentTitle(isFirstLocate);
			mCoverView.setVisibility(View.GONE);
			Log.e("start", "search:" + key + "in" + city);
			if (TextUtils.isEmpty(city)) {
				city = AppRepository.getInstance().getCurrentCity().getName();
			}
			poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(0));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Called by LocationSearchAdapter when a result is picked. The POI becomes both the selection
	 * and the pin, and the map animates to it at zoom 18; that move and the direct reverse geocode
	 * each refill the nearby list.
	 */
	@Override
	public void onPoiSelected(PoiInfo poi) {
		KeyBoardUtil.hideSoftKeyboard(this);
		LatLng latlng = poi.location;
		selectedPoi = poi;
		pickedSearchPoi = poi;
		mCoverView.setVisibility(View.GONE);
		mLvLocationSearch.setVisibility(View.GONE);
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latlng, 18);
		baiduMap.animateMapStatus(u);

	}

	/**
	 * Back first closes an open search panel; it leaves the screen only when no panel is open.
	 * onKeyDown repeats this for the hardware key.
	 */
	@OnClick(R.id.ll_back)
	void goLlBack() {
		if (mRlSearch.getVisibility() == View.VISIBLE) {
			hideSearchPanel();
			searchPlaces("");
		} else {
			stopLocation();
			finish();
		}
	}

	/**
	 * Restarts locating from scratch: the header resets, the next fix recentres the map, and the
	 * pin is dropped so the nearby list follows the device again.
	 */
	@OnClick(R.id.back_to_location)
	void goToBackToLocation() {
		addressAdapter.setShowCurrentTitle(true);
		isFirstLocate = true;
		pickedSearchPoi = null;
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
		locationClient.requestLocation();
	}

	@OnClick(R.id.tv_clear)
	void goToClear() {
		mEtSearch.setText("");
		mTvClear.setVisibility(View.GONE);
	}

	@OnClick(R.id.tv_search)
	void goToSearch() {
		mRlContent.setVisibility(View.GONE);
		mRlSearch.setVisibility(View.VISIBLE);
		KeyBoardUtil.showSoftKeyboard(mEtSearch);
	}

	/**
	 * A null selectedPoi only produces a tip. Otherwise, with a network connection, locating stops
	 * and the result is set before finish.
	 */
	@OnClick(R.id.tv_right)
	void goToSend() {
		if (selectedPoi == null) {
			if (NetWorkUtil.isNetworkConnected()) {
				TipTool.showSuccess(EALLSendLocationActivity.this, getString(R.string.please_wait_map));
			} else {
				TipTool.showTip(EALLSendLocationActivity.this, getString(R.string.network_error), TipTool.Status.WRONG);
			}
		} else {
			if (NetWorkUtil.isNetworkConnected()) {
				stopLocation();
				hideSearchPanel();
				Intent data = new Intent();
				data.putExtra("name", selectedPoi.name);
				data.putExtra("address", selectedPoi.address);
				data.putExtra("lat", mapCenter.latitude);
				data.putExtra("lon", mapCenter.longitude);
				setResult(RESULT_OK, data);
				finish();
			} else {
				TipTool.showTip(EALLSendLocationActivity.this, getString(R.string.network_error), TipTool.Status.WRONG);
			}
		}

	}

	/**
	 * initMapAndList runs before initLocationServices, so baiduMap and the adapters exist before
	 * any location or geocode callback can use them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.send_location_layout);
		unbinder=ButterKnife.bind(this);
		initMapAndList();
		initLocationServices();
		setCoverTouchListener();
		updateLoadingVisibility();
	}

	@Override
	protected void onDestroy() {
		// mMapView.onDestroy runs before unbind, because unbind sets mMapView to null.
		stopLocation();
		geoCoder.destroy();
		poiSearch.destroy();
		mMapView.onDestroy();
		unbinder.unbind();
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {
	}

	/**
	 * A null result leaves the previous list in place; otherwise the list and its adapter are
	 * swapped.
	 */
	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		if (poiResult != null) {
			searchResults = poiResult.getAllPoi();
			searchAdapter = new LocationSearchAdapter(EALLSendLocationActivity.this, searchResults, EALLSendLocationActivity.this);
			mLvLocationSearch.setAdapter(searchAdapter);
		}
	}

	/**
	 * A failed lookup shows an error tip and keeps the old list. An empty POI list leaves
	 * everything unchanged.
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			TipTool.showTip(this, "抱歉，未能找到结果", TipTool.Status.WRONG);
			return;
		}
		List<PoiInfo> list = result.getPoiList();
		if (list != null) {
			int count = list.size();
			if (count > 0) {
				city = TextUtils.isEmpty(result.getAddressDetail().city) ? AppRepository.getInstance().getCurrentCity().getName() : result
						.getAddressDetail().city;
				// POIs named like the current selectedPoi are left out and the pin goes to the
				// front, so a pinned place appears once. Example: selectedPoi "A" picked from
				// search, results [A, B, C] give [B, C], then [A, B, C] with A flagged.
				nearbyPois.clear();
				for (int i = 0; i < count; i++) {
					PoiInfo poi = list.get(i);
					poi.hasCaterDetails = false;
					if (selectedPoi == null || !poi.name.equals(selectedPoi.name)) {
						nearbyPois.add(poi);
					}
				}
				if (pickedSearchPoi != null) {
					nearbyPois.add(0, pickedSearchPoi);
				}
				// Whatever is now first becomes selectedPoi and is flagged, and the adapter index
				// is reset to match.
				if (nearbyPois.size() > 0) {
					selectedPoi = nearbyPois.get(0);
					nearbyPois.get(0).hasCaterDetails = true;
					addressAdapter.setSelectedIndex(0);
				}
				mLvAddress.setAdapter(addressAdapter);
				addressAdapter.notifyDataSetChanged();
				mRlLoading.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mRlSearch.getVisibility() == View.VISIBLE) {
				hideSearchPanel();
				searchPlaces("");
				return true;
			} else {
				stopLocation();
				finish();
				return true;
			}

		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The keyboard closes as soon as the user drags or flings the search results.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			KeyBoardUtil.hideSoftKeyboard(this);

		}
	}

	public void setSelectedPoi(PoiInfo selectedPoi) {
		this.selectedPoi = selectedPoi;
	}

	/**
	 * 定位
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			stopLocation();
			if (location == null || mMapView == null)
				return;
			LogUtils.logDebug("Q_M:", "getLatitude = " + location.getLatitude() + "getLongitude = " + location.getLongitude());

			MyLocationData locData = new MyLocationData.Builder().latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
			if (isFirstLocate) {
				isFirstLocate = false;
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18);
				baiduMap.animateMapStatus(u);
				// After the first fix the map animates to it at zoom 18 and overlays are cleared;
				// later fixes only update the location dot.
				baiduMap.clear();
			}
		}

	}

}
