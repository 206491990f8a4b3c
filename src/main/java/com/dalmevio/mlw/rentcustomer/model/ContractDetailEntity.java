/*
 * Extends the contract list row with the data a contract detail needs: payment options, bank card
 * info, handover keys, goods, energy readings, room images and flatmate info. Its boolean helpers
 * map integer flags to decisions and treat 1 as on, except isInReturningMoney, which is true for
 * return_status 0. Nested classes model list entries. EnergyInfo and GoodsInfo each define their
 * own DataBean, so code outside must qualify which one it means. property_delivery_status takes
 * the PropertyDeliveryStatus values.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @typename ContractDetailEntity
 */
public class ContractDetailEntity extends ContractsListEntity {
    public int room_count;
    public long current_time;
    public int contract_version;//0-v1 1-v2
    public String management_fee;
    public int if_lianyou;
    public int is_change_payment_method;//是否可以切换收款方
    public String payment_method_tip;//切换收款方说明
    public List<PaymentEntity> payment_method_list;//收款方法
    public AccountCardInfo account_card_info;//开户行信息
    public int return_status;
    public String room_number;
    public String management_unit_fee;//管理费单价
    public String receive_price;
    public String living_person_count;
    public ArrayList<KeyInfo> key_info;
    public ArrayList<BookingDetailEntity.RoomImages> room_images;
    public ArrayList<GoodsInfo> goods_info;
    public ArrayList<EnergyInfo> energy_info;
    public String preferential_activity;
    public String is_renewed_sign;
    public FlatmateInfoEntity jssRoomatesInfo;
    public String personCount; //人数  续约后使用此字段
    public String deposit_price;
    public int property_delivery_status;
    public String property_order_url;
    public String property_delivery_id;
    public String management_unit_price;
    public String contract_url;
    public int is_log_show;  //押金记录
    public int is_wx_show;  //微信绑定


    /**
     * True for return_status 0 only; every other value, including unknown codes, gives false.
     */
    public boolean isInReturningMoney(){
        return return_status==0;
    }

    /**
     * The flag must be exactly 1 to show the record; 0 or any other value hides it.
     */
    public boolean isShowReturnMoneyRecord(){
        return is_log_show==1;
    }

    public boolean isShowWeiXinBind(){
        return is_wx_show==1;
    }

    /**
     * Only the value 1 allows switching; the choices sit in payment_method_list and the
     * explanation in payment_method_tip.
     */
    public boolean needChangePayment(){
        return is_change_payment_method==1;
    }
    /**
     * Codes for property_delivery_status, running from awaiting handover (0) to confirmed (2).
     */
    public interface PropertyDeliveryStatus {
        int PENDING_HANDOVER = 0;//待交接
        int PENDING_CONFIRM = 1;//待确认
        int CONFIRMED = 2;//已确认
    }

    /**
     * One named energy entry; its readings are title and value string pairs held in data.
     */
    public static class EnergyInfo extends BaseEntity {
        public String id;
        public String name;
        public List<DataBean>data;

        public static class DataBean extends BaseEntity{
            public String title;
            public String value;
        }
    }

    /**
     * Goods grouped by type. Each DataBean is one item, and its counts (num, lose_num, damage_num)
     * are strings, so callers must parse them before doing arithmetic.
     */
    public static class GoodsInfo extends BaseEntity {
        public String type;
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public static class DataBean extends BaseEntity {
            public String id;
            public String property_delivery_id;
            public String name;
            public String type;
            public String position;
            public String update_time;
            public String num;
            public String company_id;
            public String lose_num;
            public String if_deleted;
            public String is_cache;
            public String remark;
            public String damage_num;
            public String create_time;
            public String goods_id;
            public List<DetailBean> detail;

            public List<DetailBean> getDetail() {
                return detail;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            /**
             * Per-unit detail of a goods item; use_status is its only integer field, and no codes
             * for it are defined here.
             */
            public static class DetailBean extends BaseEntity {
                public String id;
                public String property_delivery_id;
                public String property_delivery_goods_id;
                public String brand_name;
                public String update_time;
                public String company_id;
                public String if_deleted;
                public String create_time;
                public int use_status;

                public String getBrand_name() {
                    return brand_name;
                }

                public int getUse_status() {
                    return use_status;
                }
            }
        }
    }

    /**
     * One kind of handover key. is_must and is_property are strings, not booleans, so checks must
     * compare their string codes.
     */
    public static class KeyInfo extends BaseEntity {
        public String id;
        public String name;
        public String type;
        public String is_must;
        public String is_property;
        public String num;
        public int use_status;

        public String getIs_property() {
            return is_property;
        }

        public String getName() {
            return name;
        }

        /**
         * Turns a missing count into an empty string: null, "" and the literal text "null" all
         * return "". For example, num "null" gives "", and num "2" gives "2".
         */
        public String getNum() {
            return num==null||"".equals(num)||"null".equals(num)?"":num;
        }

        public int getUse_status() {
            return use_status;
        }
    }


    /**
     * One payment option; its prices are ints, unlike the string and float amounts used elsewhere
     * in this model.
     */
    public static class PaymentEntity extends BaseEntity{
        public String title;
        public int price;
        public int price_month;
        public int deposit_month;
        public int origin_price;
        public int deal_price;

        /**
         * Decided from origin_price alone: 0 gives true and any other value gives false;
         * deal_price and price are not compared.
         */
        public boolean isFinalPriceEqualsOriPrice() {
            return origin_price == 0;
        }
    }
}
