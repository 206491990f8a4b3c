/*
 * Declares an abstract RecyclerView adapter over ImgEntity items. It also declares a
 * ButterKnife-bound holder with a red-dot image and an image button, and an item model that holds
 * a url, a local path and a selection flag.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.WithRedDotsImageView;
import com.jinxuan.rentcustomer.R;

public abstract class FaultPhotoAdapter extends RVBaseAdapter<FaultPhotoAdapter.ImgEntity> {
    protected FaultPhotoAdapter() {
        super(null);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img)
        WithRedDotsImageView img;
        @BindView(R.id.btn_img)
        ImageView btnImg;

        protected ViewHolder() {
            super(null);

        }
    }

    /**
     * ImgEntity is a non-static inner class, so a new instance needs an existing FaultPhotoAdapter
     * to create it.
     */
    public class ImgEntity extends BaseEntity {
        public String url;
        public String path;
        public boolean isSelect;
    }
}
