/*
 * Row view for one HouseKeeper. It inflates view_agent_item into itself, binds its child views
 * with ButterKnife, and setHouseKeeper fills in the address, name, round avatar and rating. Taps
 * on the whole row and on the call button are passed, together with the current HouseKeeper, to an
 * OnAgentItemViewClickListener.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.HouseKeeper;
import com.jinxuan.rentcustomer.R;

public class AgentItemView extends LinearLayout {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_agent)
    RatingBar rbAgent;


    /**
     * Last value passed to setHouseKeeper. Both listener callbacks receive it, and it is null
     * before the first call.
     */
    private HouseKeeper houseKeeper;
    private Context context;

    private OnAgentItemViewClickListener clickListener;

    public AgentItemView(Context context) {
        super(context);
        init(context);
    }


    public AgentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AgentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, and the views must be bound before rbAgent is touched.
     * Making the bar an indicator stops the user from changing the rating.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_agent_item, this);
        ButterKnife.bind(this, this);
        rbAgent.setIsIndicator(true);
    }

    @OnClick(R.id.btn_call)
    public void callAgent() {
        // With no listener registered, the call button does nothing.
        if (clickListener != null) {
            clickListener.onCallClick(houseKeeper);
        }
    }

    public void setHouseKeeper(HouseKeeper houseKeeper) {
        this.houseKeeper = houseKeeper;
        // A null HouseKeeper is stored, but the views keep showing whatever they held before.
        if (houseKeeper == null) {
            return;
        }
        tvAddress.setText(houseKeeper.getProperty_address());
        tvName.setText(houseKeeper.getBank_username());
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setUrl(houseKeeper.getHead_photo());
        builder.setImageView(ivAvatar);
        builder.setPlaceholderResId(R.drawable.default_avatar);
        builder.enableCircle();
        ImageLoader loader = builder.build();
        ImageLoaderUtil.getInstance().load(context, loader);
        // The rating is always five stars, whatever HouseKeeper is given.
        rbAgent.setRating(5);
    }

    public void setOnAgentItemViewClickListener(OnAgentItemViewClickListener listener) {
        this.clickListener = listener;
        // The row only becomes clickable once a listener is set. Each call replaces both the
        // stored listener and the row's click handler.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(houseKeeper);
            }
        });
    }

    public interface OnAgentItemViewClickListener {
        void onItemClick(HouseKeeper housekeeper);
        void onCallClick(HouseKeeper housekeeper);
    }

}
