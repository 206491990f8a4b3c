/*
 * Shows a list of feedback categories and opens the detail screen for the one tapped, passing
 * along an optional image URI received at launch. start puts the URI into the launching Intent.
 * initData reads it back, builds the adapter over feedbackList and asks the presenter for the
 * categories. The presenter's answer arrives through showList, which replaces the list contents
 * and refreshes the adapter. The URI is held in a field so that every row's click handler forwards
 * the same value.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.AdviceFeedBackEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp.AdviceFeedbackContract;
import com.dalmevio.mlw.rentcustomer.ui.activity.customer_service.feedback.mvp.AdviceFeedbackPresenter;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemDecoration;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.MyRecyclerViewAdapter;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class AdviceFeedbackActivity extends BaseMVPActivity<AdviceFeedbackPresenter> implements AdviceFeedbackContract.View {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyRecyclerViewAdapter<AdviceFeedBackEntity> adapter;
    /**
     * Backing list is shared by reference with the adapter, so it is changed in place and never
     * reassigned.
     */
    private final List<AdviceFeedBackEntity> feedbackList = new ArrayList<>();

    private String imageUri;

    public static void start(Context context, String imageUri){
        Intent intent = new Intent(context, AdviceFeedbackActivity.class);

        // A context that is not an Activity has no task to join, so starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("image_uri", imageUri);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice_feedback;
    }

    @Override
    protected void initData() {
        imageUri = getIntent().getStringExtra("image_uri");

        // Each row shows the entity's type text, and tapping it opens the detail screen for that
        // entity with the image URI read above.
        adapter = new MyRecyclerViewAdapter<AdviceFeedBackEntity>(feedbackList) {
            @Override
            public void bindItem(CommonViewHolder holder, AdviceFeedBackEntity entity, int i) {
                TextView tvFeedback = holder.itemView.findViewById(R.id.tv_feedback);
                tvFeedback.setText(entity.getType());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdviceFeedbackDetailActivity.start(AdviceFeedbackActivity.this, entity, imageUri);
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_advice_feedback;
            }
        };

        rvList.addItemDecoration(new ItemDecoration(this, 1,
                R.drawable.recyclerview_list_divider_1px));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // Loading is requested only after the adapter is attached, so showList has an adapter to
        // refresh.
        presenter.loadFeedbackTypes();
    }

    @Override
    protected void initRouter() {

    }

    @Override
    protected AdviceFeedbackPresenter createPresenter() {
        return new AdviceFeedbackPresenter();
    }

    @Override
    public void showList(List<AdviceFeedBackEntity> list) {
        // Clearing first makes each call a full replacement: two calls of three items each leave
        // three rows, not six.
        feedbackList.clear();
        feedbackList.addAll(list);
        adapter.notifyDataSetChanged();
    }

}
