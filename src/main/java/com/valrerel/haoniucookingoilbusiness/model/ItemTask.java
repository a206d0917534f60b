/*
 * Holds one task row of the home tab: order number, address, time, name, kind and status, all
 * filled through setters. The adapter gets the row's view type by handing the object to the
 * mapper, which may look at its fields, such as title, to choose a layout.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A task row of the home tab; title, when not null, heads a section (当前首要任务 / 待清洗任务).
 */
public class ItemTask implements Visitable {
    private String orderNo;
    private String address;
    private String time;
    private String taskName;
    private String taskType;
    /**
     * Boxed, so it can stay null until set, while status is a primitive and starts at 0.
     */
    private Integer type;
    /**
     * Null when the row is a plain task row rather than a section head.
     */
    private String title;
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // The mapper receives the whole task, so its layout choice can rest on any field, not only
        // the class.
        return mapper.getTaskLayoutId(this);
    }
}
