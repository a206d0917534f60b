package com.valrerel.haoniucookingoilbusiness.event;

/**
 * Reload the profit totals and balance.
 */
public class RefreshBalanceEvent {
}
