/*
 * Holds one photo URL that is set only through the constructor, with no setter. Its view type
 * comes from the mapper's picture method.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A washing photo shown from its URL.
 */
public class ItemPicture implements Visitable {
    /**
     * A null URL is stored as is; nothing here checks it.
     */
    private String url;

    public ItemPicture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        return mapper.getPictureLayoutId(this);
    }
}
