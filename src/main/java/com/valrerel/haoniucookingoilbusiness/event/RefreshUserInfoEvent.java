package com.valrerel.haoniucookingoilbusiness.event;

/**
 * Reload the business info of the Me tab.
 */
public class RefreshUserInfoEvent {
}
