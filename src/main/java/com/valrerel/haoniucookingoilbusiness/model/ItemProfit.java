/*
 * A profit row of id, task name, count, amount and time, with plain getters and setters. It
 * reports its view type through the mapper's profit method.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A profit row (one finished task).
 */
public class ItemProfit implements Visitable {
    private int id;
    private String taskName;
    /**
     * The count and the amount are Strings, shown as received; any sum or comparison must parse
     * them first.
     */
    private String num;
    private String profit;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // This is the mapper call that gives all profit rows one shared view type.
        return mapper.getProfitLayoutId(this);
    }
}
