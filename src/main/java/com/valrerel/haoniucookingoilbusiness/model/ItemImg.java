package com.valrerel.haoniucookingoilbusiness.model;

import android.graphics.Bitmap;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A cell of the upload grid; a null bitmap marks the "add" slot.
 */
public class ItemImg implements Visitable {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        return mapper.getImgLayoutId(this);
    }
}
