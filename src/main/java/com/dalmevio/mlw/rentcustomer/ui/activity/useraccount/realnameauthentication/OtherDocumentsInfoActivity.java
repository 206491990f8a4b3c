/*
 * Collects and submits the holder's details for a non-mainland identity document whose type
 * string, and two image URLs, arrive as intent extras through start(). The type decides the
 * toolbar title, whether the third field is shown, the card-number length limit, the validation
 * rules and which nationality chooser opens. Every text change re-runs updateConfirmButton, and
 * the enabled confirm button opens a dialog whose confirm action sends the fields to the view
 * model. The view model's result arrives through an observer and is routed by error code in
 * handleUploadResult. Sex and nationality pickers are separate activities whose picks come back
 * through onActivityResult under request codes 100 and 200.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityOtherDocumentsInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.CardUploadResultEntity;
import com.dalmevio.mlw.rentcustomer.model.NationalityGroupEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseGroupListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.CardNumUtils;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.viewmodel.OtherCardInfoViewModel;
import com.dalmevio.mlw.rentcustomer.ui.dialog.ConfirmOtherInfoDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func0;

public class OtherDocumentsInfoActivity extends BaseMVVMActivity<ActivityOtherDocumentsInfoBinding, OtherCardInfoViewModel>
        implements View.OnClickListener, MlwEditTextItemView.EditTextChangedListener {


    /**
     * Document type string; it feeds the title, third-field visibility, max length, validation and
     * the submitted data.
     */
    private String type;
    /**
     * Image URLs passed through untouched to viewModel.setOtherIdCardInfo.
     */
    private String url;
    private String holdUrl;
    /**
     * Map returned by the submit call, kept because handleUploadResult forwards it to the merge
     * screen for codes 2 and 3.
     */
    private Map<String, String> otherCardInfo;
    /**
     * Cache of flattened nationality items; it stays null until the first load, so later taps
     * reuse it instead of calling the view model again.
     */
    private ArrayList<SingleChooseGroupListActivity.Item> nationalityItems;


    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void start(Context context, String type, String url, String holdUrl) {
        Intent intent = new Intent(context, OtherDocumentsInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("hold_url", holdUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_documents_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        url = intent.getStringExtra("url");
        holdUrl = intent.getStringExtra("hold_url");
        String title = getString(R.string.input_xx_card_info, type);
        binding.toolBar.setTitle(title);

        // Only these two type values show the third field; for any other type it keeps its layout
        // visibility, and both the confirm dialog and the submit pass null for it when it is
        // hidden.
        switch (type) {
            case "\u6e2f\u6fb3\u5c45\u6c11\u6765\u5f80\u5185\u5730\u901a\u884c\u8bc1" :
            case "\u62a4\u7167" :
                binding.thirdEditItem.setVisibility(View.VISIBLE);
                break;
        }




        int maxLength = CardNumUtils.getCardNumberLength(type);
        binding.firstEditItem.setMaxLength(maxLength);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setClickListener(this);
        binding.setTextChangedListener(this);
        // The button starts disabled and is only enabled by updateConfirmButton after a text
        // change.
        binding.confirmButton.setEnabled(false);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // Both observers are tied to this activity's lifecycle, so results are delivered only
        // while it is active.
        viewModel.setOtherIdCardInfoResult.observe(this, new Observer<CardUploadResultEntity>() {
            @Override
            public void onChanged(CardUploadResultEntity cardUploadResultEntity) {
                handleUploadResult(cardUploadResultEntity);
            }
        });

        viewModel.getNationalitiesResult.observe(this, new Observer<List<NationalityGroupEntity>>() {
            @Override
            public void onChanged(List<NationalityGroupEntity> entities) {
                OtherDocumentsInfoActivity.this.onNationalitiesLoaded(entities);
            }
        });
    }

    public void setSex(String sex) {
        binding.fourthEditItem.setEditText(sex);
    }

    public void setNationality(String nationality) {
        binding.thirdEditItem.setEditText(nationality);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String selected = data.getStringExtra("PARAM_KEY_SELECTED");
            switch (requestCode) {
                // These request codes must match the 100 and 200 passed when the choosers start.
                case 100: //性别
                    setSex(selected);
                    break;

                case 200:
                    setNationality(selected);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_info: {

                showConfirmDialog();
                break;
            }
            //国籍
            case R.id.meiv_nationality: {
                // One type loads its nationality list lazily from the view model, and
                // onNationalitiesLoaded opens the chooser when it arrives. The other reads a fixed
                // string array, and any other type opens nothing.
                if (TextUtils.equals(type,"\u62a4\u7167")) {
                    if (nationalityItems != null) {
                        showNationalityChooser(nationalityItems);
                    } else {
                        viewModel.getNationalities();
                    }
                } else if (TextUtils.equals(type,"\u6e2f\u6fb3\u5c45\u6c11\u6765\u5f80\u5185\u5730\u901a\u884c\u8bc1")) {
                    //选择国籍
                    String[] nationalities = getResources().getStringArray(R.array.nationality_gangao);
                    // The current field text preselects its entry in the array, so reopening the
                    // chooser highlights the earlier pick.
                    int selectIndex = CommonUtil.indexOfObject(nationalities, binding.thirdEditItem.getText());
                    SingleChooseActivity.startForResultWithArray(activity, getString(R.string.nationality), nationalities, selectIndex, 200);
                }
                break;
            }
            //性别
            case R.id.meiv_sex: {
                //选择性别
                String[] sexs = getResources().getStringArray(R.array.sex);
                int selectIndex = CommonUtil.indexOfObject(sexs, binding.fourthEditItem.getText());
                SingleChooseActivity.startForResultWithArray(activity, getString(R.string.sex), sexs, selectIndex, 100);
                break;
            }

        }
    }

    //显示国籍选择页面
    private void showNationalityChooser(ArrayList<SingleChooseGroupListActivity.Item> items) {
        // The index stays -1 when no item's data equals the field text, for example when the field
        // is empty. With items (A,x), (A,y), (B,z) and the text "y", the index is 1.
        String selected = binding.thirdEditItem.getText();
        int size = items.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            SingleChooseGroupListActivity.Item item = items.get(i);
            if (TextUtils.equals(item.data, selected)) {
                index = i;
                break;
            }
        }

        SingleChooseGroupListActivity.startForResult(activity,
                getString(R.string.nationality), items, index, 200);
    }

    //获取国籍信息成功
    public void onNationalitiesLoaded(final List<NationalityGroupEntity> entities) {
        // The loading indicator shown here is hidden only in the result callback below.
        showLoading();
        // Each group contributes one item per string, tagged with the group's prefix. Groups
        // A:[a1,a2] and B:[b1] become (A,a1), (A,a2), (B,b1) in that order, so group order and
        // in-group order are kept.
        RxUtil.subscribeAsync(new Func0<ArrayList<SingleChooseGroupListActivity.Item>>() {
            @Override
            public ArrayList<SingleChooseGroupListActivity.Item> call() {
                int length = entities.size();
                ArrayList<SingleChooseGroupListActivity.Item> list = new ArrayList<>();
                for (int j = 0; j < length; j++) {
                    NationalityGroupEntity entity = entities.get(j);
                    List<String> groupItems = entity.getList();
                    for (String item : groupItems) {
                        list.add(new SingleChooseGroupListActivity.Item(entity.getPrefix(), item));
                    }
                }

                return list;
            }
        }, new Action1<ArrayList<SingleChooseGroupListActivity.Item>>() {
            @Override
            public void call(ArrayList<SingleChooseGroupListActivity.Item> items) {
                hideLoading();
                // Caching here lets the next tap on the nationality field go straight to
                // showNationalityChooser.
                nationalityItems = items;
                showNationalityChooser(items);
            }
        });
    }




    @Override
    public void onEditTextChanged(View v, String text) {
        updateConfirmButton();
    }

    //修改确定按钮状态
    private void updateConfirmButton() {

        //判断证件号是否有效
        boolean enable = CardNumUtils.isValidCardNumber(type, binding.firstEditItem.getText());

        //护照或港澳通行证需要填写国籍
        switch (type) {
            // The third field is required only for the types that show it, which keeps hidden
            // fields from blocking submission.
            case "\u62a4\u7167":
            case "\u6e2f\u6fb3\u5c45\u6c11\u6765\u5f80\u5185\u5730\u901a\u884c\u8bc1":
                enable &= !TextUtils.isEmpty(binding.thirdEditItem.getText());
                break;
        }

        enable &= !TextUtils.isEmpty(binding.secondEditItem.getText());
        enable &= !TextUtils.isEmpty(binding.fourthEditItem.getText());
        enable &= !TextUtils.isEmpty(binding.firstEditItem.getText());
        binding.confirmButton.setEnabled(enable);
    }

    //显示确认信息对话框
    private void showConfirmDialog() {
        // The dialog takes the fields in the order second, fourth, first, third. The view model
        // call below uses a different order (second, first, fourth), so keep them aligned when
        // editing either.
        ConfirmOtherInfoDialog dialog = new ConfirmOtherInfoDialog(activity,binding.secondEditItem.getText(),
                binding.fourthEditItem.getText(),
                binding.firstEditItem.getText(), binding.thirdEditItem.getVisibility() == View.VISIBLE?binding.thirdEditItem.getText():null);
        dialog.setRightAction(new Runnable() {
            @Override
            public void run() {
                // The third field's visibility is checked again when the action runs, so a hidden
                // field is submitted as null.
                String signingOrg = binding.thirdEditItem.getVisibility() == View.VISIBLE?binding.thirdEditItem.getText():null;
                otherCardInfo = viewModel.setOtherIdCardInfo(binding.secondEditItem.getText(),
                        binding.firstEditItem.getText(), binding.fourthEditItem.getText(),type,
                        url,holdUrl,signingOrg);


            }
        });

        dialog.show();
    }

    //处理认证结果
    public void handleUploadResult(CardUploadResultEntity data) {
        // Error codes other than 0 to 3 are ignored. Codes 2 and 3 differ only in whether the old
        // user info from the response is passed to the merge screen.
        switch (data.getError()) {
            case 1://显示错误信息
                TipTool.showTip(activity, data.getDesc(), TipTool.Status.WRONG);
                break;

            case 0://实名认证成功
                AuthenticationResultActivity.launch(activity, 2);
                break;

            case 2: {
                //直接跳转合并页面
                ConfirmMergeAccountActivity.start(this,
                        null, otherCardInfo, null, true);
                break;
            }

            case 3: {//存在旧用户 跳转合并页面

                ConfirmMergeAccountActivity.start(this,
                        data.getData().getOld_user_info(), otherCardInfo, null, true);
                break;
            }
        }

    }
}
