/*
 * Models the reply to a card upload: an int error whose named values are the ERROR_CODE_*
 * constants, a description, a result int, and a nested data object. That data object pairs the
 * profile of the current uploader with that of an older account holding the same card number. The
 * nested classes are plain holders, with no logic beyond getters and setters.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class CardUploadResultEntity extends BaseEntity {

    //卡号不合规
    public static final int ERROR_CODE_NUM_ERROR = 1;
    //卡号已存在，不是当前账号
    public static final int ERROR_CODE_NUM_EXISTED_DIFF_ACCOUNT = 3;
    //卡号已存在，是当前账号
    public static final int ERROR_CODE_NUM_EXISTED_SAME_ACCOUNT = 2;
    //正常
    public static final int ERROR_CODE_OK = 0;

    private CardUploadResultDataEntity data;

    private String desc;
    /**
     * Reads 0 when never set, which equals ERROR_CODE_OK, so a reply without an error value looks
     * successful.
     */
    private int error;
    /**
     * Separate from error; nothing in this class relates the two values.
     */
    private int result;

    public CardUploadResultDataEntity getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public int getError() {
        return error;
    }

    public int getResult() {
        return result;
    }

    public void setData(CardUploadResultDataEntity data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Holds two SameCardUserInfo profiles for one card number: the current upload and an earlier
     * holder.
     */
    public static class CardUploadResultDataEntity extends BaseEntity {

        //来自现在上传的用户资料
        private SameCardUserInfo current_user_info;
        //具有同样银行卡号的历史用户资料
        private SameCardUserInfo old_user_info;

        public SameCardUserInfo getCurrent_user_info() {
            return current_user_info;
        }

        public SameCardUserInfo getOld_user_info() {
            return old_user_info;
        }

        public void setCurrent_user_info(SameCardUserInfo current_user_info) {
            this.current_user_info = current_user_info;
        }

        public void setOld_user_info(SameCardUserInfo old_user_info) {
            this.old_user_info = old_user_info;
        }
    }

    /**
     * All three fields are strings, and register_time is not parsed or formatted here.
     */
    public static class SameCardUserInfo extends BaseEntity {
        //用户的手机号
        private String phone;
        private String avatar;
        //用户的注册时间
        private String register_time;

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegister_time() {
            return register_time;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRegister_time(String register_time) {
            this.register_time = register_time;
        }
    }


}
