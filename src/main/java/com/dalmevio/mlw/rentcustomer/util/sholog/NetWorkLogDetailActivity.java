/*
 * Shows one logged request in detail, with its time, URL, parameters and result, and buttons that
 * copy the URL or the result to the clipboard. start passes the entity in the Intent under the key
 * "log", and initData reads it back under that key, so the two must change together. Nothing is
 * bound and no click listener is set when the extra is missing.
 */
package com.dalmevio.mlw.rentcustomer.util.sholog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityNetworkLogDetailBinding;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.jinxuan.rentcustomer.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 介绍 : 网络请求详情
 */
public class NetWorkLogDetailActivity extends BaseDataBindingActivity<ActivityNetworkLogDetailBinding> implements View.OnClickListener {

    /**
     * 跳转到该界面
     *
     * @param entity 实体类
     */
    public static void start(Context context, LogEntity entity) {
        Intent intent = new Intent(context, NetWorkLogDetailActivity.class);
        intent.putExtra("log", entity);
        context.startActivity(intent);

    }

    private LogEntity logEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_log_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        logEntity = (LogEntity) getIntent().getSerializableExtra("log");
        if (logEntity != null) {
            // The time is when the entity was created, formatted to the second.
            binding.itemInfo.setRightText(DateUtil.formatMillis(logEntity.timeMs, "yyyy-MM-dd HH:mm:ss"));
            if ("POST".equals(logEntity.requestMethod)) {
                String body = "";
                try {
                    // For POST, the URL-decoded body is appended as extra query text: requestUrl
                    // /p?x=1 with body a%3D1 shows /p?x=1&a=1.
                    body = URLDecoder.decode(logEntity.requestBody == null ? "" : logEntity.requestBody, "UTF-8");
                    if (!TextUtils.isEmpty(body)) {
                        body = "&" + body;
                    }
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A malformed percent escape throws before the assignment, so body stays empty
                    // and only requestUrl is shown.
                    e.printStackTrace();
                }
                String url = logEntity.requestUrl + body;
                binding.urlText.setText(url);
            } else {
                binding.urlText.setText(logEntity.requestUrl);
            }
            binding.urlCopyText.setOnClickListener(this);
            if (logEntity.params != null) {
                // getParams pretty-prints JSON parameters; a null params shows the placeholder
                // instead.
                binding.paramsText.setText(logEntity.getParams());
            } else {
                binding.paramsText.setText("无");
            }
            binding.resultText.setText(logEntity.getJson());
            binding.resultCopyText.setOnClickListener(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Listeners are set only when logEntity was loaded, so it is non-null here. The URL button
        // copies requestUrl alone, without the POST body shown on screen.
        if (v.getId() == R.id.tv_url_copy) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", logEntity.requestUrl);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.tv_result_copy) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", binding.resultText.getText());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }
}
