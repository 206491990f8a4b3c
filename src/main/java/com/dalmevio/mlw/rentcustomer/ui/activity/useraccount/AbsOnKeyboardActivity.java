/*
 * Base for portrait screens whose input must stay above the soft keyboard. Before the base
 * onCreate runs, it switches the window to resize mode and locks the orientation. It uses a shared
 * scrolling shell layout. Before view binding, it inflates the subclass's content layout into that
 * shell's ViewStub, so the bound fields in subclasses can find their views.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewStub;
import android.view.WindowManager;

import butterknife.BindView;

import com.dalmevio.mlw.rentcustomer.base.BaseMVPActivity;
import com.dalmevio.mlw.rentcustomer.base.BasePresenter;
import com.dalmevio.mlw.rentcustomer.ui.view.ToolBarView;
import com.jinxuan.rentcustomer.R;

/**
 * 输入框在键盘上面的Activity
 */

public abstract class AbsOnKeyboardActivity<T extends BasePresenter> extends BaseMVPActivity<T> {

    @BindView(R.id.tbv)
    ToolBarView tbv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resize mode shrinks the window when the keyboard opens instead of panning it, which
        // keeps the input visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_scroll;
    }

    @Override
    protected void initBeforeBinding() {
        super.initBeforeBinding();
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub);
        // If the stub is missing, or getContentLayoutId returns 0, nothing is inflated.
        if (viewStub != null && getContentLayoutId() != 0) {
            viewStub.setLayoutResource(getContentLayoutId());
            viewStub.inflate();
        }
    }

    protected abstract int getContentLayoutId();
}
