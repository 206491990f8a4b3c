package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.BaseSerializableEvent;
import com.dalmevio.mlw.rentcustomer.component.RxBus;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.jinxuan.rentcustomer.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Grouped single-choice list (e.g. nationalities under their initial letter), the grouped sibling
 * of SingleChooseActivity: the chosen item's data goes back through the RxBus event if one was
 * passed, otherwise as the activity result under "PARAM_KEY_SELECTED".
 */
public class SingleChooseGroupListActivity extends BaseBaseActivity {

    /**
     * One row: the group it is listed under and the value it stands for.
     */
    public static class Item implements Serializable {
        public String group;
        public String data;

        public Item(String group, String data) {
            this.group = group;
            this.data = data;
        }
    }

    private String title;
    private int selectedPosition;
    private BaseSerializableEvent event;
    private ArrayList<Item> dataSource;
    private GroupAdapter adapter;

    /**
     * 使用Bus返回数据
     */
    public static void start(Activity activity, String title, ArrayList<Item> dataSource,
                             int selectedPosition, BaseSerializableEvent event) {
        Intent intent = new Intent(activity, SingleChooseGroupListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dataSource", dataSource);
        intent.putExtra("passedInSelectedPosition", selectedPosition);
        intent.putExtra("event", event);
        activity.startActivity(intent);
    }

    /**
     * 使用ActivityResult返回数据
     */
    public static void startForResult(Activity activity, String title, ArrayList<Item> dataSource,
                                      int selectedPosition, int requestCode) {
        Intent intent = new Intent(activity, SingleChooseGroupListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dataSource", dataSource);
        intent.putExtra("passedInSelectedPosition", selectedPosition);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_choose);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        selectedPosition = intent.getIntExtra("passedInSelectedPosition", -1);
        event = (BaseSerializableEvent) intent.getSerializableExtra("event");
        dataSource = (ArrayList<Item>) intent.getSerializableExtra("dataSource");

        TextView titleV = (TextView) findViewById(R.id.tv_bar_title);
        titleV.setText(title);
        findViewById(R.id.iv_bar_back).setOnClickListener(v -> onBackPressed());
        View commitV = findViewById(R.id.btn_commit);
        commitV.setVisibility(View.VISIBLE);
        commitV.setOnClickListener(v -> doSubmit());

        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        adapter = new GroupAdapter();
        adapter.selectedPosition = selectedPosition;
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        ItemClickSupport.of(rvList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
        if (selectedPosition >= 0) {
            rvList.scrollToPosition(selectedPosition);
        }
    }

    /**
     * Without a new choice (nothing picked, or the passed-in one again) it only closes.
     */
    @SuppressWarnings("unchecked")
    private void doSubmit() {
        int position = adapter.selectedPosition;
        if (position >= 0 && position != selectedPosition) {
            String data = dataSource.get(position).data;
            if (event != null) {
                event.setData(data);
                RxBus.getInstance().post(event);
            } else {
                Intent intent = new Intent();
                intent.putExtra("PARAM_KEY_SELECTED", data);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    /**
     * Rows show their group title when they open a new group; the chosen row shows the check.
     */
    private class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
        private int selectedPosition = -1;

        @Override
        public int getItemCount() {
            return dataSource == null ? 0 : dataSource.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_single_choose_group, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Item item = dataSource.get(position);
            boolean newGroup = position == 0
                    || !TextUtils.equals(dataSource.get(position - 1).group, item.group);
            holder.groupText.setVisibility(newGroup ? View.VISIBLE : View.GONE);
            holder.groupText.setText(item.group);
            holder.nameText.setText(item.data);
            holder.confirmImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView groupText;
            final TextView nameText;
            final ImageView confirmImage;

            ViewHolder(View itemView) {
                super(itemView);
                groupText = (TextView) itemView.findViewById(R.id.tv_group);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
                confirmImage = (ImageView) itemView.findViewById(R.id.iv_confirm);
            }
        }
    }
}
