/*
 * A notice row that serves both as a list item and, through Serializable, as the Intent extra
 * NoticeDetailActivity reads.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

import java.io.Serializable;

/**
 * A notice row. Serializable, as it travels to NoticeDetailActivity in an Intent.
 */
public class ItemNotice implements Visitable, Serializable {
    /**
     * All fields are a long or Strings, so default serialization carries the whole object; a field
     * of a non-serializable type would make the putExtra in NoticeDetailActivity.launch fail.
     */
    private long id;
    private String title;
    private String alarmContent;
    private String time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This is the body text that NoticeDetailActivity shows under the title and time.
     */
    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        return mapper.getNoticeLayoutId(this);
    }
}
