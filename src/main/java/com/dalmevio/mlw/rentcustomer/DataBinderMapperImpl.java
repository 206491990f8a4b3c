/*
 * Turns an Android layout resource id plus the root view inflated from it into the matching
 * ViewDataBinding subclass, and turns a root-view tag string back into a layout resource id. Two
 * static tables drive this. INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a dense internal
 * number from 1 to 121. getDataBinder uses that number to pick one of three switch methods, in
 * blocks of fifty, and the chosen case checks the view's tag before it constructs the binding.
 * InnerLayoutIdLookup.sKeys holds the reverse map, from tag string to R.layout id, for
 * getLayoutId. Nothing is stored per instance, so one instance can serve any number of calls.
 */
package com.dalmevio.mlw.rentcustomer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.databinding.ActivityAboutAppBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAddBankCardBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAddTenantBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthResultFaceIdFailureLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultIdFailureLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultManualFailureLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultManualProcessingLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityAuthenticationResultSuccessLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityBankCardAuthBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityBankCardListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityBaseListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityBookingInformationBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityConfirmInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityConfirmMergeAccountBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityContractBillListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityContractDetailInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityContractOrderCostDetailsBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityCouponHistoryListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityCouponListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityDismissalContractInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityExitHomeAddBankCardBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityExitHomeInputBankCardBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityExitHomeSelectBankCardBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityExtiHomeInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityGuideBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityHoldIdCardLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityHouseOwnerConractDetailBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityHouseOwnerSignResultBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityMainBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityModifyContractBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityMyAppointmentBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityMyContractBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityMyRealNameCertificationBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityNetworkLogDetailBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityOrderPaySuccessBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityOtherDocumentsInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityPartnerInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityPaymentRecordBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityPendingBillListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityRentHouseDetailBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityReturnMoneyRecordBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySelectAuthCardBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySettingAccountBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySettlementFeeBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityShootingIdCardBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityShootingOtherDocumentBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityShowLogBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySignContractInformationBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySubletInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivitySurrenderInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityUserInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityViewContractBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityViewHouseOwnerContractBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityWebBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityWebPayBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ActivityWelcomeBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.BankCardItemBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.CommonPullToRefreshListLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.DialogConfirmIdInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.DialogConfirmOtherIdInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.DialogCustomizationHouseBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.DialogHouseDetailActivityBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.DialogMainCouponInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.DialogOverdueDetailBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.DialogUnbindWeixinBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.DialogViewContractBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentApplySubletBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentApplySurrenderBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentAppointmentListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentBookingListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentCalculateSurrenderFeeBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentContractListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentForthBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentHouseOwnerBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentHouserOwnerContractListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentMainBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentModifyContractBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentMyBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentPaymentRecordListBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentPendingBillBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.FragmentSubmitResultBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.HouseDetailActivityItemBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.HouseDetailActivityViewBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemAppointmentLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemAuthEntranceLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemBillLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemContractListItemLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemCouponLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemDialogHouseDetailActivityBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemFooterMyBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemHeaderMyBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemHorizontalInfo2BindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemHorizontalInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemHouseOwnerContractBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemMainCouponBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemNetworkLogBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemReturnMoneyRecordBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ItemViewEditTextBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.LayoutCalculateSurrenderFeesBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.LayoutPendingBillHeaderBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.LayoutSurrenderFeesBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ListErrorTipBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.MlwItemLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ModifyContractListItemBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.OverdueDetailItemBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ShootCardLayout2BindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ThreeKindAuthLayoutBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ToastTipsBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ToolbarContentBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailHouseGoodsBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailHouseInfoBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailHouseLocationBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailHouseTitleBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailPagerPhotosBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailRoomateBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailRoomatesBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewIdentificationIdcardBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewMoreBindingImpl;
import com.dalmevio.mlw.rentcustomer.databinding.ViewRefreshHeadBindingImpl;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper contract. A layout id this class does not know produces
 * null from getDataBinder and 0 from getLayoutId, which lets other mappers, such as the one
 * returned by collectDependencies, answer instead. Each layout is handled in four places that must
 * stay in step: its constant here, its put into INTERNAL_LAYOUT_ID_LOOKUP, its switch case with
 * the exact tag literal, and its entry in sKeys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 121 in the same order as the puts and switch
   * cases below. Zero is never used, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of ours". A gap or a repeated number would send a layout to
   * the wrong dispatch method or to the wrong case.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYADDBANKCARD = 2;

  private static final int LAYOUT_ACTIVITYADDTENANT = 3;

  private static final int LAYOUT_ACTIVITYAUTHINFO = 4;

  private static final int LAYOUT_ACTIVITYAUTHRESULTFACEIDFAILURELAYOUT = 5;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONRESULTIDFAILURELAYOUT = 6;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONRESULTLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONRESULTMANUALFAILURELAYOUT = 8;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONRESULTMANUALPROCESSINGLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONRESULTSUCCESSLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYBANKCARDAUTH = 11;

  private static final int LAYOUT_ACTIVITYBANKCARDLIST = 12;

  private static final int LAYOUT_ACTIVITYBASELIST = 13;

  private static final int LAYOUT_ACTIVITYBOOKINGINFORMATION = 14;

  private static final int LAYOUT_ACTIVITYCONFIRMINFO = 15;

  private static final int LAYOUT_ACTIVITYCONFIRMMERGEACCOUNT = 16;

  private static final int LAYOUT_ACTIVITYCONTRACTBILLLIST = 17;

  private static final int LAYOUT_ACTIVITYCONTRACTDETAILINFO = 18;

  private static final int LAYOUT_ACTIVITYCONTRACTORDERCOSTDETAILS = 19;

  private static final int LAYOUT_ACTIVITYCOUPONHISTORYLIST = 20;

  private static final int LAYOUT_ACTIVITYCOUPONLIST = 21;

  private static final int LAYOUT_ACTIVITYDISMISSALCONTRACTINFO = 22;

  private static final int LAYOUT_ACTIVITYEXITHOMEADDBANKCARD = 23;

  private static final int LAYOUT_ACTIVITYEXITHOMEINPUTBANKCARD = 24;

  private static final int LAYOUT_ACTIVITYEXITHOMESELECTBANKCARD = 25;

  /**
   * The spelling "exti" is used consistently across this constant,
   * R.layout.activity_exti_home_info, the tag literal "layout/activity_exti_home_info_0" and
   * ActivityExtiHomeInfoBindingImpl. The tag match is an exact string comparison, so renaming any
   * one of them without the others breaks binding for this layout.
   */
  private static final int LAYOUT_ACTIVITYEXTIHOMEINFO = 26;

  private static final int LAYOUT_ACTIVITYGUIDE = 27;

  private static final int LAYOUT_ACTIVITYHOLDIDCARDLAYOUT = 28;

  /**
   * The spelling "conract" here matches R.layout.activity_house_owner_conract_detail and the tag
   * literal used in its case. As with every entry, all of these names must change together or the
   * exact tag comparison fails.
   */
  private static final int LAYOUT_ACTIVITYHOUSEOWNERCONRACTDETAIL = 29;

  private static final int LAYOUT_ACTIVITYHOUSEOWNERSIGNRESULT = 30;

  private static final int LAYOUT_ACTIVITYMAIN = 31;

  private static final int LAYOUT_ACTIVITYMODIFYCONTRACT = 32;

  private static final int LAYOUT_ACTIVITYMYAPPOINTMENT = 33;

  private static final int LAYOUT_ACTIVITYMYCONTRACT = 34;

  private static final int LAYOUT_ACTIVITYMYREALNAMECERTIFICATION = 35;

  private static final int LAYOUT_ACTIVITYNETWORKLOGDETAIL = 36;

  private static final int LAYOUT_ACTIVITYORDERPAYSUCCESS = 37;

  private static final int LAYOUT_ACTIVITYOTHERDOCUMENTSINFO = 38;

  private static final int LAYOUT_ACTIVITYPARTNERINFO = 39;

  private static final int LAYOUT_ACTIVITYPAYMENTRECORD = 40;

  private static final int LAYOUT_ACTIVITYPENDINGBILLLIST = 41;

  private static final int LAYOUT_ACTIVITYRENTHOUSEDETAIL = 42;

  private static final int LAYOUT_ACTIVITYRETURNMONEYRECORD = 43;

  private static final int LAYOUT_ACTIVITYSELECTAUTHCARD = 44;

  private static final int LAYOUT_ACTIVITYSETTINGACCOUNT = 45;

  private static final int LAYOUT_ACTIVITYSETTLEMENTFEE = 46;

  private static final int LAYOUT_ACTIVITYSHOOTINGIDCARD = 47;

  private static final int LAYOUT_ACTIVITYSHOOTINGOTHERDOCUMENT = 48;

  private static final int LAYOUT_ACTIVITYSHOWLOG = 49;

  /**
   * At 50 this is the last id in the first dispatch block: (50 - 1) / 50 = 0, so getDataBinder
   * routes it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYSIGNCONTRACTINFORMATION = 50;

  /**
   * At 51 this is the first id in the second block: (51 - 1) / 50 = 1, so it goes to
   * internalGetViewDataBinding1. Moving this number down to 50 without also moving its case into
   * method 0 would make getDataBinder return null for this layout.
   */
  private static final int LAYOUT_ACTIVITYSUBLETINFO = 51;

  private static final int LAYOUT_ACTIVITYSURRENDERINFO = 52;

  private static final int LAYOUT_ACTIVITYUSERINFO = 53;

  private static final int LAYOUT_ACTIVITYVIEWCONTRACT = 54;

  private static final int LAYOUT_ACTIVITYVIEWHOUSEOWNERCONTRACT = 55;

  private static final int LAYOUT_ACTIVITYWEB = 56;

  private static final int LAYOUT_ACTIVITYWEBPAY = 57;

  private static final int LAYOUT_ACTIVITYWELCOME = 58;

  private static final int LAYOUT_BANKCARDITEM = 59;

  private static final int LAYOUT_COMMONPULLTOREFRESHLISTLAYOUT = 60;

  private static final int LAYOUT_DIALOGCONFIRMIDINFO = 61;

  private static final int LAYOUT_DIALOGCONFIRMOTHERIDINFO = 62;

  private static final int LAYOUT_DIALOGCUSTOMIZATIONHOUSE = 63;

  private static final int LAYOUT_DIALOGHOUSEDETAILACTIVITY = 64;

  private static final int LAYOUT_DIALOGMAINCOUPONINFO = 65;

  private static final int LAYOUT_DIALOGOVERDUEDETAIL = 66;

  private static final int LAYOUT_DIALOGUNBINDWEIXIN = 67;

  private static final int LAYOUT_DIALOGVIEWCONTRACT = 68;

  private static final int LAYOUT_FRAGMENTAPPLYSUBLET = 69;

  private static final int LAYOUT_FRAGMENTAPPLYSURRENDER = 70;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTLIST = 71;

  private static final int LAYOUT_FRAGMENTBOOKINGLIST = 72;

  private static final int LAYOUT_FRAGMENTCALCULATESURRENDERFEE = 73;

  private static final int LAYOUT_FRAGMENTCONTRACTLIST = 74;

  private static final int LAYOUT_FRAGMENTFORTH = 75;

  private static final int LAYOUT_FRAGMENTHOUSEOWNER = 76;

  private static final int LAYOUT_FRAGMENTHOUSEROWNERCONTRACTLIST = 77;

  private static final int LAYOUT_FRAGMENTMAIN = 78;

  private static final int LAYOUT_FRAGMENTMODIFYCONTRACT = 79;

  private static final int LAYOUT_FRAGMENTMY = 80;

  private static final int LAYOUT_FRAGMENTPAYMENTRECORDLIST = 81;

  private static final int LAYOUT_FRAGMENTPENDINGBILL = 82;

  private static final int LAYOUT_FRAGMENTSUBMITRESULT = 83;

  private static final int LAYOUT_HOUSEDETAILACTIVITYITEM = 84;

  private static final int LAYOUT_HOUSEDETAILACTIVITYVIEW = 85;

  private static final int LAYOUT_ITEMAPPOINTMENTLAYOUT = 86;

  private static final int LAYOUT_ITEMAUTHENTRANCELAYOUT = 87;

  private static final int LAYOUT_ITEMBILLLAYOUT = 88;

  private static final int LAYOUT_ITEMCONTRACTLISTITEMLAYOUT = 89;

  private static final int LAYOUT_ITEMCOUPONLAYOUT = 90;

  private static final int LAYOUT_ITEMDIALOGHOUSEDETAILACTIVITY = 91;

  private static final int LAYOUT_ITEMFOOTERMY = 92;

  private static final int LAYOUT_ITEMHEADERMY = 93;

  private static final int LAYOUT_ITEMHORIZONTALINFO = 94;

  /**
   * Ids 94 and 95 belong to two layouts whose tags differ only by the "2" before "_0". Each case
   * compares the whole tag, so a view inflated from item_horizontal_info2 cannot be bound as
   * item_horizontal_info, and the reverse is also true.
   */
  private static final int LAYOUT_ITEMHORIZONTALINFO2 = 95;

  private static final int LAYOUT_ITEMHOUSEOWNERCONTRACT = 96;

  private static final int LAYOUT_ITEMMAINCOUPON = 97;

  private static final int LAYOUT_ITEMNETWORKLOG = 98;

  private static final int LAYOUT_ITEMRETURNMONEYRECORD = 99;

  /**
   * At 100 this is the last id in the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMVIEWEDITTEXT = 100;

  /**
   * At 101 this is the first id in the third block: (101 - 1) / 50 = 2, so it goes to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTCALCULATESURRENDERFEES = 101;

  private static final int LAYOUT_LAYOUTPENDINGBILLHEADER = 102;

  private static final int LAYOUT_LAYOUTSURRENDERFEES = 103;

  private static final int LAYOUT_LISTERRORTIP = 104;

  private static final int LAYOUT_MLWITEMLAYOUT = 105;

  private static final int LAYOUT_MODIFYCONTRACTLISTITEM = 106;

  private static final int LAYOUT_OVERDUEDETAILITEM = 107;

  private static final int LAYOUT_SHOOTCARDLAYOUT2 = 108;

  private static final int LAYOUT_THREEKINDAUTHLAYOUT = 109;

  private static final int LAYOUT_TOASTTIPS = 110;

  private static final int LAYOUT_TOOLBARCONTENT = 111;

  private static final int LAYOUT_VIEWDETAILHOUSEGOODS = 112;

  private static final int LAYOUT_VIEWDETAILHOUSEINFO = 113;

  private static final int LAYOUT_VIEWDETAILHOUSELOCATION = 114;

  private static final int LAYOUT_VIEWDETAILHOUSETITLE = 115;

  private static final int LAYOUT_VIEWDETAILPAGERPHOTOS = 116;

  private static final int LAYOUT_VIEWDETAILROOMATE = 117;

  private static final int LAYOUT_VIEWDETAILROOMATES = 118;

  private static final int LAYOUT_VIEWIDENTIFICATIONIDCARD = 119;

  private static final int LAYOUT_VIEWMORE = 120;

  /**
   * At 121 this is the highest id: (121 - 1) / 50 = 2. Ids up to 150 would still land in block 2.
   * Id 151 would give (151 - 1) / 50 = 3, which getDataBinder has no case for, so that layout
   * would return null unless a fourth method and a "case 3" were added.
   */
  private static final int LAYOUT_VIEWREFRESHHEAD = 121;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 121 equals the number of puts in the static block. SparseIntArray keeps its keys sorted and
   * finds them by binary search, and get returns 0 for an absent key, which is the "unknown
   * layout" signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // The static initializer runs once, when the class is initialized. That happens before any
    // method of this class can read the table, so every lookup sees all 121 entries. If the same
    // R.layout id were put twice, the second put would replace the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_card, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_tenant, LAYOUT_ACTIVITYADDTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_info, LAYOUT_ACTIVITYAUTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_result_face_id_failure_layout, LAYOUT_ACTIVITYAUTHRESULTFACEIDFAILURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_result_id_failure_layout, LAYOUT_ACTIVITYAUTHENTICATIONRESULTIDFAILURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_result_layout, LAYOUT_ACTIVITYAUTHENTICATIONRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_result_manual_failure_layout, LAYOUT_ACTIVITYAUTHENTICATIONRESULTMANUALFAILURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_result_manual_processing_layout, LAYOUT_ACTIVITYAUTHENTICATIONRESULTMANUALPROCESSINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_result_success_layout, LAYOUT_ACTIVITYAUTHENTICATIONRESULTSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_auth, LAYOUT_ACTIVITYBANKCARDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_list, LAYOUT_ACTIVITYBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_list, LAYOUT_ACTIVITYBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_information, LAYOUT_ACTIVITYBOOKINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_info, LAYOUT_ACTIVITYCONFIRMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_merge_account, LAYOUT_ACTIVITYCONFIRMMERGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_bill_list, LAYOUT_ACTIVITYCONTRACTBILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_detail_info, LAYOUT_ACTIVITYCONTRACTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_order_cost_details, LAYOUT_ACTIVITYCONTRACTORDERCOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_history_list, LAYOUT_ACTIVITYCOUPONHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dismissal_contract_info, LAYOUT_ACTIVITYDISMISSALCONTRACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exit_home_add_bank_card, LAYOUT_ACTIVITYEXITHOMEADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exit_home_input_bank_card, LAYOUT_ACTIVITYEXITHOMEINPUTBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exit_home_select_bank_card, LAYOUT_ACTIVITYEXITHOMESELECTBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exti_home_info, LAYOUT_ACTIVITYEXTIHOMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hold_id_card_layout, LAYOUT_ACTIVITYHOLDIDCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_owner_conract_detail, LAYOUT_ACTIVITYHOUSEOWNERCONRACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_owner_sign_result, LAYOUT_ACTIVITYHOUSEOWNERSIGNRESULT);
    // An example pairing: R.layout.activity_main maps to 31, and (31 - 1) / 50 = 0, so a call to
    // getDataBinder for activity_main is answered by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_contract, LAYOUT_ACTIVITYMODIFYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_appointment, LAYOUT_ACTIVITYMYAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_contract, LAYOUT_ACTIVITYMYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_real_name_certification, LAYOUT_ACTIVITYMYREALNAMECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_log_detail, LAYOUT_ACTIVITYNETWORKLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay_success, LAYOUT_ACTIVITYORDERPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_documents_info, LAYOUT_ACTIVITYOTHERDOCUMENTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner_info, LAYOUT_ACTIVITYPARTNERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_record, LAYOUT_ACTIVITYPAYMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_bill_list, LAYOUT_ACTIVITYPENDINGBILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_house_detail, LAYOUT_ACTIVITYRENTHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_money_record, LAYOUT_ACTIVITYRETURNMONEYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_auth_card, LAYOUT_ACTIVITYSELECTAUTHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_account, LAYOUT_ACTIVITYSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settlement_fee, LAYOUT_ACTIVITYSETTLEMENTFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shooting_id_card, LAYOUT_ACTIVITYSHOOTINGIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shooting_other_document, LAYOUT_ACTIVITYSHOOTINGOTHERDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_log, LAYOUT_ACTIVITYSHOWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_contract_information, LAYOUT_ACTIVITYSIGNCONTRACTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sublet_info, LAYOUT_ACTIVITYSUBLETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_surrender_info, LAYOUT_ACTIVITYSURRENDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_contract, LAYOUT_ACTIVITYVIEWCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_house_owner_contract, LAYOUT_ACTIVITYVIEWHOUSEOWNERCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_pay, LAYOUT_ACTIVITYWEBPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // The order of puts does not affect lookups, because SparseIntArray re-sorts by key. The
    // listed order is kept only so the internal values read as 1, 2, 3 … alongside the constants.
    // This entry maps bank_card_item to 59.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_card_item, LAYOUT_BANKCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_pull_to_refresh_list_layout, LAYOUT_COMMONPULLTOREFRESHLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_id_info, LAYOUT_DIALOGCONFIRMIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_other_id_info, LAYOUT_DIALOGCONFIRMOTHERIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customization_house, LAYOUT_DIALOGCUSTOMIZATIONHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_house_detail_activity, LAYOUT_DIALOGHOUSEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_coupon_info, LAYOUT_DIALOGMAINCOUPONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_overdue_detail, LAYOUT_DIALOGOVERDUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unbind_weixin, LAYOUT_DIALOGUNBINDWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_contract, LAYOUT_DIALOGVIEWCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_sublet, LAYOUT_FRAGMENTAPPLYSUBLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_surrender, LAYOUT_FRAGMENTAPPLYSURRENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_list, LAYOUT_FRAGMENTAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_list, LAYOUT_FRAGMENTBOOKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calculate_surrender_fee, LAYOUT_FRAGMENTCALCULATESURRENDERFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_list, LAYOUT_FRAGMENTCONTRACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forth, LAYOUT_FRAGMENTFORTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_owner, LAYOUT_FRAGMENTHOUSEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_houser_owner_contract_list, LAYOUT_FRAGMENTHOUSEROWNERCONTRACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_contract, LAYOUT_FRAGMENTMODIFYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_record_list, LAYOUT_FRAGMENTPAYMENTRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_bill, LAYOUT_FRAGMENTPENDINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_result, LAYOUT_FRAGMENTSUBMITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.house_detail_activity_item, LAYOUT_HOUSEDETAILACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.house_detail_activity_view, LAYOUT_HOUSEDETAILACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_layout, LAYOUT_ITEMAPPOINTMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_entrance_layout, LAYOUT_ITEMAUTHENTRANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_layout, LAYOUT_ITEMBILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract_list_item_layout, LAYOUT_ITEMCONTRACTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_layout, LAYOUT_ITEMCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_house_detail_activity, LAYOUT_ITEMDIALOGHOUSEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_my, LAYOUT_ITEMFOOTERMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_my, LAYOUT_ITEMHEADERMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_info, LAYOUT_ITEMHORIZONTALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_info2, LAYOUT_ITEMHORIZONTALINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house_owner_contract, LAYOUT_ITEMHOUSEOWNERCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_coupon, LAYOUT_ITEMMAINCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_log, LAYOUT_ITEMNETWORKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_money_record, LAYOUT_ITEMRETURNMONEYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_edit_text, LAYOUT_ITEMVIEWEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calculate_surrender_fees, LAYOUT_LAYOUTCALCULATESURRENDERFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pending_bill_header, LAYOUT_LAYOUTPENDINGBILLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_surrender_fees, LAYOUT_LAYOUTSURRENDERFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_error_tip, LAYOUT_LISTERRORTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mlw_item_layout, LAYOUT_MLWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_contract_list_item, LAYOUT_MODIFYCONTRACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overdue_detail_item, LAYOUT_OVERDUEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shoot_card_layout2, LAYOUT_SHOOTCARDLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_kind_auth_layout, LAYOUT_THREEKINDAUTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_tips, LAYOUT_TOASTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_content, LAYOUT_TOOLBARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_house_goods, LAYOUT_VIEWDETAILHOUSEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_house_info, LAYOUT_VIEWDETAILHOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_house_location, LAYOUT_VIEWDETAILHOUSELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_house_title, LAYOUT_VIEWDETAILHOUSETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_pager_photos, LAYOUT_VIEWDETAILPAGERPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_roomate, LAYOUT_VIEWDETAILROOMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_roomates, LAYOUT_VIEWDETAILROOMATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_identification_idcard, LAYOUT_VIEWIDENTIFICATIONIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more, LAYOUT_VIEWMORE);
    // This is the 121st put, which fills the table to its declared capacity. Every constant from 1
    // to 121 now has exactly one R.layout key pointing to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refresh_head, LAYOUT_VIEWREFRESHHEAD);
  }

  /**
   * Handles internal ids 1 through 50. For a known id, it returns a new binding if the tag is the
   * exact string "layout/<name>_0" and throws IllegalArgumentException otherwise. An id outside
   * this method's cases falls through to null. getDataBinder only passes ids in this range here,
   * and it has already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch works on the small dense internal ids rather than on the resource ids. The block
    // arithmetic in getDataBinder therefore decides which method runs, and each method only needs
    // cases for its own fifty numbers.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTAPP: {
        // The string literal is on the left of equals, so a tag of any type can be passed. A tag
        // that is not a String, or a String with different text, makes equals return false, and
        // control reaches the throw below.
        if ("layout/activity_about_app_0".equals(tag)) {
          // The binding constructor receives the same DataBindingComponent and root view that the
          // caller passed in. A fresh binding object is created on every successful call; nothing
          // is cached here.
          return new ActivityAboutAppBindingImpl(component, view);
        }
        // The message joins the tag with string concatenation, which calls String.valueOf, so a
        // non-String tag appears through its toString. Example: a view tagged
        // "layout/activity_main_0" passed with R.layout.activity_about_app fails here with
        // "...Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBANKCARD: {
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          return new ActivityAddBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDTENANT: {
        if ("layout/activity_add_tenant_0".equals(tag)) {
          return new ActivityAddTenantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_tenant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHINFO: {
        if ("layout/activity_auth_info_0".equals(tag)) {
          return new ActivityAuthInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHRESULTFACEIDFAILURELAYOUT: {
        if ("layout/activity_auth_result_face_id_failure_layout_0".equals(tag)) {
          return new ActivityAuthResultFaceIdFailureLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_result_face_id_failure_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONRESULTIDFAILURELAYOUT: {
        if ("layout/activity_authentication_result_id_failure_layout_0".equals(tag)) {
          return new ActivityAuthenticationResultIdFailureLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_result_id_failure_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONRESULTLAYOUT: {
        if ("layout/activity_authentication_result_layout_0".equals(tag)) {
          return new ActivityAuthenticationResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONRESULTMANUALFAILURELAYOUT: {
        if ("layout/activity_authentication_result_manual_failure_layout_0".equals(tag)) {
          return new ActivityAuthenticationResultManualFailureLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_result_manual_failure_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONRESULTMANUALPROCESSINGLAYOUT: {
        if ("layout/activity_authentication_result_manual_processing_layout_0".equals(tag)) {
          return new ActivityAuthenticationResultManualProcessingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_result_manual_processing_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONRESULTSUCCESSLAYOUT: {
        if ("layout/activity_authentication_result_success_layout_0".equals(tag)) {
          return new ActivityAuthenticationResultSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_result_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARDAUTH: {
        if ("layout/activity_bank_card_auth_0".equals(tag)) {
          return new ActivityBankCardAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARDLIST: {
        if ("layout/activity_bank_card_list_0".equals(tag)) {
          return new ActivityBankCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card_list is invalid. Received: " + tag);
      }
      // Trace for activity_base_list: the lookup gives 13, (13 - 1) / 50 = 0, this case runs, and
      // the tag must be "layout/activity_base_list_0" for ActivityBaseListBindingImpl to be built.
      case  LAYOUT_ACTIVITYBASELIST: {
        if ("layout/activity_base_list_0".equals(tag)) {
          return new ActivityBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKINGINFORMATION: {
        if ("layout/activity_booking_information_0".equals(tag)) {
          return new ActivityBookingInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMINFO: {
        if ("layout/activity_confirm_info_0".equals(tag)) {
          return new ActivityConfirmInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMMERGEACCOUNT: {
        if ("layout/activity_confirm_merge_account_0".equals(tag)) {
          return new ActivityConfirmMergeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_merge_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTBILLLIST: {
        if ("layout/activity_contract_bill_list_0".equals(tag)) {
          return new ActivityContractBillListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_bill_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTDETAILINFO: {
        if ("layout/activity_contract_detail_info_0".equals(tag)) {
          return new ActivityContractDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTORDERCOSTDETAILS: {
        if ("layout/activity_contract_order_cost_details_0".equals(tag)) {
          return new ActivityContractOrderCostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_order_cost_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONHISTORYLIST: {
        if ("layout/activity_coupon_history_list_0".equals(tag)) {
          return new ActivityCouponHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONLIST: {
        if ("layout/activity_coupon_list_0".equals(tag)) {
          return new ActivityCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISMISSALCONTRACTINFO: {
        if ("layout/activity_dismissal_contract_info_0".equals(tag)) {
          return new ActivityDismissalContractInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dismissal_contract_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXITHOMEADDBANKCARD: {
        if ("layout/activity_exit_home_add_bank_card_0".equals(tag)) {
          return new ActivityExitHomeAddBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exit_home_add_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXITHOMEINPUTBANKCARD: {
        if ("layout/activity_exit_home_input_bank_card_0".equals(tag)) {
          return new ActivityExitHomeInputBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exit_home_input_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXITHOMESELECTBANKCARD: {
        if ("layout/activity_exit_home_select_bank_card_0".equals(tag)) {
          return new ActivityExitHomeSelectBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exit_home_select_bank_card is invalid. Received: " + tag);
      }
      // The tag literal here uses the same "exti" spelling as the constant and the resource name,
      // and the identical string appears in sKeys. Editing one copy alone makes either
      // getDataBinder or getLayoutId stop recognizing this layout.
      case  LAYOUT_ACTIVITYEXTIHOMEINFO: {
        if ("layout/activity_exti_home_info_0".equals(tag)) {
          return new ActivityExtiHomeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exti_home_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOLDIDCARDLAYOUT: {
        if ("layout/activity_hold_id_card_layout_0".equals(tag)) {
          return new ActivityHoldIdCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hold_id_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEOWNERCONRACTDETAIL: {
        if ("layout/activity_house_owner_conract_detail_0".equals(tag)) {
          return new ActivityHouseOwnerConractDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_owner_conract_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEOWNERSIGNRESULT: {
        if ("layout/activity_house_owner_sign_result_0".equals(tag)) {
          return new ActivityHouseOwnerSignResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_owner_sign_result is invalid. Received: " + tag);
      }
      // Worked mismatch: passing R.layout.activity_web with a view tagged "layout/activity_main_0"
      // does not reach this case. The lookup gives 56, so method 1's activity_web case throws. The
      // tag is only ever checked against the layout id the caller supplied, never searched for.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYCONTRACT: {
        if ("layout/activity_modify_contract_0".equals(tag)) {
          return new ActivityModifyContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYAPPOINTMENT: {
        if ("layout/activity_my_appointment_0".equals(tag)) {
          return new ActivityMyAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCONTRACT: {
        if ("layout/activity_my_contract_0".equals(tag)) {
          return new ActivityMyContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYREALNAMECERTIFICATION: {
        if ("layout/activity_my_real_name_certification_0".equals(tag)) {
          return new ActivityMyRealNameCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_real_name_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORKLOGDETAIL: {
        if ("layout/activity_network_log_detail_0".equals(tag)) {
          return new ActivityNetworkLogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_log_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPAYSUCCESS: {
        if ("layout/activity_order_pay_success_0".equals(tag)) {
          return new ActivityOrderPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERDOCUMENTSINFO: {
        if ("layout/activity_other_documents_info_0".equals(tag)) {
          return new ActivityOtherDocumentsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_documents_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTNERINFO: {
        if ("layout/activity_partner_info_0".equals(tag)) {
          return new ActivityPartnerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_partner_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTRECORD: {
        if ("layout/activity_payment_record_0".equals(tag)) {
          return new ActivityPaymentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPENDINGBILLLIST: {
        if ("layout/activity_pending_bill_list_0".equals(tag)) {
          return new ActivityPendingBillListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pending_bill_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENTHOUSEDETAIL: {
        if ("layout/activity_rent_house_detail_0".equals(tag)) {
          return new ActivityRentHouseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rent_house_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETURNMONEYRECORD: {
        if ("layout/activity_return_money_record_0".equals(tag)) {
          return new ActivityReturnMoneyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_return_money_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTAUTHCARD: {
        if ("layout/activity_select_auth_card_0".equals(tag)) {
          return new ActivitySelectAuthCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_auth_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGACCOUNT: {
        if ("layout/activity_setting_account_0".equals(tag)) {
          return new ActivitySettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTLEMENTFEE: {
        if ("layout/activity_settlement_fee_0".equals(tag)) {
          return new ActivitySettlementFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settlement_fee is invalid. Received: " + tag);
      }
      // Id 47 gives (47 - 1) / 50 = 0. The tag must be exactly
      // "layout/activity_shooting_id_card_0" for ActivityShootingIdCardBindingImpl to be built;
      // any other text throws.
      case  LAYOUT_ACTIVITYSHOOTINGIDCARD: {
        if ("layout/activity_shooting_id_card_0".equals(tag)) {
          return new ActivityShootingIdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shooting_id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOOTINGOTHERDOCUMENT: {
        if ("layout/activity_shooting_other_document_0".equals(tag)) {
          return new ActivityShootingOtherDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shooting_other_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWLOG: {
        if ("layout/activity_show_log_0".equals(tag)) {
          return new ActivityShowLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_log is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. Any case added here needs an id of 50 or below, or
      // getDataBinder will route it elsewhere.
      case  LAYOUT_ACTIVITYSIGNCONTRACTINFORMATION: {
        if ("layout/activity_sign_contract_information_0".equals(tag)) {
          return new ActivitySignContractInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_contract_information is invalid. Received: " + tag);
      }
    }
    // This is reached only for an internalId with no case in this switch, meaning anything outside
    // 1 to 50. Through getDataBinder that cannot happen while the constants stay contiguous,
    // because the block arithmetic only sends ids 1 to 50 here.
    return null;
  }

  /**
   * Handles internal ids 51 through 100. Its behaviour is the same as method 0: an exact tag match
   * builds the binding, a mismatch throws IllegalArgumentException, and an id without a case
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace for activity_sublet_info: the lookup gives 51, (51 - 1) / 50 = 1, and this first
      // case of method 1 checks for "layout/activity_sublet_info_0".
      case  LAYOUT_ACTIVITYSUBLETINFO: {
        if ("layout/activity_sublet_info_0".equals(tag)) {
          return new ActivitySubletInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sublet_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSURRENDERINFO: {
        if ("layout/activity_surrender_info_0".equals(tag)) {
          return new ActivitySurrenderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_surrender_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWCONTRACT: {
        if ("layout/activity_view_contract_0".equals(tag)) {
          return new ActivityViewContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWHOUSEOWNERCONTRACT: {
        if ("layout/activity_view_house_owner_contract_0".equals(tag)) {
          return new ActivityViewHouseOwnerContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_house_owner_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBPAY: {
        if ("layout/activity_web_pay_0".equals(tag)) {
          return new ActivityWebPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Trace for bank_card_item: R.layout.bank_card_item looks up to 59, (59 - 1) / 50 = 1, so
      // this case runs. A view tagged "layout/bank_card_item_0" yields a new
      // BankCardItemBindingImpl.
      case  LAYOUT_BANKCARDITEM: {
        if ("layout/bank_card_item_0".equals(tag)) {
          return new BankCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bank_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPULLTOREFRESHLISTLAYOUT: {
        if ("layout/common_pull_to_refresh_list_layout_0".equals(tag)) {
          return new CommonPullToRefreshListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_pull_to_refresh_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMIDINFO: {
        if ("layout/dialog_confirm_id_info_0".equals(tag)) {
          return new DialogConfirmIdInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_id_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMOTHERIDINFO: {
        if ("layout/dialog_confirm_other_id_info_0".equals(tag)) {
          return new DialogConfirmOtherIdInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_other_id_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMIZATIONHOUSE: {
        if ("layout/dialog_customization_house_0".equals(tag)) {
          return new DialogCustomizationHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_customization_house is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOUSEDETAILACTIVITY: {
        if ("layout/dialog_house_detail_activity_0".equals(tag)) {
          return new DialogHouseDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_house_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAINCOUPONINFO: {
        if ("layout/dialog_main_coupon_info_0".equals(tag)) {
          return new DialogMainCouponInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_main_coupon_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOVERDUEDETAIL: {
        if ("layout/dialog_overdue_detail_0".equals(tag)) {
          return new DialogOverdueDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overdue_detail is invalid. Received: " + tag);
      }
      // Id 67 gives (67 - 1) / 50 = 1. The tag literal must match "layout/dialog_unbind_weixin_0"
      // character for character, the same string stored in sKeys.
      case  LAYOUT_DIALOGUNBINDWEIXIN: {
        if ("layout/dialog_unbind_weixin_0".equals(tag)) {
          return new DialogUnbindWeixinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unbind_weixin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIEWCONTRACT: {
        if ("layout/dialog_view_contract_0".equals(tag)) {
          return new DialogViewContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLYSUBLET: {
        if ("layout/fragment_apply_sublet_0".equals(tag)) {
          return new FragmentApplySubletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_sublet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLYSURRENDER: {
        if ("layout/fragment_apply_surrender_0".equals(tag)) {
          return new FragmentApplySurrenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_surrender is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPOINTMENTLIST: {
        if ("layout/fragment_appointment_list_0".equals(tag)) {
          return new FragmentAppointmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGLIST: {
        if ("layout/fragment_booking_list_0".equals(tag)) {
          return new FragmentBookingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALCULATESURRENDERFEE: {
        if ("layout/fragment_calculate_surrender_fee_0".equals(tag)) {
          return new FragmentCalculateSurrenderFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calculate_surrender_fee is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTRACTLIST: {
        if ("layout/fragment_contract_list_0".equals(tag)) {
          return new FragmentContractListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contract_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORTH: {
        if ("layout/fragment_forth_0".equals(tag)) {
          return new FragmentForthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOUSEOWNER: {
        if ("layout/fragment_house_owner_0".equals(tag)) {
          return new FragmentHouseOwnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_owner is invalid. Received: " + tag);
      }
      // The spelling "houser" is shared by the constant, the resource name, this literal and
      // FragmentHouserOwnerContractListBindingImpl. All four must change together.
      case  LAYOUT_FRAGMENTHOUSEROWNERCONTRACTLIST: {
        if ("layout/fragment_houser_owner_contract_list_0".equals(tag)) {
          return new FragmentHouserOwnerContractListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_houser_owner_contract_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYCONTRACT: {
        if ("layout/fragment_modify_contract_0".equals(tag)) {
          return new FragmentModifyContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTRECORDLIST: {
        if ("layout/fragment_payment_record_list_0".equals(tag)) {
          return new FragmentPaymentRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENDINGBILL: {
        if ("layout/fragment_pending_bill_0".equals(tag)) {
          return new FragmentPendingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITRESULT: {
        if ("layout/fragment_submit_result_0".equals(tag)) {
          return new FragmentSubmitResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_result is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEDETAILACTIVITYITEM: {
        if ("layout/house_detail_activity_item_0".equals(tag)) {
          return new HouseDetailActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_detail_activity_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEDETAILACTIVITYVIEW: {
        if ("layout/house_detail_activity_view_0".equals(tag)) {
          return new HouseDetailActivityViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_detail_activity_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPOINTMENTLAYOUT: {
        if ("layout/item_appointment_layout_0".equals(tag)) {
          return new ItemAppointmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_layout is invalid. Received: " + tag);
      }
      // Id 87 gives (87 - 1) / 50 = 1. A view carrying any tag other than
      // "layout/item_auth_entrance_layout_0" makes this case throw rather than return null.
      case  LAYOUT_ITEMAUTHENTRANCELAYOUT: {
        if ("layout/item_auth_entrance_layout_0".equals(tag)) {
          return new ItemAuthEntranceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auth_entrance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLLAYOUT: {
        if ("layout/item_bill_layout_0".equals(tag)) {
          return new ItemBillLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTRACTLISTITEMLAYOUT: {
        if ("layout/item_contract_list_item_layout_0".equals(tag)) {
          return new ItemContractListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contract_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONLAYOUT: {
        if ("layout/item_coupon_layout_0".equals(tag)) {
          return new ItemCouponLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGHOUSEDETAILACTIVITY: {
        if ("layout/item_dialog_house_detail_activity_0".equals(tag)) {
          return new ItemDialogHouseDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_house_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOTERMY: {
        if ("layout/item_footer_my_0".equals(tag)) {
          return new ItemFooterMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_footer_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERMY: {
        if ("layout/item_header_my_0".equals(tag)) {
          return new ItemHeaderMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIZONTALINFO: {
        if ("layout/item_horizontal_info_0".equals(tag)) {
          return new ItemHorizontalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIZONTALINFO2: {
        // The comparison is against the full "item_horizontal_info2_0" text. A view tagged for the
        // neighbouring item_horizontal_info layout (id 94) is rejected here, because the strings
        // differ.
        if ("layout/item_horizontal_info2_0".equals(tag)) {
          return new ItemHorizontalInfo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_info2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEOWNERCONTRACT: {
        if ("layout/item_house_owner_contract_0".equals(tag)) {
          return new ItemHouseOwnerContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_owner_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINCOUPON: {
        if ("layout/item_main_coupon_0".equals(tag)) {
          return new ItemMainCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETWORKLOG: {
        if ("layout/item_network_log_0".equals(tag)) {
          return new ItemNetworkLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_network_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNMONEYRECORD: {
        if ("layout/item_return_money_record_0".equals(tag)) {
          return new ItemReturnMoneyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_money_record is invalid. Received: " + tag);
      }
      // Id 100 is the last case in method 1: (100 - 1) / 50 = 1. Id 101 would already belong to
      // method 2.
      case  LAYOUT_ITEMVIEWEDITTEXT: {
        if ("layout/item_view_edit_text_0".equals(tag)) {
          return new ItemViewEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_edit_text is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 51 to 100, which getDataBinder's routing does not
    // produce.
    return null;
  }

  /**
   * Handles internal ids 101 through 121. The block could take ids up to 150 before getDataBinder
   * needs another branch. The tag rules and the null fall-through are the same as in the other two
   * methods.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace for layout_calculate_surrender_fees: the lookup gives 101, (101 - 1) / 50 = 2, so
      // this first case of method 2 runs and checks for
      // "layout/layout_calculate_surrender_fees_0".
      case  LAYOUT_LAYOUTCALCULATESURRENDERFEES: {
        if ("layout/layout_calculate_surrender_fees_0".equals(tag)) {
          return new LayoutCalculateSurrenderFeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calculate_surrender_fees is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPENDINGBILLHEADER: {
        if ("layout/layout_pending_bill_header_0".equals(tag)) {
          return new LayoutPendingBillHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pending_bill_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSURRENDERFEES: {
        if ("layout/layout_surrender_fees_0".equals(tag)) {
          return new LayoutSurrenderFeesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_surrender_fees is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTERRORTIP: {
        if ("layout/list_error_tip_0".equals(tag)) {
          return new ListErrorTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_error_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_MLWITEMLAYOUT: {
        if ("layout/mlw_item_layout_0".equals(tag)) {
          return new MlwItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mlw_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYCONTRACTLISTITEM: {
        if ("layout/modify_contract_list_item_0".equals(tag)) {
          return new ModifyContractListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_contract_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERDUEDETAILITEM: {
        if ("layout/overdue_detail_item_0".equals(tag)) {
          return new OverdueDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overdue_detail_item is invalid. Received: " + tag);
      }
      // Id 108 gives (108 - 1) / 50 = 2. The "2" is part of the layout name, so the required tag
      // is "layout/shoot_card_layout2_0".
      case  LAYOUT_SHOOTCARDLAYOUT2: {
        if ("layout/shoot_card_layout2_0".equals(tag)) {
          return new ShootCardLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shoot_card_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEKINDAUTHLAYOUT: {
        if ("layout/three_kind_auth_layout_0".equals(tag)) {
          return new ThreeKindAuthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_kind_auth_layout is invalid. Received: " + tag);
      }
      // Id 110 gives (110 - 1) / 50 = 2. As with every case, a correct layout id paired with a
      // wrongly tagged view throws IllegalArgumentException instead of returning null.
      case  LAYOUT_TOASTTIPS: {
        if ("layout/toast_tips_0".equals(tag)) {
          return new ToastTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCONTENT: {
        if ("layout/toolbar_content_0".equals(tag)) {
          return new ToolbarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILHOUSEGOODS: {
        if ("layout/view_detail_house_goods_0".equals(tag)) {
          return new ViewDetailHouseGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_house_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILHOUSEINFO: {
        if ("layout/view_detail_house_info_0".equals(tag)) {
          return new ViewDetailHouseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_house_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILHOUSELOCATION: {
        if ("layout/view_detail_house_location_0".equals(tag)) {
          return new ViewDetailHouseLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_house_location is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILHOUSETITLE: {
        if ("layout/view_detail_house_title_0".equals(tag)) {
          return new ViewDetailHouseTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_house_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILPAGERPHOTOS: {
        if ("layout/view_detail_pager_photos_0".equals(tag)) {
          return new ViewDetailPagerPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_pager_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILROOMATE: {
        if ("layout/view_detail_roomate_0".equals(tag)) {
          return new ViewDetailRoomateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_roomate is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILROOMATES: {
        if ("layout/view_detail_roomates_0".equals(tag)) {
          return new ViewDetailRoomatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_roomates is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIDENTIFICATIONIDCARD: {
        if ("layout/view_identification_idcard_0".equals(tag)) {
          return new ViewIdentificationIdcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_identification_idcard is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMORE: {
        if ("layout/view_more_0".equals(tag)) {
          return new ViewMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more is invalid. Received: " + tag);
      }
      // Id 121 is the final case: (121 - 1) / 50 = 2. It needs the tag
      // "layout/view_refresh_head_0".
      case  LAYOUT_VIEWREFRESHHEAD: {
        if ("layout/view_refresh_head_0".equals(tag)) {
          return new ViewRefreshHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_refresh_head is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 101 to 121. For ids 122 to 150 it would also be
    // reached until matching cases are added here.
    return null;
  }

  /**
   * Returns the other mappers to consult alongside this one. A caller that merges mappers can try
   * this list when this class answers null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. A new list and a new mapper instance are
    // created on each call, so callers can change the list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper named here comes from the androidx data binding base adapters library, which is
    // referenced by its fully qualified name because it shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The main entry point: it takes an R.layout id and the already-inflated root view, and returns
   * the matching binding. It returns null when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
   * It throws RuntimeException when the id is known but the view has no tag, and
   * IllegalArgumentException, from the group method, when the tag text does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout id from another module, or any id never put into the table, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only read after the id is recognized. An unknown layout id therefore returns null
    // even for a view with no tag, and no exception is raised.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view only. Views below the root are not examined here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails with a plain RuntimeException, unlike a wrong tag, which fails with
        // IllegalArgumentException inside the group method. A catch for one kind does not cover
        // the other unless it catches RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50 per method
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50 give (id - 1) / 50 = 0. Subtracting 1 first keeps 50 in this block,
        // since 50 / 50 would give 1 without it.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100 give (id - 1) / 50 = 1. For example, 75 gives 74 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Internal ids 101 to 150 give 2. There is no case 3, so an id of 151 or more would skip
          // every branch and fall through to the null below.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, and also for a known id whose block has no branch. With
    // the current ids, 1 to 121, only the first situation happens.
    return null;
  }

  /**
   * The overload for layouts whose binding spans several root views. It validates its input in the
   * same way as the single-view version, but no branch builds a binding from a view array, so
   * every path either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array returns null instead of
    // raising NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload. An unknown id skips the tag check and goes straight
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Later elements of the array are not read, so a null
      // tag on views[1] goes unnoticed.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message is the same as in the single-view overload, so the exception text does not
        // show which overload failed.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached after a successful tag check or for an unknown layout id. Callers get null in both
    // cases and cannot tell them apart from the return value.
    return null;
  }

  /**
   * Reverse lookup: given the tag string found on a root view, returns the R.layout id it belongs
   * to, which can then be passed to getDataBinder. It returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here, since no null key is ever put. This early
    // return gives the same 0 without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. The 121-entry string map is therefore built on the first non-null getLayoutId
    // call, not when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing turns the Integer into an int. A real layout resource id is never 0, so 0
    // cannot be mistaken for a valid layout. Example: "layout/view_more_0" returns
    // R.layout.view_more, while "layout/view_more_1" returns 0 because only the "_0" form is
    // stored.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No BR table ships with the app, so no variable id has a name to give back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is null for every localId, including 0 and negative values, so callers must
    // handle null rather than expecting a variable name.
    return null;
  }

  /**
   * A static nested holder class, so its map is built only when getLayoutId first reads it.
   * getDataBinder never touches this class, so code that only binds views does not pay for the
   * string table.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its R.layout id, the reverse of the check in the switch cases. The
     * initial capacity of 121 equals the number of puts below, and each key must be the exact
     * literal used in the corresponding case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(121);

    static {
      // The key "layout/activity_about_app_0" is the same text that case LAYOUT_ACTIVITYABOUTAPP
      // compares against. Chaining getLayoutId into getDataBinder for a view with this tag
      // therefore reaches that case and passes its check.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_add_bank_card_0", R.layout.activity_add_bank_card);
      sKeys.put("layout/activity_add_tenant_0", R.layout.activity_add_tenant);
      sKeys.put("layout/activity_auth_info_0", R.layout.activity_auth_info);
      sKeys.put("layout/activity_auth_result_face_id_failure_layout_0", R.layout.activity_auth_result_face_id_failure_layout);
      sKeys.put("layout/activity_authentication_result_id_failure_layout_0", R.layout.activity_authentication_result_id_failure_layout);
      sKeys.put("layout/activity_authentication_result_layout_0", R.layout.activity_authentication_result_layout);
      sKeys.put("layout/activity_authentication_result_manual_failure_layout_0", R.layout.activity_authentication_result_manual_failure_layout);
      sKeys.put("layout/activity_authentication_result_manual_processing_layout_0", R.layout.activity_authentication_result_manual_processing_layout);
      sKeys.put("layout/activity_authentication_result_success_layout_0", R.layout.activity_authentication_result_success_layout);
      sKeys.put("layout/activity_bank_card_auth_0", R.layout.activity_bank_card_auth);
      sKeys.put("layout/activity_bank_card_list_0", R.layout.activity_bank_card_list);
      sKeys.put("layout/activity_base_list_0", R.layout.activity_base_list);
      sKeys.put("layout/activity_booking_information_0", R.layout.activity_booking_information);
      sKeys.put("layout/activity_confirm_info_0", R.layout.activity_confirm_info);
      sKeys.put("layout/activity_confirm_merge_account_0", R.layout.activity_confirm_merge_account);
      sKeys.put("layout/activity_contract_bill_list_0", R.layout.activity_contract_bill_list);
      sKeys.put("layout/activity_contract_detail_info_0", R.layout.activity_contract_detail_info);
      sKeys.put("layout/activity_contract_order_cost_details_0", R.layout.activity_contract_order_cost_details);
      sKeys.put("layout/activity_coupon_history_list_0", R.layout.activity_coupon_history_list);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_dismissal_contract_info_0", R.layout.activity_dismissal_contract_info);
      sKeys.put("layout/activity_exit_home_add_bank_card_0", R.layout.activity_exit_home_add_bank_card);
      sKeys.put("layout/activity_exit_home_input_bank_card_0", R.layout.activity_exit_home_input_bank_card);
      sKeys.put("layout/activity_exit_home_select_bank_card_0", R.layout.activity_exit_home_select_bank_card);
      // The "exti" spelling here must match the tag literal in case LAYOUT_ACTIVITYEXTIHOMEINFO,
      // otherwise getLayoutId would return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_exti_home_info_0", R.layout.activity_exti_home_info);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_hold_id_card_layout_0", R.layout.activity_hold_id_card_layout);
      sKeys.put("layout/activity_house_owner_conract_detail_0", R.layout.activity_house_owner_conract_detail);
      sKeys.put("layout/activity_house_owner_sign_result_0", R.layout.activity_house_owner_sign_result);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_modify_contract_0", R.layout.activity_modify_contract);
      sKeys.put("layout/activity_my_appointment_0", R.layout.activity_my_appointment);
      sKeys.put("layout/activity_my_contract_0", R.layout.activity_my_contract);
      sKeys.put("layout/activity_my_real_name_certification_0", R.layout.activity_my_real_name_certification);
      sKeys.put("layout/activity_network_log_detail_0", R.layout.activity_network_log_detail);
      sKeys.put("layout/activity_order_pay_success_0", R.layout.activity_order_pay_success);
      sKeys.put("layout/activity_other_documents_info_0", R.layout.activity_other_documents_info);
      sKeys.put("layout/activity_partner_info_0", R.layout.activity_partner_info);
      sKeys.put("layout/activity_payment_record_0", R.layout.activity_payment_record);
      sKeys.put("layout/activity_pending_bill_list_0", R.layout.activity_pending_bill_list);
      sKeys.put("layout/activity_rent_house_detail_0", R.layout.activity_rent_house_detail);
      sKeys.put("layout/activity_return_money_record_0", R.layout.activity_return_money_record);
      sKeys.put("layout/activity_select_auth_card_0", R.layout.activity_select_auth_card);
      sKeys.put("layout/activity_setting_account_0", R.layout.activity_setting_account);
      sKeys.put("layout/activity_settlement_fee_0", R.layout.activity_settlement_fee);
      sKeys.put("layout/activity_shooting_id_card_0", R.layout.activity_shooting_id_card);
      sKeys.put("layout/activity_shooting_other_document_0", R.layout.activity_shooting_other_document);
      sKeys.put("layout/activity_show_log_0", R.layout.activity_show_log);
      sKeys.put("layout/activity_sign_contract_information_0", R.layout.activity_sign_contract_information);
      sKeys.put("layout/activity_sublet_info_0", R.layout.activity_sublet_info);
      sKeys.put("layout/activity_surrender_info_0", R.layout.activity_surrender_info);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_view_contract_0", R.layout.activity_view_contract);
      sKeys.put("layout/activity_view_house_owner_contract_0", R.layout.activity_view_house_owner_contract);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_pay_0", R.layout.activity_web_pay);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/bank_card_item_0", R.layout.bank_card_item);
      sKeys.put("layout/common_pull_to_refresh_list_layout_0", R.layout.common_pull_to_refresh_list_layout);
      sKeys.put("layout/dialog_confirm_id_info_0", R.layout.dialog_confirm_id_info);
      sKeys.put("layout/dialog_confirm_other_id_info_0", R.layout.dialog_confirm_other_id_info);
      sKeys.put("layout/dialog_customization_house_0", R.layout.dialog_customization_house);
      sKeys.put("layout/dialog_house_detail_activity_0", R.layout.dialog_house_detail_activity);
      sKeys.put("layout/dialog_main_coupon_info_0", R.layout.dialog_main_coupon_info);
      sKeys.put("layout/dialog_overdue_detail_0", R.layout.dialog_overdue_detail);
      sKeys.put("layout/dialog_unbind_weixin_0", R.layout.dialog_unbind_weixin);
      sKeys.put("layout/dialog_view_contract_0", R.layout.dialog_view_contract);
      sKeys.put("layout/fragment_apply_sublet_0", R.layout.fragment_apply_sublet);
      sKeys.put("layout/fragment_apply_surrender_0", R.layout.fragment_apply_surrender);
      sKeys.put("layout/fragment_appointment_list_0", R.layout.fragment_appointment_list);
      sKeys.put("layout/fragment_booking_list_0", R.layout.fragment_booking_list);
      sKeys.put("layout/fragment_calculate_surrender_fee_0", R.layout.fragment_calculate_surrender_fee);
      sKeys.put("layout/fragment_contract_list_0", R.layout.fragment_contract_list);
      sKeys.put("layout/fragment_forth_0", R.layout.fragment_forth);
      sKeys.put("layout/fragment_house_owner_0", R.layout.fragment_house_owner);
      sKeys.put("layout/fragment_houser_owner_contract_list_0", R.layout.fragment_houser_owner_contract_list);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_modify_contract_0", R.layout.fragment_modify_contract);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_payment_record_list_0", R.layout.fragment_payment_record_list);
      sKeys.put("layout/fragment_pending_bill_0", R.layout.fragment_pending_bill);
      sKeys.put("layout/fragment_submit_result_0", R.layout.fragment_submit_result);
      sKeys.put("layout/house_detail_activity_item_0", R.layout.house_detail_activity_item);
      sKeys.put("layout/house_detail_activity_view_0", R.layout.house_detail_activity_view);
      sKeys.put("layout/item_appointment_layout_0", R.layout.item_appointment_layout);
      sKeys.put("layout/item_auth_entrance_layout_0", R.layout.item_auth_entrance_layout);
      sKeys.put("layout/item_bill_layout_0", R.layout.item_bill_layout);
      sKeys.put("layout/item_contract_list_item_layout_0", R.layout.item_contract_list_item_layout);
      sKeys.put("layout/item_coupon_layout_0", R.layout.item_coupon_layout);
      sKeys.put("layout/item_dialog_house_detail_activity_0", R.layout.item_dialog_house_detail_activity);
      sKeys.put("layout/item_footer_my_0", R.layout.item_footer_my);
      sKeys.put("layout/item_header_my_0", R.layout.item_header_my);
      sKeys.put("layout/item_horizontal_info_0", R.layout.item_horizontal_info);
      // The key differs from the entry above only by the "2". Because HashMap keys are compared
      // with equals, the two tags resolve to their own layouts and never to each other.
      sKeys.put("layout/item_horizontal_info2_0", R.layout.item_horizontal_info2);
      sKeys.put("layout/item_house_owner_contract_0", R.layout.item_house_owner_contract);
      sKeys.put("layout/item_main_coupon_0", R.layout.item_main_coupon);
      sKeys.put("layout/item_network_log_0", R.layout.item_network_log);
      sKeys.put("layout/item_return_money_record_0", R.layout.item_return_money_record);
      sKeys.put("layout/item_view_edit_text_0", R.layout.item_view_edit_text);
      sKeys.put("layout/layout_calculate_surrender_fees_0", R.layout.layout_calculate_surrender_fees);
      sKeys.put("layout/layout_pending_bill_header_0", R.layout.layout_pending_bill_header);
      sKeys.put("layout/layout_surrender_fees_0", R.layout.layout_surrender_fees);
      sKeys.put("layout/list_error_tip_0", R.layout.list_error_tip);
      sKeys.put("layout/mlw_item_layout_0", R.layout.mlw_item_layout);
      sKeys.put("layout/modify_contract_list_item_0", R.layout.modify_contract_list_item);
      sKeys.put("layout/overdue_detail_item_0", R.layout.overdue_detail_item);
      sKeys.put("layout/shoot_card_layout2_0", R.layout.shoot_card_layout2);
      sKeys.put("layout/three_kind_auth_layout_0", R.layout.three_kind_auth_layout);
      sKeys.put("layout/toast_tips_0", R.layout.toast_tips);
      sKeys.put("layout/toolbar_content_0", R.layout.toolbar_content);
      sKeys.put("layout/view_detail_house_goods_0", R.layout.view_detail_house_goods);
      sKeys.put("layout/view_detail_house_info_0", R.layout.view_detail_house_info);
      sKeys.put("layout/view_detail_house_location_0", R.layout.view_detail_house_location);
      sKeys.put("layout/view_detail_house_title_0", R.layout.view_detail_house_title);
      sKeys.put("layout/view_detail_pager_photos_0", R.layout.view_detail_pager_photos);
      sKeys.put("layout/view_detail_roomate_0", R.layout.view_detail_roomate);
      sKeys.put("layout/view_detail_roomates_0", R.layout.view_detail_roomates);
      sKeys.put("layout/view_identification_idcard_0", R.layout.view_identification_idcard);
      sKeys.put("layout/view_more_0", R.layout.view_more);
      // This is the 121st entry, matching both the declared capacity and the size of
      // INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one table but not the other makes getLayoutId
      // and getDataBinder disagree about it.
      sKeys.put("layout/view_refresh_head_0", R.layout.view_refresh_head);
    }
  }
}
