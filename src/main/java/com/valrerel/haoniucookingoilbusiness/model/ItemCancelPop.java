package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * The cancel row of a popup list.
 */
public class ItemCancelPop implements Visitable {

    @Override
    public int type(ItemLayoutMapper mapper) {
        return mapper.getCancelPopLayoutId(this);
    }
}
