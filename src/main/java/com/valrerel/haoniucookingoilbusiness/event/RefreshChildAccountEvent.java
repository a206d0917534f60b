package com.valrerel.haoniucookingoilbusiness.event;

/**
 * A sub-account was added; reload the sub-account list.
 */
public class RefreshChildAccountEvent {
}
