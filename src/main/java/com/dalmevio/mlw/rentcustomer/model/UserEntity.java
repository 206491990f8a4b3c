/*
 * Holds one customer's profile as plain string fields plus a nested WeChat record, read and
 * written through getters and setters that keep the fields' underscored names. Equality covers all
 * nineteen fields declared here: equals compares them pairwise through BaseEntity.equals, and
 * hashCode feeds the same nineteen to BaseEntity.hash, so the two methods must change together.
 * getShowNickName derives a display name from nick_name and falls back to the phone number passed
 * through StringUtil.maskPhone. WeiXinInfo follows the same equals and hashCode pattern for its
 * four fields.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

public class UserEntity extends BaseEntity {

	private String uid;
	private String account_name;
	private String phone;//手机号码
	private String avatar_url;//头像
	private String nick_name;//昵称
	private String sex; //性别
	private String email;//邮箱
	private String profession;  //职业
	private String birthday;  //生日
	private String status;
	private String has_second_stage_password;//是否设置二次密码
	private String contacts_relation;//联系人关系
	private String contacts_name;//联系人名字
	private String contacts_phone;//联系人电话号码
	/**
	 * Kept as an int and compared with == in equals, so an unset value is 0 and takes part in
	 * equality like any other value.
	 */
	private int is_recognized;//是否验证身份证
	private String company_name;//公司名称
	private String company_address;//公司地址
	private String register_time;//注册时间
	/**
	 * Starts as null; equals and hashCode hand it to the BaseEntity helpers instead of calling its
	 * own methods directly, so a null value is left to those helpers.
	 */
	private WeiXinInfo wechat_info; //微信用户信息

	/**
	 * Returns true at once for the same instance and false for null or any other runtime class, so
	 * a subclass instance never equals a UserEntity even with identical fields. Otherwise
	 * is_recognized must match and every other field must pass BaseEntity.equals, and the && chain
	 * stops at the first mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UserEntity that = (UserEntity) o;
		return is_recognized == that.is_recognized &&
				BaseEntity.equals(uid,that.uid) &&
				BaseEntity.equals(phone,that.phone) &&
				BaseEntity.equals(avatar_url,that.avatar_url) &&
				BaseEntity.equals(nick_name,that.nick_name) &&
				BaseEntity.equals(sex,that.sex) &&
				BaseEntity.equals(email,that.email) &&
				BaseEntity.equals(profession,that.profession) &&
				BaseEntity.equals(birthday,that.birthday) &&
				BaseEntity.equals(status,that.status) &&
				BaseEntity.equals(has_second_stage_password,that.has_second_stage_password) &&
				BaseEntity.equals(contacts_relation,that.contacts_relation) &&
				BaseEntity.equals(contacts_name,that.contacts_name) &&
				BaseEntity.equals(contacts_phone,that.contacts_phone) &&
				BaseEntity.equals(company_name,that.company_name) &&
				BaseEntity.equals(company_address,that.company_address) &&
				BaseEntity.equals(register_time,that.register_time) &&
				BaseEntity.equals(account_name,that.account_name) &&
				BaseEntity.equals(wechat_info, that.wechat_info); //微信用户信息判断
	}

	public String getAccount_name() {
		return account_name;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCompany_address() {
		return company_address;
	}

	public String getCompany_name() {
		return company_name;
	}

	public String getContacts_name() {
		return contacts_name;
	}

	public String getContacts_phone() {
		return contacts_phone;
	}

	public String getContacts_relation() {
		return contacts_relation;
	}

	public String getEmail() {
		return email;
	}

	public String getHas_second_stage_password() {
		return has_second_stage_password;
	}

	public int getIs_recognized() {
		return is_recognized;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getPhone() {
		return phone;
	}

	public String getProfession() {
		return profession;
	}

	public String getRegister_time() {
		return register_time;
	}

	public String getSex() {
		return sex;
	}

	/**
	 * Prefers nick_name. When StringUtil.isBlank reports it blank, the method returns
	 * StringUtil.maskPhone(phone) instead, so a user with no nickname is shown by a masked form of
	 * the phone rather than an empty label.
	 */
	public String getShowNickName() {
		return StringUtil.isBlank(nick_name)?StringUtil.maskPhone(phone):nick_name;
	}

	public String getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}

	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCompany_address(String company_address) {
		this.company_address = company_address;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public void setContacts_name(String contacts_name) {
		this.contacts_name = contacts_name;
	}

	public void setContacts_phone(String contacts_phone) {
		this.contacts_phone = contacts_phone;
	}

	public void setContacts_relation(String contacts_relation) {
		this.contacts_relation = contacts_relation;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHas_second_stage_password(String has_second_stage_password) {
		this.has_second_stage_password = has_second_stage_password;
	}

	public void setIs_recognized(int is_recognized) {
		this.is_recognized = is_recognized;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setRegister_time(String register_time) {
		this.register_time = register_time;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**微信用户信息*/
	public WeiXinInfo getWechat_info() {
		return wechat_info;
	}

	/**微信用户信息*/
	public void setWechat_info(WeiXinInfo wechat_info) {
		this.wechat_info = wechat_info;
	}

	/**微信用户信息*/
	public static class WeiXinInfo extends BaseEntity{
		private String wx_open_id; //用户的唯一标识
		private String wx_nick_name; //微信昵称
		private String wx_sex; //性别
		private String wx_headimgurl;//头像


		/**
		 * Uses the same identity, null and exact-class checks as the outer equals, then requires
		 * all four fields to pass BaseEntity.equals.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			WeiXinInfo that = (WeiXinInfo) o;
			return BaseEntity.equals(wx_open_id,that.wx_open_id) &&
					BaseEntity.equals(wx_nick_name,that.wx_nick_name) &&
					BaseEntity.equals(wx_sex,that.wx_sex) &&
					BaseEntity.equals(wx_headimgurl, that.wx_headimgurl);
		}

		public String getWx_headimgurl() {
			return wx_headimgurl;
		}

		public String getWx_nick_name() {
			return wx_nick_name;
		}

		public String getWx_open_id() {
			return wx_open_id;
		}

		public String getWx_sex() {
			return wx_sex;
		}
		public void setWx_headimgurl(String wx_headimgurl) {
			this.wx_headimgurl = wx_headimgurl;
		}

		public void setWx_nick_name(String wx_nick_name) {
			this.wx_nick_name = wx_nick_name;
		}

		public void setWx_open_id(String wx_open_id) {
			this.wx_open_id = wx_open_id;
		}

		public void setWx_sex(String wx_sex) {
			this.wx_sex = wx_sex;
		}

		/**
		 * Hashes the same four fields that equals compares.
		 */
		@Override
		public int hashCode() {
			return BaseEntity.hash(wx_open_id,wx_nick_name,wx_sex,wx_headimgurl);
		}
	}



	/**
	 * Hashes the same nineteen fields that equals compares, with is_recognized passed as an int.
	 * Keep this list matching the fields compared in equals so that equal users always hash alike.
	 */
	@Override
	public int hashCode() {
		return BaseEntity.hash(uid,phone,avatar_url,nick_name,sex,email,profession,birthday,status,has_second_stage_password,contacts_relation,contacts_name, contacts_phone,is_recognized,company_name,company_address,register_time,account_name, wechat_info);
	}
}
