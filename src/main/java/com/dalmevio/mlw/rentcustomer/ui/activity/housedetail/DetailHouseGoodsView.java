/*
 * A LinearLayout that shows a house's goods in a grid. Each constructor chains to the
 * three-argument one, which inflates the layout into this view and attaches a HouseGoodAdapter to
 * the grid. updateGoods then hands a goods string to the adapter and asks the grid to redraw.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailHouseGoodsBinding;
import com.dalmevio.mlw.rentcustomer.ui.adapter.HouseGoodAdapter;
import com.jinxuan.rentcustomer.R;

/**
 * 房屋详情配置单元
 *
 */

public class DetailHouseGoodsView extends LinearLayout {

    public DetailHouseGoodsView(Context context) {
        this(context, null);
    }

    public DetailHouseGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailHouseGoodsView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Context context;
    private ViewDetailHouseGoodsBinding binding;
    private HouseGoodAdapter adapter;

    /**
     * Called from the constructor. The fields declared above have no initializers, so the values
     * set here are not overwritten after it returns.
     */
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_detail_house_goods, this, true);
        adapter = new HouseGoodAdapter(this.context);
        binding.gridView.setAdapter(adapter);
    }

    /**
     * The adapter parses the string itself. notifyDataSetChanged is needed so the grid rebuilds
     * from the new selections.
     */
    public void updateGoods(String goods) {
        adapter.parseSelections(goods);
        adapter.notifyDataSetChanged();
    }
}
