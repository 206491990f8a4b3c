/*
 * Empty event class with no fields, so only its type tells receivers anything.
 */
package com.dalmevio.mlw.rentcustomer.model.event;

public class LocationChangeEvent {
}
