package com.valrerel.haoniucookingoilbusiness.event;

/**
 * Reload the notices.
 */
public class RefreshNoticeEvent {
}
