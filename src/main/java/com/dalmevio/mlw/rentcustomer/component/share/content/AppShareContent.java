/*
 * Builds the app-download share info for SMS, WeChat and QQ, and all three return identical
 * content. Each call formats the title string resource with the app name and reads the description
 * resource. It then pairs them with a fixed download URL and an empty image URL in a new
 * SimpleShareText.
 */
package com.dalmevio.mlw.rentcustomer.component.share.content;

import android.content.Context;

import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;
import com.dalmevio.mlw.rentcustomer.component.share.info.SimpleShareText;
import com.dalmevio.mlw.rentcustomer.component.share.templet.AbsWarpTemplateShare;
import com.jinxuan.rentcustomer.R;

public class AppShareContent extends AbsWarpTemplateShare {

    public AppShareContent(Context context) {
        super(context);
    }


    @Override
    public IShareInfo getSmsShareInfo() {
        // The second argument fills the placeholder in the title resource. The same resource pair
        // is used for every channel.
        String title=context.getString(R.string.share_app_qq_title, "示例租房");
        String description=context.getString(R.string.share_app_qq_content);
        String url= "http://m.rentapp.example/download/share";
        // The empty last argument means no image URL is supplied.
        return new SimpleShareText(title,description,url,"");
    }

    @Override
    public IShareInfo getWechatShareInfo() {
        String title=context.getString(R.string.share_app_qq_title, "示例租房");
        String description=context.getString(R.string.share_app_qq_content);
        String url= "http://m.rentapp.example/download/share";
        return new SimpleShareText(title,description,url,"");
    }

    @Override
    public IShareInfo getQqShareInfo() {
        String title=context.getString(R.string.share_app_qq_title, "示例租房");
        String description=context.getString(R.string.share_app_qq_content);
        String url= "http://m.rentapp.example/download/share";
        return new SimpleShareText(title,description,url,"");
    }
}
