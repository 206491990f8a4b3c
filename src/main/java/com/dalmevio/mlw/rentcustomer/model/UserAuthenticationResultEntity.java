/*
 * Holds a user's identity verification state: card data, recognition and two-element results,
 * manual review status and reason, and display texts in the nested Desc. Several int fields have
 * boolean helpers that each test one fixed value. Three of them test for 1, so an unset field
 * reads false; isBeyondBankCardAuth and isMan test for 0, so an unset field reads true. equals and
 * hashCode cover the same fifteen fields, and text is compared through Desc's own equals.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class UserAuthenticationResultEntity extends BaseEntity {
    /**
     * Codes for manual_check_result. The passed code is 10, not 1, and 1 means still checking, so
     * a test for 1 does not mean approval.
     */
    public static final int    MANUAL_CHECK_RESULT_CHECKING = 1;
    public static final int    MANUAL_CHECK_RESULT_PASSED   = 10;
    public static final int    MANUAL_CHECK_RESULT_NEVER    = 0;
    public static final int    MANUAL_CHECK_RESULT_FAILURE  = -1;
    /**
     * Reason codes matched against manual_check_fail_status; they are Strings, so a comparison
     * needs equals rather than ==.
     */
    public static final String MANUAL_CHECK_FAIL_REASON_INPUT     = "r1";
    public static final String MANUAL_CHECK_FAIL_REASON_HOLD      = "r2";
    public static final String MANUAL_CHECK_FAIL_REASON_BLURRY    = "r3";
    public static final String MANUAL_CHECK_FAIL_REASON_REPEAT    = "r4";
    public static final String MANUAL_CHECK_FAIL_REASON_UNQUALIFIED = "r5";

    private String card_type;
    private String card_id;
    /**
     * isMan and getSexString treat 0 as male; every other value, including unexpected ones, falls
     * to the other label.
     */
    private int    sex;
    private String card_account_name;
    private String card_number;
    //身份认证标记
    private int    is_recognized;//1:已身份认证
    /**
     * 是否显示提交人工审核
     */
    private int     if_show_manual_check;
    private int     two_ele_check_result;//二要素验证结果，1 验证成功
    private String  bank_card_text;
    private Desc    text;
    private String  manual_check_fail_status;//code码，标识失败原因
    private String  manual_check_fail_info;//失败原因描述
    /**
     * An unset value reads as 0, which is the same as MANUAL_CHECK_RESULT_NEVER, so "never
     * submitted" and "not received" look alike.
     */
    private int     manual_check_result;//人工审核结果，取值见 MANUAL_CHECK_RESULT_*

    /**
     * Three display texts grouped under the text field of the outer entity, so that entity's
     * equals can compare them by value.
     */
    public static class Desc extends BaseEntity {
        private String yl_confirm;
        private String bank_tips;
        private String card_phone_tips;

        public String getBank_tips() {
            return bank_tips;
        }

        public String getCard_phone_tips() {
            return card_phone_tips;
        }

        public String getYl_confirm() {
            return yl_confirm;
        }

        public void setBank_tips(String bank_tips) {
            this.bank_tips = bank_tips;
        }

        public void setCard_phone_tips(String card_phone_tips) {
            this.card_phone_tips = card_phone_tips;
        }

        public void setYl_confirm(String yl_confirm) {
            this.yl_confirm = yl_confirm;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Desc desc = (Desc) o;
            // Each field goes through the two-argument equals helper inherited from BaseEntity,
            // and hashCode hashes the same three fields, so equal Desc objects hash alike.
            return equals(yl_confirm, desc.yl_confirm) &&
                    equals(bank_tips, desc.bank_tips) &&
                    equals(card_phone_tips, desc.card_phone_tips);
        }

        @Override
        public int hashCode() {
            return hash(yl_confirm, bank_tips, card_phone_tips);
        }
    }

    private int use_bank_card;
    private int use_manual_check;

    public String getCard_type() {
        return card_type;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_account_name() {
        return card_account_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Derived from isMan, so sex 0 gives the first label and any other value, for example 1 or 2,
     * gives the second.
     */
    public String getSexString() {
        return isMan() ? "男" : "女";
    }

    /**
     * @return 是否是认证通过
     */
    public int getIs_recognized() {
        return is_recognized;
    }

    public boolean isRecognized() {
        return is_recognized == 1;
    }

    public void setIs_recognized(int is_recognized) {
        this.is_recognized = is_recognized;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_account_name(String card_account_name) {
        this.card_account_name = card_account_name;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isMan() {
        return sex == 0;
    }

    public int getIf_show_manual_check() {
        return if_show_manual_check;
    }

    public void setIf_show_manual_check(int if_show_manual_check) {
        this.if_show_manual_check = if_show_manual_check;
    }

    public boolean isShowManualCheck() {
        return if_show_manual_check == 1;
    }

    public int getTwo_ele_check_result() {
        return two_ele_check_result;
    }

    public boolean isTwoElementPassed() {
        return two_ele_check_result == 1;
    }

    public void setTwo_ele_check_result(int two_ele_check_result) {
        this.two_ele_check_result = two_ele_check_result;
    }

    public String getManual_check_fail_status() {
        return manual_check_fail_status;
    }

    public void setManual_check_fail_status(String manual_check_fail_status) {
        this.manual_check_fail_status = manual_check_fail_status;
    }

    public int getUse_bank_card() {
        return use_bank_card;
    }

    /**
     * True when use_bank_card is 0, which is also its default, so an entity whose field was never
     * set reports true.
     */
    public boolean isBeyondBankCardAuth() {
        return use_bank_card == 0;
    }

    public void setUse_bank_card(int use_bank_card) {
        this.use_bank_card = use_bank_card;
    }

    public int getUse_manual_check() {
        return use_manual_check;
    }

    public void setUse_manual_check(int use_manual_check) {
        this.use_manual_check = use_manual_check;
    }

    public int getManual_check_result() {
        return manual_check_result;
    }

    public void setManual_check_result(int manual_check_result) {
        this.manual_check_result = manual_check_result;
    }

    public String getManual_check_fail_info() {
        return manual_check_fail_info;
    }

    public void setManual_check_fail_info(String manual_check_fail_info) {
        this.manual_check_fail_info = manual_check_fail_info;
    }

    public String getBank_card_text() {
        return bank_card_text;
    }

    public void setBank_card_text(String bank_card_text) {
        this.bank_card_text = bank_card_text;
    }

    public Desc getText() {
        return text;
    }

    public void setText(Desc text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        // Checks for the same reference first, then for an exact class match, so a subclass
        // instance never equals this type.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserAuthenticationResultEntity that = (UserAuthenticationResultEntity) o;
        // Primitive fields are compared with == first, then strings and text through the inherited
        // helper; a field added to the class must also be added here and to hashCode.
        return is_recognized == that.is_recognized &&
                two_ele_check_result == that.two_ele_check_result &&
                sex == that.sex &&
                if_show_manual_check == that.if_show_manual_check &&
                manual_check_result == that.manual_check_result &&
                use_bank_card == that.use_bank_card &&
                use_manual_check == that.use_manual_check &&
                equals(card_type, that.card_type) &&
                equals(card_id, that.card_id) &&
                equals(card_account_name, that.card_account_name) &&
                equals(card_number, that.card_number) &&
                equals(manual_check_fail_status, that.manual_check_fail_status) &&
                equals(manual_check_fail_info, that.manual_check_fail_info) &&
                equals(bank_card_text, that.bank_card_text) &&
                equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, in a different order; equal objects
        // still hash alike because the set of fields matches.
        return hash(is_recognized, card_type, two_ele_check_result, card_id, card_account_name, card_number, sex, if_show_manual_check, manual_check_result, manual_check_fail_status, manual_check_fail_info, use_bank_card, bank_card_text, use_manual_check, text);
    }
}
