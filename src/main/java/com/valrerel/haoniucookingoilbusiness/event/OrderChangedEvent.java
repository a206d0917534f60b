package com.valrerel.haoniucookingoilbusiness.event;

/**
 * An order was accepted, assigned, washed or paid; a RefreshOrderEvent, so the order lists reload.
 */
public class OrderChangedEvent extends RefreshOrderEvent {
}
