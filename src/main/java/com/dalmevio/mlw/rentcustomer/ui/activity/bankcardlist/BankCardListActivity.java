/*
 * Shows the user's bound bank cards in a swipe-menu list and lets them unbind a card, add a new
 * one, or, when launched for a result, pick one and return it. Each onResume asks the view model
 * for the user's verification status. A changed status is stored and triggers a card-list reload,
 * and so does a successful return from the add-card screen under request code 110. Unbinding
 * records the row position, calls the view model, and removes that row only when the success
 * result comes back. Adding a card depends on the stored status, so the add-card footer does
 * nothing until the first status arrives.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bankcardlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dalmevio.mlw.rentcustomer.base.fresh.BaseMVVMActivity;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityBankCardListBinding;
import com.dalmevio.mlw.rentcustomer.databinding.BankCardItemBinding;
import com.dalmevio.mlw.rentcustomer.model.BankCardBean;
import com.dalmevio.mlw.rentcustomer.model.UserAuthenticationResultEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication.AuthUtils;
import com.dalmevio.mlw.rentcustomer.ui.dialog.CommonAlertDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.TipTool;
import com.jinxuan.rentcustomer.R;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.List;

public class BankCardListActivity extends BaseMVVMActivity<ActivityBankCardListBinding, BankCardListViewModel> {

    /**
     * True when the caller asked to pick a card. Tapping a row then returns that card, and the
     * flag is also passed to the card-list request as its showAll argument.
     */
    private boolean selectMode;
    /**
     * Latest verification status from the view model. It is null until the first check succeeds,
     * and handleAddCardClick ignores taps while it is null.
     */
    private UserAuthenticationResultEntity authResult;
    private BankCardListAdapter adapter;

    /**
     * Row waiting for an unbind response. It is set in removeBankCardAt and read when removeResult
     * fires, and -1 means no unbind is pending.
     */
    private int pendingRemovePosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only startBankCardListForResult puts this extra, so the plain launcher leaves selectMode
        // false.
        selectMode = getIntent().getBooleanExtra("FROM_SELECT_BANK_CARD", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    protected void onViewModelReady(Bundle savedInstanceState) {
        // The card list is loaded from this observer rather than directly, so cards are fetched
        // only after a verification status is known.
        viewModel.checkRecognizedResult.observe(this, new Observer<UserAuthenticationResultEntity>() {
            @Override
            public void onChanged(UserAuthenticationResultEntity userAuthenticationResultEntity) {
                onAuthResultChanged(userAuthenticationResultEntity);
            }
        });
        viewModel.bankCardList.observe(this, new Observer<List<BankCardBean>>() {
            @Override
            public void onChanged(List<BankCardBean> bankCardBeans) {
                showBankCards(bankCardBeans);
            }
        });
        viewModel.removeResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean successed) {
                // Null is checked before unboxing. On success, the row saved by removeBankCardAt
                // is dropped from the adapter without refetching the list.
                if (successed != null && successed) {
                    TipTool.showTip(activity, "解绑成功", TipTool.Status.RIGHT);
                    adapter.removeItem(pendingRemovePosition);
                }
                // Cleared whatever value arrives, so a later result cannot remove an old position.
                pendingRemovePosition = -1;
            }
        });
    }

    private void onAuthResultChanged(UserAuthenticationResultEntity entity) {
        this.authResult = entity;
        loadBankCards();
    }

    private void showBankCards(List<BankCardBean> items) {
        // A null or empty response leaves the current rows on screen rather than clearing them.
        if (items != null && items.size() != 0) {
            adapter.replaceItems(items);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code goToAddBankCard uses, and the two must match for a newly added
        // card to show up.
        if (requestCode == 110
                && resultCode == Activity.RESULT_OK) {
            loadBankCards();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen. The view model republishes the status only when it
        // differs from the last one, so an unchanged status does not reload the cards.
        viewModel.checkRecognized();
    }

    private void loadBankCards() {
        viewModel.getBankCardList(selectMode);
    }

    private void selectBankCard(int position) {
        if (!selectMode) {
            return;
        }
        // The position comes from the row click listener. The card goes into the result under
        // SELECTED_BANK_CARD for the caller to read.
        BankCardBean bankCardBean = (BankCardBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("SELECTED_BANK_CARD", bankCardBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void handleAddCardClick() {
        if (null != authResult) {
            // Checks run in order: verified at all, then verified with the ID-card type, then
            // isBeyondBankCardAuth false. Only passing all three opens the add screen. For
            // example, a verified user with any other card type gets
            // only_support_id_to_add_bank_card.
            if (authResult.isRecognized()) {
                if (TextUtils.equals(authResult.getCard_type(), "身份证")) {
                    if (authResult.isBeyondBankCardAuth()) {
                        showError(getString(R.string.beyond_bank_auth));
                    } else {
                        goToAddBankCard();
                    }
                } else {
                    showError(getString(R.string.only_support_id_to_add_bank_card));
                }
            } else {
                // Unverified users get the verification prompt from AuthUtils instead.
                AuthUtils.showRecognitionDialog(this, authResult);
            }
        }
    }

    private void removeBankCardAt(final int position) {
        // Saved before the request because the response observer receives only a Boolean, not the
        // position.
        pendingRemovePosition = position;
        BankCardBean bankCardBean = (BankCardBean) adapter.getItem(position);
        viewModel.removeBankCard(bankCardBean.getId());
    }

    private void showRemoveConfirmDialog(final int position) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setMessage2("解绑将影响您款项到账时间");
        // The position is captured when the dialog opens. Removal starts only from this confirm
        // button, since the other button is given no action.
        builder.setNeutralButton2("确定解绑", new Runnable() {
            @Override
            public void run() {
                removeBankCardAt(position);
            }
        });
        builder.setPositiveButton2("我再想想", null);
        builder.create3().show();
    }

    private void goToAddBankCard() {
        // The add screen's result comes back to onActivityResult under this request code, which
        // then reloads the list.
        AddBankCardActivity.start(this, 110);
    }

    /**
     * Every row gets one right-side swipe item, a plain text item on a red background. The
     * add-card row is attached as a footer, and its click goes through handleAddCardClick.
     */
    private void initRecyclerView() {
        binding.recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
                // Full height so the unbind item fills the row beside the card.
                deleteItem.setText("解绑").setTextColor(Color.WHITE).setBackgroundColor(Color.RED).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        binding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int i) {
                // The menu is closed first so the row slides back while the confirmation dialog
                // shows. i is the row position handed on to the dialog.
                menuBridge.closeMenu();
                showRemoveConfirmDialog(i);
            }
        });
        binding.recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectBankCard(position);
            }
        });
        binding.recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int adapterPosition) {
                // A long press opens the swipe menu unless it is already open
                View itemView = binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition).itemView;
                if (itemView instanceof SwipeMenuLayout) {
                    if (((SwipeMenuLayout) itemView).isMenuOpen()) {
                        return;
                    }
                }
                binding.recyclerView.smoothOpenRightMenu(adapterPosition);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no list. Rows arrive later through replaceItems in
        // showBankCards.
        adapter = new BankCardListAdapter(activity, null);
        binding.recyclerView.setAdapter(adapter);
        // Inflated with the list as parent so its layout params resolve, but not attached.
        // addFooterView then places it below the cards.
        View adapterFooterView = getLayoutInflater().inflate(R.layout.bank_card_item_add, binding.recyclerView, false);
        adapterFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleAddCardClick();
            }
        });
        binding.recyclerView.addFooterView(adapterFooterView);
    }

    /**
     * An inner class so it can use the activity's layout inflater. Each row is a data-bound
     * bank_card_item.
     */
    private class BankCardListAdapter extends RecyclerViewBaseAdapter<BankCardBean, RecyclerViewBindingViewHolder> {

        protected BankCardListAdapter(Context context, List<BankCardBean> list) {
            super(context, list);
        }

        @Override
        public RecyclerViewBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BankCardItemBinding bankCardItemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.bank_card_item, parent, false);
            return new RecyclerViewBindingViewHolder(bankCardItemBinding);
        }

        @Override
        protected void bindItemView(RecyclerViewBindingViewHolder holder, int position) {
            BankCardBean bankCardBean = (BankCardBean) getItem(position);
            BankCardItemBinding binding = (BankCardItemBinding) holder.getBinding();
            binding.setBankCard(bankCardBean);
            // Bindings are applied now rather than on the next frame, so a recycled row shows this
            // card's data at once.
            binding.executePendingBindings();

            DrawableTypeRequest<String> bankStyleUrl = Glide.with(context)
                    .load(bankCardBean.getBackground_image());
            bankStyleUrl.placeholder(R.drawable.img_bank_tongyong);
            // A custom target is used because the card art goes onto binding.content as a
            // background, which a plain ImageView target would not do. The placeholder shows until
            // the load ends.
            bankStyleUrl.into(new ViewTarget<View, GlideDrawable>(binding.content) {
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    binding.content.setBackground(errorDrawable);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    binding.content.setBackground(resource);
                }
            });

            // The logo loads straight into the icon view with its own generic placeholder.
            DrawableRequestBuilder<String> bankLogoUrl = Glide.with(context).load(bankCardBean.getLogo_image());
            bankLogoUrl.placeholder(R.drawable.icon_bank_tongyong);
            bankLogoUrl.into(binding.ivBankIcon);
        }
    }

    /**
     * Opens the list without the selection flag. An argument that is neither an Activity nor a
     * Fragment starts nothing.
     */
    public static void startBankCardList(Object mObject) {
        if (mObject instanceof Activity) {
            Activity activity = (Activity) mObject;
            activity.startActivity(new Intent(activity, BankCardListActivity.class));
        } else if (mObject instanceof Fragment) {
            Fragment fragment = (Fragment) mObject;
            Context context = fragment.getContext();
            fragment.startActivity(new Intent(context, BankCardListActivity.class));
        }
    }

    /**
     * Launches in selection mode, and the chosen card comes back under SELECTED_BANK_CARD with
     * this request code. For a Fragment, the result is delivered to the fragment itself.
     */
    public static void startBankCardListForResult(Object mObject, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_SELECT_BANK_CARD", true);
        if (mObject instanceof Activity) {
            Activity activity = (Activity) mObject;
            Intent intent = new Intent(activity, BankCardListActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        } else if (mObject instanceof Fragment) {
            Fragment fragment = (Fragment) mObject;
            Context context = fragment.getContext();
            Intent intent = new Intent(context, BankCardListActivity.class);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

}
