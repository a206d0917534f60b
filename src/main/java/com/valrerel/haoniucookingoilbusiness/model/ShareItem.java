/*
 * Holds the share panel row's one flag and gets its layout from the mapper.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * The share panel row.
 */
public class ShareItem implements Visitable {
    /**
     * Starts as false; nothing in this class sets it.
     */
    private boolean copyLink;

    public boolean isCopyLink() {
        return copyLink;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        return mapper.getShareLayoutId(this);
    }
}
