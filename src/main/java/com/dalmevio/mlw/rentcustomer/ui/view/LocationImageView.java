/*
 * Shows a static map image for a location, with a progress bar while it downloads. loadMap first
 * checks a soft-reference cache shared by every instance and keyed by location. On a miss, or when
 * the bitmap was reclaimed, an AsyncTask fetches the image off the UI thread and fills the cache;
 * the result is then set on the UI thread and the listener notified.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalmevio.mlw.rentcustomer.model.http.RequestHelper;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LocationImageView extends FrameLayout {

	private ImageView mapImageView;
	private ProgressBar progressBar;
	private Context context;
	/**
	 * Static and synchronized because background tasks from any instance write to it while loadMap
	 * reads it on the UI thread; soft references let the system reclaim bitmaps under memory
	 * pressure.
	 */
	private static final Map<String,SoftReference<Bitmap>> bitmapCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
	private OnLoadMapImageListener mapLoadListener;


	public LocationImageView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public LocationImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public LocationImageView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}
	
	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_map, this);
		mapImageView = (ImageView) view.findViewById(R.id.iv_map_web);
		progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
	}

	/**
	 * A cache hit sets the bitmap and calls onSuccess at once, without touching the progress bar.
	 */
	public void loadMap(String location,String name) {
		SoftReference<Bitmap> softReference = bitmapCache.get(location);
		if(softReference != null){
			Bitmap bitmap = softReference.get();
			if(bitmap == null){
				new LoadMapImageTask().execute(location,name);
			}else{
				mapImageView.setImageBitmap(bitmap);
				if(mapLoadListener!=null) mapLoadListener.onSuccess();
			}
		}else{
			new LoadMapImageTask().execute(location,name);
		}
	}

	public void setOnLoadMapImageListener(OnLoadMapImageListener mapLoadListener) {
		this.mapLoadListener = mapLoadListener;
	}

	private final class LoadMapImageTask extends AsyncTask<String, Void, Bitmap>{

		@Override
		protected Bitmap doInBackground(String... params) {
			String url = "http://api.map.baidu.com/staticimage";
			InputStream is = null;
			try {
				// The image is requested centred on the location, sized 250x110 dp converted to
				// pixels, at zoom level 18.
				HashMap<String, String> paramsMap = new HashMap<String, String>();
				paramsMap.put("center", params[0]);
				paramsMap.put("width", DisplayUtil.dp2px(context, 250) + "");
				paramsMap.put("height", DisplayUtil.dp2px(context, 110) + "");
				paramsMap.put("zoom", "18");
				is = RequestHelper.openStream(url, paramsMap);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				// If decoding yields null, a reference to null is cached; the next loadMap then
				// finds a null bitmap and downloads again.
				bitmapCache.put(params[0],new SoftReference<Bitmap>(bitmap));
				return bitmap;
			} catch (Exception e) {
				Log.w("LocationImageView", "Failed to load map image", e);
			}finally{
				// Close failures are ignored because the bitmap is already decoded or the load has
				// already failed.
				try {
					if (is != null) {
						is.close();
					}
				} catch (Exception ex) {
				}
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Bitmap result) {
			// Any failure in doInBackground yields null here, which clears the image. onSuccess is
			// called only when an image was loaded.
			mapImageView.setImageBitmap(result);
			progressBar.setVisibility(View.GONE);
			if(result!=null && mapLoadListener!=null) mapLoadListener.onSuccess();
			super.onPostExecute(result);
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown only for a real download, and hidden again in onPostExecute whatever the
			// result.
			progressBar.setVisibility(View.VISIBLE);
		}
	}


	public interface OnLoadMapImageListener{
		public void  onSuccess();

	}
}
