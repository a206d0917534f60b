package com.valrerel.haoniucookingoilbusiness.model;

/**
 * A province or city from city/getProvinces and city/getCities.
 */
public class Province {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
