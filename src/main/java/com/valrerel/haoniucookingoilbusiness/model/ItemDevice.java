/*
 * Holds one machine of an order: identity strings plus five remark/status pairs, one pair per
 * part, each with a plain getter and setter. Like the other list items, it reports its layout by
 * passing itself to the mapper's device method. VisitableAdapter then uses that layout id both as
 * the view type and as the layout to inflate.
 */
package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

/**
 * A machine of an order with the state of its five parts (remark text, status 清洗/休眠).
 */
public class ItemDevice implements Visitable {
    /**
     * This id is an int, unlike the long ids of ItemChildAccount and ItemNotice.
     */
    private int id;
    /**
     * The code, brand and model are kept exactly as received, and nothing here formats or checks
     * them.
     */
    private String deviceCode;
    private String brandName;
    private String deviceModel;
    /**
     * The part fields come in pairs named partRemark and partStatus. Adding or renaming a part
     * means changing both fields and their four accessors together.
     */
    private String guandaoRemark;
    /**
     * Statuses are raw Strings rather than codes, so any check against them needs equals, not ==.
     */
    private String guandaoStatus;
    private String jiyanzhaoRemark;
    private String jiyanzhaoStatus;
    private String jinghuaqiRemark;
    private String jinghuaqiStatus;
    private String fengjiRemark;
    private String fengjiStatus;
    private String zaoyanRemark;
    /**
     * This is the fifth and last pair, and there is no list or loop over the parts, so code that
     * walks all parts must name each getter.
     */
    private String zaoyanStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getGuandaoRemark() {
        return guandaoRemark;
    }

    public void setGuandaoRemark(String guandaoRemark) {
        this.guandaoRemark = guandaoRemark;
    }

    public String getGuandaoStatus() {
        return guandaoStatus;
    }

    public void setGuandaoStatus(String guandaoStatus) {
        this.guandaoStatus = guandaoStatus;
    }

    public String getJiyanzhaoRemark() {
        return jiyanzhaoRemark;
    }

    public void setJiyanzhaoRemark(String jiyanzhaoRemark) {
        this.jiyanzhaoRemark = jiyanzhaoRemark;
    }

    public String getJiyanzhaoStatus() {
        return jiyanzhaoStatus;
    }

    public void setJiyanzhaoStatus(String jiyanzhaoStatus) {
        this.jiyanzhaoStatus = jiyanzhaoStatus;
    }

    public String getJinghuaqiRemark() {
        return jinghuaqiRemark;
    }

    public void setJinghuaqiRemark(String jinghuaqiRemark) {
        this.jinghuaqiRemark = jinghuaqiRemark;
    }

    public String getJinghuaqiStatus() {
        return jinghuaqiStatus;
    }

    public void setJinghuaqiStatus(String jinghuaqiStatus) {
        this.jinghuaqiStatus = jinghuaqiStatus;
    }

    public String getFengjiRemark() {
        return fengjiRemark;
    }

    public void setFengjiRemark(String fengjiRemark) {
        this.fengjiRemark = fengjiRemark;
    }

    public String getFengjiStatus() {
        return fengjiStatus;
    }

    public void setFengjiStatus(String fengjiStatus) {
        this.fengjiStatus = fengjiStatus;
    }

    public String getZaoyanRemark() {
        return zaoyanRemark;
    }

    public void setZaoyanRemark(String zaoyanRemark) {
        this.zaoyanRemark = zaoyanRemark;
    }

    public String getZaoyanStatus() {
        return zaoyanStatus;
    }

    public void setZaoyanStatus(String zaoyanStatus) {
        this.zaoyanStatus = zaoyanStatus;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        // The mapper decides the layout, so rows of this class all share one view type.
        return mapper.getDeviceLayoutId(this);
    }
}
