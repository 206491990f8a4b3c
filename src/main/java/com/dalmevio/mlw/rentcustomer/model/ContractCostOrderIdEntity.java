/*
 * Holds only a payment order id and, unlike its siblings, does not extend BaseEntity.
 */
package com.dalmevio.mlw.rentcustomer.model;

/**
 * @typename ContractCostOrderIdEntity
 */
public class ContractCostOrderIdEntity {
    public String payment_order_id;//支付订单号
}
