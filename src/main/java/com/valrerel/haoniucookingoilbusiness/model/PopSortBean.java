package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A sort option of a popup list; sortType 1 red, 2 green, else default.
 */
public class PopSortBean implements Visitable {
    private String itemName;
    private int sortType;

    public String getItemName() {
        return itemName;
    }

    public int getSortType() {
        return sortType;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        return mapper.getPopSortLayoutId(this);
    }
}
