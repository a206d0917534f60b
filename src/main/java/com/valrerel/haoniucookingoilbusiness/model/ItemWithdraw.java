/*
 * Holds one withdrawal record as display text (amount, time, address, status) and gets its row
 * layout from the mapper.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A withdrawal record; status is the text 申请中 / 已通过 / 已拒绝.
 */
public class ItemWithdraw implements Visitable {
    private int id;
    /**
     * Kept as text, so nothing in this class parses, rounds or sums the amount.
     */
    private String money;
    private String time;
    private String address;
    /**
     * A plain string, so a value other than the three listed passes through unchecked.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // The mapper's withdraw method decides the view type for this row.
        return mapper.getWithdrawLayoutId(this);
    }
}
