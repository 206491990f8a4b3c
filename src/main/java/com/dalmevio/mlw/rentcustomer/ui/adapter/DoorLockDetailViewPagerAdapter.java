/*
 * Pager adapter giving one page per lock entry, each showing online state, battery or lock state,
 * an optional alert and two buttons. instantiateItem inflates the page, binds it through
 * ViewHolder, fills it from the entry, adds it to the container and returns the root view itself
 * as the page key, which isViewFromObject and destroyItem rely on. The password button opens a
 * three-choice dialog whose 确定 choice passes the room code to the shared LockPasswordDialog; the
 * instructions button records an analytics event and opens a web page.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.model.DoorLockEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.LockPasswordDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwButton;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DoorLockDetailViewPagerAdapter extends PagerAdapter {
    /**
     * Held by reference and read directly by getCount, so it must not be null.
     */
    List<DoorLockEntity.Data.LocklistBean> lockList;
    LockPasswordDialog passwordDialog;
    Activity activity;
    LayoutInflater inflater;
    public DoorLockDetailViewPagerAdapter(Activity activity, List<DoorLockEntity.Data.LocklistBean> lockList, LockPasswordDialog passwordDialog) {
        this.lockList = lockList;
        this.passwordDialog = passwordDialog;
        this.activity = activity;
        this.inflater=LayoutInflater.from(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view that instantiateItem returned.
        container.removeView((View) object);
    }
    @Override
    public int getCount() {
        return lockList.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View view = inflater.inflate(R.layout.item_lock_vp_content, container, false);
        ViewHolder holder = new ViewHolder(view);
        final DoorLockEntity.Data.LocklistBean bean = lockList.get(position);
        holder.lockStatus.setText(bean.getStatus());
        // An entry whose status is 离线 gets a grey badge and its lock_state text; any other status
        // gets a green badge and the battery power.
        if("离线".equals(bean.getStatus())){
            holder.llStatus.setBackgroundResource(R.drawable.icon_status_grey);
            holder.tvElectricity.setText(bean.getLock_state());
        }else{
            holder.llStatus.setBackgroundResource(R.drawable.icon_status_green);
            holder.tvElectricity.setText(String.format("电池电量：%s",bean.getPower()));
        }
        // The alert appears only when alert_display equals "on", and then the password button is
        // disabled; otherwise the tip turns INVISIBLE, which keeps its space in the layout.
        if("on".equals(bean.getAlert_display())){
            holder.tvTip.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString(bean.getAlert_text());
            String phone = activity.getResources().getString(R.string.app_phone);
            // Only the first occurrence of the app phone string is styled. Example: the number
            // starting at index 8 with length 12 gets color, bold, underline and click spans over
            // 8 to 20; the dialed number has its dashes removed.
            if(ss.toString().contains(phone)) {
                final String dialPhone = phone.replace("-","");
                int pos = ss.toString().indexOf(phone);
                ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.blue)), pos, pos + phone.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //加粗
                ss.setSpan(new StyleSpan(Typeface.BOLD), pos, pos + phone.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //添加下滑线
                ss.setSpan(new UnderlineSpan(), pos, pos + phone.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        IntentUtil.showCallDialog(activity,dialPhone);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                },pos,pos + phone.length() , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            holder.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tvTip.setText(ss);
            holder.btnUpPwd.setEnabled(false);
        }else{
            holder.tvTip.setVisibility(View.INVISIBLE);
            holder.btnUpPwd.setEnabled(true);
        }
        holder.btnUpPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Of the three dialog buttons only the negative one, labeled 确定, opens the
                // password dialog; the other two just dismiss.
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("为了保证安全，示例公寓不会存储您的自定义密码，密码将在两分钟内生效")
                        .setPositiveButton("下次再说", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // bean is the entry captured for this page, so the room code
                                // matches the page the button sits on.
                                passwordDialog.showWithName(bean.getRoom_code());
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });
        holder.btnShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "CLICK_SMART_LOCK_DESC");
                WebActivity.start(activity,"http://m.apartment.example/rent/intelligentlockintroduce");

            }
        });
        container.addView(view);
        // The root view is the page key, matching isViewFromObject.
        return  holder.itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    public static class ViewHolder{
        @BindView(R.id.ll_status)
        LinearLayout llStatus;
        @BindView(R.id.lock_status)
        TextView lockStatus;
        @BindView(R.id.tv_electricity)
        TextView tvElectricity;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.btn_up_pwd)
        MlwButton btnUpPwd;
        @BindView(R.id.btn_show_instructions)
        MlwButton btnShowInstructions;

        /**
         * The root view is kept here because this plain holder has no itemView of its own.
         */
        View itemView;
        public ViewHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, itemView);
        }
    }
}
