package com.valrerel.haoniucookingoilbusiness.event;

/**
 * Reload the order lists and the home tasks.
 */
public class RefreshOrderEvent {
}
