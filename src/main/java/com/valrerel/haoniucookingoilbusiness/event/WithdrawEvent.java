package com.valrerel.haoniucookingoilbusiness.event;

/**
 * A withdrawal was submitted; a RefreshBalanceEvent, so the balance reloads.
 */
public class WithdrawEvent extends RefreshBalanceEvent {
}
