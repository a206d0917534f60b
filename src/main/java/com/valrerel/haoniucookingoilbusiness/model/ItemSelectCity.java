/*
 * Holds one place row to pick: its id, shown name and level, and lets the mapper choose its row
 * layout.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A province (level 0) or city (level 1) to pick.
 */
public class ItemSelectCity implements Visitable {
    private long id;
    private String name;
    private int level;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // Passing this lets the mapper use its method for this class, so each model class gets its
        // own view type.
        return mapper.getSelectCityLayoutId(this);
    }
}
