/*
 * An order row in which every field but the int id is a String, with plain getters and setters.
 * Its view type comes from the mapper's order method, which lets VisitableAdapter mix it with
 * other item types in one list.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * An order row of the order lists.
 */
public class ItemOrder implements Visitable {
    private int id;
    private String orderNo;
    private String taskName;
    private String address;
    private String deviceName;
    /**
     * This is display text ready to show, and no numeric status is kept here, so any logic on the
     * status has to compare these strings with equals.
     */
    private String statusStr;
    private String time;
    /**
     * Stored exactly as given, as a String, with no parsing here.
     */
    private String fenpei;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFenpei() {
        return fenpei;
    }

    public void setFenpei(String fenpei) {
        this.fenpei = fenpei;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // VisitableAdapter inflates the returned layout id directly.
        return mapper.getOrderLayoutId(this);
    }
}
