package com.dalmevio.mlw.rentcustomer.model;

/**
 * Result of an identity check (card number or password): the same error, desc and
 * remaining_count answer as the registration auth check.
 */
public class VerifyChangePhoneIdentityEntity extends RegistCheckAuthResultEntity {
}
