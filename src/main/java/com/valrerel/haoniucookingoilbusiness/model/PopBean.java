/*
 * Holds one popup entry, a numeric id and its label, and gets its row layout from the mapper.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * An entry of the picture popup (1 相册获取, 2 相机拍照).
 */
public class PopBean implements Visitable {
    /**
     * Callers can branch on this number instead of comparing the label text.
     */
    private int id;
    private String itemName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // Chooses the layout through the mapper's pop-entry method.
        return mapper.getPopBeanLayoutId(this);
    }
}
