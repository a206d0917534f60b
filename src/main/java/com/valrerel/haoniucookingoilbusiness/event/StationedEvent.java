package com.valrerel.haoniucookingoilbusiness.event;

/**
 * The stationing application was sent; a RefreshUserInfoEvent, so the status reloads.
 */
public class StationedEvent extends RefreshUserInfoEvent {
}
