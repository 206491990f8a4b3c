/*
 * Lists cities for the user to pick one, in two modes chosen by the is_advice_city intent extra.
 * createPresenter reads that flag and passes it to the presenter. initRouter relies on the flag to
 * read the suggested city and builds the adapter, and initData wires the list before asking the
 * presenter to load cities. The presenter answers through showCityList or onCitySelected, and both
 * update the shared adapter. A tap either posts a temporary city change in advice mode or saves
 * the city as current, then closes the screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.presenter.SelectCityPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SelectCityContract;
import com.dalmevio.mlw.rentcustomer.ui.adapter.CityListAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemDecoration;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class SelectCityActivity extends BaseMVPActivity<SelectCityPresenter>
    implements SelectCityContract.View {
    @BindView(R.id.rv_citys)
    RecyclerView mRvCitys;
    @BindView(R.id.iv_bar_back)
    ImageView mIvClose;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    private CityListAdapter cityAdapter;
    /**
     * Set only in createPresenter. initRouter reads it, so that call must come first or initRouter
     * never sees advice mode.
     */
    private boolean isAdviceCity;
    /**
     * The suggested city from the intent, read only in advice mode; showCityList marks it selected
     * after each load.
     */
    private CityEntity adviceCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar(String title, boolean enableCommit) {
        TextView titleV = (TextView) findViewById(R.id.tv_bar_title);
        TextView commitV = (TextView) findViewById(R.id.btn_commit);
        commitV.setVisibility(enableCommit ? View.VISIBLE : View.GONE);
        ImageView backV = (ImageView) findViewById(R.id.iv_bar_back);
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleV.setText(title);
    }

    @Override
    protected void initData() {
        mTvNoData.setVisibility(View.GONE);
        // mIvClose is the same iv_bar_back view that initTitleBar gives the back action, so it
        // shows a close icon but still calls onBackPressed.
        mIvClose.setImageResource(R.drawable.nav_close);
        initTitleBar("选择城市", false);
        mRvCitys.setLayoutManager(new LinearLayoutManager(activity));
        mRvCitys.setAdapter(cityAdapter);
        mRvCitys.addItemDecoration(
            new ItemDecoration(activity, LinearLayoutManager.VERTICAL,
                R.drawable.recyclerview_divider));
        ItemClickSupport.of(mRvCitys)
            .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, int position, View v) {
                    cityAdapter.setSelectedPosition(position);
                    // The selection is recorded on the adapter before the entity is read and
                    // handed to the presenter, and finish follows immediately in both modes.
                    CityEntity entity = (CityEntity) cityAdapter.getCities().get(position);
                    if (isAdviceCity) {
                        presenter.postTempCityChange(entity);
                    } else {
                        presenter.saveCurrentCity(entity);
                    }
                    finish();
                }
            });
        // Loading comes last so the adapter and click handling are in place when showCityList
        // arrives.
        presenter.loadCities();
    }

    @Override
    protected void initRouter() {
        if (isAdviceCity) {
            adviceCity = (CityEntity) getIntent().getSerializableExtra("advice_city");
        }
        cityAdapter = new CityListAdapter(activity);
    }

    @Override
    protected SelectCityPresenter createPresenter() {
        isAdviceCity = getIntent().getBooleanExtra("is_advice_city", false);
        return new SelectCityPresenter(isAdviceCity);
    }

    @Override
    public void showCityList(List<CityEntity> cityList) {
        if (cityList == null || cityList.isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无城市数据");
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
        cityAdapter.setCities(cityList);
        cityAdapter.notifyDataSetChanged();
        // Runs after setCities so the suggested city is marked within the newly loaded list.
        if (isAdviceCity && adviceCity != null) {
            cityAdapter.setSelectedCity(adviceCity);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void onCitySelected(CityEntity city) {
        cityAdapter.setSelectedCity(city);
    }
}
