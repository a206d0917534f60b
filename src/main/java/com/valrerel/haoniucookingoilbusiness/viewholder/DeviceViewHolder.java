/*
 * Binds one device row: its code, brand and model, then a status line and a remark line for each
 * of five parts. Each value is copied straight from the item's getter into a TextView found by id.
 * No tag or click listener is set, so these rows take no taps through the adapter.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemDevice;

import java.util.List;

/**
 * One device of an order with the state and remark of each of its five parts.
 */
public class DeviceViewHolder extends BaseViewHolder<ItemDevice> {

    public DeviceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Every field is rewritten on each bind, so a recycled row keeps nothing from the device it
     * showed before. The position, adapter and payloads are not read.
     */
    @Override
    public void bind(ItemDevice item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        ((TextView) findView(R.id.device_code)).setText(item.getDeviceCode());
        ((TextView) findView(R.id.brand_name)).setText(item.getBrandName());
        ((TextView) findView(R.id.device_model)).setText(item.getDeviceModel());
        ((TextView) findView(R.id.guandao_status)).setText(item.getGuandaoStatus());
        ((TextView) findView(R.id.guandao_remark)).setText(item.getGuandaoRemark());
        ((TextView) findView(R.id.jiyanzhao_status)).setText(item.getJiyanzhaoStatus());
        ((TextView) findView(R.id.jiyanzhao_remark)).setText(item.getJiyanzhaoRemark());
        ((TextView) findView(R.id.jinghuaqi_status)).setText(item.getJinghuaqiStatus());
        ((TextView) findView(R.id.jinghuaqi_remark)).setText(item.getJinghuaqiRemark());
        ((TextView) findView(R.id.fengji_status)).setText(item.getFengjiStatus());
        ((TextView) findView(R.id.fengji_remark)).setText(item.getFengjiRemark());
        ((TextView) findView(R.id.zaoyan_status)).setText(item.getZaoyanStatus());
        ((TextView) findView(R.id.zaoyan_remark)).setText(item.getZaoyanRemark());
    }
}
