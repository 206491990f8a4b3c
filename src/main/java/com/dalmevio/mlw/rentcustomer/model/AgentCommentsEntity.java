package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * Element of RentDetailEntity.bank_description; nothing reads its fields.
 */
public class AgentCommentsEntity extends BaseEntity {
}
