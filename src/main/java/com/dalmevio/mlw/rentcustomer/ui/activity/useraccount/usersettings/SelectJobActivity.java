/*
 * Lets the user pick an occupation from a list grouped by profession and returns the choice to the
 * calling screen. The presenter's loadJobs result arrives in showOccupations, which flattens every
 * profession's detail list into jobs. The adapter reads that list directly and puts a header on
 * the first entry of each profession. currentJob, taken from the launch intent, only decides which
 * name is highlighted, and a tap on a name calls selectJob, which sets the result and finishes.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.usersettings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.model.OccupationEntity;
import com.dalmevio.mlw.rentcustomer.presenter.SelectJobPresenter;
import com.dalmevio.mlw.rentcustomer.presenter.contract.SelectJobContract;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Occupation picker. The occupations are listed under their profession; the tapped one goes back
 * to the caller as "jobstr" with result code 0x1002 (request code 0x1003).
 */
public class SelectJobActivity extends BaseMVPActivity<SelectJobPresenter> implements SelectJobContract.View {

    /**
     * Flat list in the order the presenter delivers it; headers appear wherever the profession
     * changes, so a profession that shows up again later in the list gets a second header.
     */
    private final List<OccupationEntity.Datail> jobs = new ArrayList<>();
    private String currentJob;
    private JobAdapter adapter;

    /**
     * UserInfoSettingActivity matches this request code 0x1003 in onActivityResult, together with
     * result code 0x1002.
     */
    public static void start(Context context, String currentJob) {
        Intent intent = new Intent();
        intent.putExtra("current_job", currentJob);
        BaseBaseActivity.launchActivityForResult(context, 0x1003, SelectJobActivity.class, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_job;
    }

    @Override
    protected SelectJobPresenter createPresenter() {
        return new SelectJobPresenter();
    }

    @Override
    protected void initRouter() {
        // May be null, for example before the user has a profession; TextUtils.equals then
        // highlights only entries whose name is also null.
        currentJob = getIntent().getStringExtra("current_job");
        ToolBarView toolBarView = (ToolBarView) findViewById(R.id.tbv_title_bar);
        toolBarView.setTitle("选择职业");
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JobAdapter();
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.loadJobs();
    }

    @Override
    public void showOccupations(List<OccupationEntity> occupationList) {
        // Cleared first so a repeated load replaces the list instead of appending; a null list or
        // a null detail contributes nothing.
        jobs.clear();
        if (occupationList != null) {
            for (OccupationEntity entity : occupationList) {
                if (entity.detail != null) {
                    jobs.addAll(entity.detail);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The result code is 0x1002, not RESULT_OK, so the caller has to test for that value.
     */
    private void selectJob(OccupationEntity.Datail job) {
        Intent data = new Intent();
        data.putExtra("jobstr", job.occupation_name);
        setResult(0x1002, data);
        finish();
    }

    private class JobAdapter extends RecyclerView.Adapter<JobHolder> {
        @Override
        public int getItemCount() {
            return jobs.size();
        }

        @Override
        public JobHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JobHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_job, parent, false));
        }

        @Override
        public void onBindViewHolder(JobHolder holder, int position) {
            final OccupationEntity.Datail job = jobs.get(position);
            // The profession is shown above the first occupation of each profession.
            boolean firstOfGroup = position == 0
                    || !TextUtils.equals(jobs.get(position - 1).profession_name, job.profession_name);
            // Visibility and text are set on every bind because holders are recycled; with
            // professions A, A, B the header shows at positions 0 and 2 only.
            holder.tvGroup.setVisibility(firstOfGroup ? View.VISIBLE : View.GONE);
            holder.tvGroup.setText(job.profession_name);
            holder.tvName.setText(job.occupation_name);
            // The color is set on every bind as well, so a recycled row that was highlighted loses
            // the primary color.
            holder.tvName.setTextColor(ContextCompat.getColor(SelectJobActivity.this,
                    TextUtils.equals(job.occupation_name, currentJob) ? R.color.primary_color : R.color.base_text_color));
            // A new listener per bind captures this position's entry, so a recycled row never
            // reports the occupation it showed before.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectJob(job);
                }
            });
        }
    }

    /**
     * Static, so it holds no reference to the activity; the two ids come from item_select_job.
     */
    private static class JobHolder extends RecyclerView.ViewHolder {
        final TextView tvGroup;
        final TextView tvName;

        JobHolder(View itemView) {
            super(itemView);
            tvGroup = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
