package com.valrerel.haoniucookingoilbusiness.event;

/**
 * Reload the recent profit list.
 */
public class RefreshProfitEvent {
}
