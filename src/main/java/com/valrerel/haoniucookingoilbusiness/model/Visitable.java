package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A list row. type returns the row's layout id from the mapper, which VisitableAdapter uses as
 * the view type.
 */
public interface Visitable {
    int type(ItemLayoutMapper mapper);
}
