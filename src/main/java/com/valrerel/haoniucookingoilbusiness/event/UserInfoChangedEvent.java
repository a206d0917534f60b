package com.valrerel.haoniucookingoilbusiness.event;

/**
 * Avatar or nickname changed; a RefreshUserInfoEvent, so the Me tab reloads.
 */
public class UserInfoChangedEvent extends RefreshUserInfoEvent {
}
