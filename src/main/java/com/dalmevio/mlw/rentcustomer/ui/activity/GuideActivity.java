/*
 * Full-screen first-run guide: it pages through three guide images, with one indicator dot per
 * page that is red for the current page and gray for the others. The entry button is shown only on
 * the last page. Tapping it records that first boot is done and opens the main screen with this
 * activity's intent data copied over. The guide then finishes, so back does not return to it.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseDataBindingActivity;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityGuideBinding;
import com.dalmevio.mlw.rentcustomer.ui.activity.main.MainActivity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.GuideAdapter;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.IntentUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseDataBindingActivity<ActivityGuideBinding> {
    /**
     * Drawable ids in page order; both the dot count and the last-page check are based on its
     * size.
     */
    private final List<Integer> guideImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * The title bar is removed and full-screen flags are set before super.onCreate, because a
     * window feature must be requested before content is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,//设置全屏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        guideImages.add(R.drawable.guide_1);
        guideImages.add(R.drawable.guide_2);
        guideImages.add(R.drawable.guide_3);

        // One dot per image, each 5dp square with 5dp margins left and right; with three images
        // that gives three dots, and dot 0 starts red to match the pager's first page.
        for (int i = 0; i < guideImages.size(); i++) {
            ImageView pointImg = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(5.0F), DisplayUtil.dp2px(5.0F));
            params.setMargins(DisplayUtil.dp2px(5.0F), 0, DisplayUtil.dp2px(5.0F), 0);
            pointImg.setLayoutParams(params);
            if (i == 0) {
                pointImg.setImageResource(R.drawable.bg_point_red);
            } else {
                pointImg.setImageResource(R.drawable.bg_point_gray);
            }
            binding.pointsLayout.addView(pointImg);
        }
        binding.button.setText( "进入示例之家");
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the first-boot flag so it can be read later, forwards the incoming
                // intent's data to the main screen, and finishes so back does not reopen the
                // guide.
                SPManager.getInstance().putValue("isFirstBoot", false);
                Intent intent = new Intent(activity, MainActivity.class);
                IntentUtil.copyIntentData(getIntent(), intent);
                startActivity(intent);
                finish();
            }
        });
        // The adapter gets the same list, so page index i and dot index i refer to the same image.
        GuideAdapter adapter = new GuideAdapter(activity, guideImages);
        binding.guidePager.setAdapter(adapter);
        binding.guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to gray, then the one whose index equals the page is set to
                // red, so exactly one dot is red.
                for (int i = 0; i < binding.pointsLayout.getChildCount(); i++) {
                    ImageView childAt = (ImageView) binding.pointsLayout.getChildAt(i);
                    childAt.setImageResource(R.drawable.bg_point_gray);
                    if (position == i) {
                        childAt.setImageResource(R.drawable.bg_point_red);
                    }
                }
                // The button is visible only on the last page: with three images that is position
                // 2. This callback does not fire for the starting page, so until the first page
                // change the button keeps the visibility set in the layout.
                if (position == guideImages.size() - 1) {
                    binding.button.setVisibility(View.VISIBLE);
                } else {
                    binding.button.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
