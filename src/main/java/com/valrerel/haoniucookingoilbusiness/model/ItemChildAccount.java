/*
 * Holds one sub-account row with plain getters and setters. It reports its layout through the
 * mapper's child-account method, and VisitableAdapter uses that layout id as the view type.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A sub-account (employee) row; hideDelete hides its delete button (assign screen).
 */
public class ItemChildAccount implements Visitable {
    private long id;
    private String mobile;
    private String realName;
    private String time;
    /**
     * Defaults to false, so the delete button shows unless a screen sets this flag.
     */
    private boolean hideDelete;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isHideDelete() {
        return hideDelete;
    }

    public void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // The item calls the mapper method for its own class, so the adapter needs no instanceof
        // checks.
        return mapper.getChildAccountLayoutId(this);
    }
}
