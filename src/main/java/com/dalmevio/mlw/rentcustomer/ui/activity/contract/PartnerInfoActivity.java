/*
 * Lets the user enter or edit a flatmate's identity and contact details (name, card type, card
 * number, nationality, phone, relationship) and hands the finished FlatmateInfoEntity back to the
 * calling activity as its result. start() passes an existing entity, or null, which initData uses
 * to prefill the form. Every text change re-runs updateSubmitState to enable or disable the
 * confirm button. Picker screens report back through onActivityResult, routed by request code. A
 * new entry goes through the view model before returning: plaintext ID card info is fetched, then
 * the card is verified, and only a true result returns the entity.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityPartnerInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.FlatmateInfoEntity;
import com.dalmevio.mlw.rentcustomer.model.NationalityGroupEntity;
import com.dalmevio.mlw.rentcustomer.model.UserIdCardInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseGroupListActivity;
import com.dalmevio.mlw.rentcustomer.ui.activity.SingleChooseGroupListActivity.Item;
import com.dalmevio.mlw.rentcustomer.ui.activity.contract.viewmodel.ParterInfoViewModel;
import com.dalmevio.mlw.rentcustomer.ui.view.MlwEditTextItemView;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.RxUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func0;

public class PartnerInfoActivity extends BaseMVVMActivity<ActivityPartnerInfoBinding, ParterInfoViewModel>
        implements MlwEditTextItemView.EditTextChangedListener, View.OnClickListener {

    /**
     * Entity passed in by the caller, or null for a new entry; it decides whether confirming
     * returns at once or verifies first, and it is the baseline for idVerifySuccess.
     */
    private FlatmateInfoEntity flatmateInfo;
    /**
     * Card type labels, matched by exact string in onClick and in the switch in onCardTypeChanged.
     */
    private ArrayList<String> cardTypes;
    /**
     * Nationality list built on the first passport pick and kept, so later taps reopen the picker
     * without loading again; null until then.
     */
    private ArrayList<Item> nationalityItems;

    private void onIdCardInfoLoaded(UserIdCardInfoEntity userIdCardInfoEntity) {
        verifyCardNum(userIdCardInfoEntity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_info;
    }

    /**
     * The extra key must match the one read in initData; flatmateInfo may be null, which marks a
     * new entry.
     */
    public static void start(Activity context, FlatmateInfoEntity flatmateInfo, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("FLATMATE_INFO_ENTITY", flatmateInfo);
        BaseBaseActivity.launchActivityForResult(context, requestCode, PartnerInfoActivity.class, intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        flatmateInfo = (FlatmateInfoEntity) getIntent().getSerializableExtra("FLATMATE_INFO_ENTITY");
        cardTypes = new ArrayList<>();
        cardTypes.add("身份证");
        cardTypes.add("护照");
        cardTypes.add("台湾居民来往大陆通行证");
        cardTypes.add("港澳居民来往内地通行证");
        fillFlatmateInfo();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays disabled until updateSubmitState finds every required field valid.
        binding.confirmButton.setEnabled(false);
        binding.setTextChangedListener(this);
        binding.setClickListener(this);
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // Each of the three results drives the next step: ID card info leads to verification,
        // nationalities to the picker, and a verification result to returning the entity.
        viewModel.getClearTextAccountCardInfoResult.observe(this, this::onIdCardInfoLoaded);
        viewModel.getNationalitiesResult.observe(this, this::onNationalitiesLoaded);
        viewModel.verifyCardNumResult.observe(this, this::onCardNumVerified);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the field unchanged; data is read only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            // Request codes: 100 relationship, 200 card type, 300 nationality
            switch (requestCode) {
                case 100:
                    setRelationship(data.getStringExtra("PARAM_KEY_SELECTED"));
                    break;
                case 200:
                    // A new card type also clears the card number and resets nationality.
                    onCardTypeChanged(data.getStringExtra("PARAM_KEY_SELECTED"));
                    break;
                case 300:
                    setNationality(data.getStringExtra("PARAM_KEY_SELECTED"));
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.meiv_relationship: {
                String[] relationships = getResources().getStringArray(R.array.relationship);
                int currentIndex = CommonUtil.indexOfObject(relationships, binding.sixthEditItem.getText());
                SingleChooseActivity.startForResultWithArray(activity, "联系人关系", relationships, currentIndex, 100);
            }
            break;
            case R.id.meiv_card_type: {
                // Gives -1 when the field is empty or holds a label not in the list.
                int currentIndex = cardTypes.indexOf(binding.firstEditItem.getText());
                SingleChooseActivity.startForResult(activity, "证件类型", cardTypes, currentIndex, 200);
            }
            break;
            case R.id.meiv_nationality:


                // For passports, the first tap only starts loading; the picker opens from
                // buildNationalityItems once the list arrives. For ID cards and Taiwan passes
                // nationality is fixed and the field is hidden, so no picker branch is needed.
                if (TextUtils.equals(binding.firstEditItem.getText(), "护照")) {
                    if (nationalityItems != null) {
                        showNationalityPicker(nationalityItems);
                    } else {
                        viewModel.getNationalities();
                    }
                } else if (TextUtils.equals(binding.firstEditItem.getText(), "港澳居民来往内地通行证")) {
                    String[] ganao = getResources().getStringArray(R.array.nationality_gangao);
                    int currentIndex = CommonUtil.indexOfObject(ganao, binding.fourthEditItem.getText());
                    SingleChooseActivity.startForResultWithArray(activity, getString(R.string.nationality), ganao, currentIndex, 300);
                }


                break;
            case R.id.btn_next:
                // An existing entry returns without verification; a new entry fetches ID card info
                // first and returns only after onCardNumVerified gets true.
                if (flatmateInfo != null) {
                    returnFlatmateInfo();
                } else {
                    viewModel.getPlaintextUserIdCardInfo();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onEditTextChanged(View view, String text) {
        updateSubmitState();
    }


    private void fillFlatmateInfo() {
        if (flatmateInfo == null)
            return;
        // Once an ID card entry has been verified, its name, number and type are locked and greyed
        // so the verified identity can't be changed.
        if (TextUtils.equals(flatmateInfo.card_type, "身份证") && flatmateInfo.idVerifySuccess) {
            binding.thirdEditItem.setEditable(false);
            binding.thirdEditItem.setEditTextColor(getResources().getColor(R.color.base_text_color_light_grey));

            binding.secondEditItem.setEditable(false);
            binding.secondEditItem.setEditTextColor(getResources().getColor(R.color.base_text_color_light_grey));

            binding.firstEditItem.setEnabled(false);
            binding.firstEditItem.setEditTextColor(getResources().getColor(R.color.base_text_color_light_grey));
        }

        binding.thirdEditItem.setEditText(flatmateInfo.name);

        // This clears the card number and resets nationality, so the number and nationality must
        // be written after it or they would be wiped.
        onCardTypeChanged(flatmateInfo.card_type);
        binding.secondEditItem.setEditText(flatmateInfo.card_num);

        binding.fourthEditItem.setEditText(flatmateInfo.nationality);

        binding.fifthEditItem.setEditText(flatmateInfo.phone);

        binding.sixthEditItem.setEditText(flatmateInfo.relationship);
        // Needed because the prefilled values may already make the form valid.
        updateSubmitState();
    }

    private void verifyCardNum(UserIdCardInfoEntity idCardInfoEntity) {
        // Arguments are card type, card number, then name, all taken from the form as it is now.
        viewModel.verifyCardNum(binding.firstEditItem.getText(), binding.secondEditItem.getText(), binding.thirdEditItem.getText(), idCardInfoEntity);
    }

    private void returnFlatmateInfo() {
        FlatmateInfoEntity f = new FlatmateInfoEntity();
        f.name = binding.thirdEditItem.getText();
        f.card_type = binding.firstEditItem.getText();
        f.card_num = binding.secondEditItem.getText();
        f.nationality = binding.fourthEditItem.getText();
        f.phone = binding.fifthEditItem.getText();
        f.relationship = binding.sixthEditItem.getText();
        // A new entry gets here only after verification passed, so it is true. An edited entry
        // stays verified only if it was verified and its name, type and number are unchanged. For
        // example, changing only the phone keeps true, while changing the number gives false.
        f.idVerifySuccess = flatmateInfo == null || (flatmateInfo.idVerifySuccess
                && TextUtils.equals(f.name, flatmateInfo.name)
                && TextUtils.equals(f.card_type, flatmateInfo.card_type)
                && TextUtils.equals(f.card_num, flatmateInfo.card_num));
        Intent intent = new Intent();
        intent.putExtra("FLATMATE_INFO_ENTITY", f);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 显示国别选项
     */
    private void showNationalityPicker(ArrayList<Item> items) {
        // index stays -1 when the current nationality is not in the list, so no item is
        // preselected.
        String nationality = binding.fourthEditItem.getText();
        int size = items.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(items.get(i).data, nationality)) {
                index = i;
                break;
            }
        }
        // Request code 300 brings the choice back through setNationality.
        SingleChooseGroupListActivity.startForResult(activity, getString(R.string.nationality), items, index, 300);
    }

    private void onCardTypeChanged(String cardType) {
        String nationality = "";
        int nationalityLayoutVisible = View.GONE;

        binding.firstEditItem.setEditText(cardType);
        // The number is cleared because each card type allows a different length, and the view
        // model supplies the new maximum.
        binding.secondEditItem.setEditText("");
        binding.secondEditItem.setMaxLength(viewModel.getCardNumLength(cardType));


        // cardType must be non-null, since a switch on a null String throws NullPointerException.
        // ID cards and Taiwan passes fill a fixed nationality and keep the field hidden; passports
        // and Hong Kong/Macau passes show an empty field for the user to pick; any other label
        // leaves it hidden and empty.
        switch (cardType) {
            case "身份证":
                nationality = getResources().getString(R.string.nationality_china);
                break;
            case "护照":
            case "港澳居民来往内地通行证":
                nationalityLayoutVisible = View.VISIBLE;
                break;
            case "台湾居民来往大陆通行证":
                nationality = getResources().getString(R.string.nationality_tw);
                break;
            default:
                break;
        }

        binding.fourthEditItem.setVisibility(nationalityLayoutVisible);
        // Writes the default after visibility is set, so any nationality from an earlier card type
        // is replaced.
        setNationality(nationality);
    }

    private void setRelationship(String relationship) {
        binding.sixthEditItem.setEditText(relationship);
    }

    private void setNationality(String nationality) {
        binding.fourthEditItem.setEditText(nationality);
    }

    private void updateSubmitState() {
        boolean canSubmit = true;
        // Rules: name and card type non-blank, card number length valid for the type, phone valid,
        // relationship non-blank.
        if (StringUtil.isBlank(binding.thirdEditItem.getText()) ||
                StringUtil.isBlank(binding.firstEditItem.getText()) ||
                !viewModel.checkCardNumLengthValid(binding.firstEditItem.getText(), binding.secondEditItem.getText()) ||
                !StringUtil.isPhoneNumber(binding.fifthEditItem.getText()) ||
                StringUtil.isBlank(binding.sixthEditItem.getText()))
            canSubmit = false;

        // Nationality is required only when the field is shown, so a hidden empty field doesn't
        // block submission.
        if (binding.fourthEditItem.getVisibility() == View.VISIBLE)
            canSubmit &= !StringUtil.isBlank(binding.fourthEditItem.getText());

        binding.confirmButton.setEnabled(canSubmit);
    }


    private void onNationalitiesLoaded(List<NationalityGroupEntity> nationalityGroupEntities) {
        buildNationalityItems(nationalityGroupEntities);
    }

    private void buildNationalityItems(List<NationalityGroupEntity> nationalityGroupEntities) {
        // The loading indicator stays up until the built list reaches the second callback.
        showLoading();
        RxUtil.subscribeAsync(new Func0<ArrayList<Item>>() {
            @Override
            public ArrayList<Item> call() {
                // Flattens the groups into one list of Item, each tagged with its group's prefix.
                // For example, a group with prefix "A" and two names gives two items, both
                // carrying "A".
                int groupSize = nationalityGroupEntities.size();
                ArrayList<Item> items = new ArrayList<>();
                for (int i = 0; i < groupSize; i++) {
                    NationalityGroupEntity group = nationalityGroupEntities.get(i);
                    for (String nationality : group.getList()) {
                        items.add(new Item(group.getPrefix(), nationality));
                    }
                }
                return items;
            }
        }, new Action1<ArrayList<Item>>() {
            @Override
            public void call(ArrayList<Item> items) {
                hideLoading();
                // The list is cached before the picker opens, so later taps in onClick reuse it.
                nationalityItems = items;
                showNationalityPicker(items);
            }
        });
    }

    private void onCardNumVerified(Boolean verified) {
        // A null or false result leaves the screen open; only true returns the entity.
        if (verified != null && verified)
            returnFlatmateInfo();
    }

}
