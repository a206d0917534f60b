/*
 * Binds one order row. The task name, address, device name, status text, time and fenpei go into
 * six TextViews. The root view carries the row position as its tag and has the adapter's shared
 * click listener, so the position reaches that listener through the clicked view.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemOrder;

import java.util.List;

/**
 * One order of an order list; a tap on the row goes to the adapter's listener.
 */
public class OrderViewHolder extends BaseViewHolder<ItemOrder> {

    public OrderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemOrder item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView taskName = findView(R.id.task_name);
        TextView address = findView(R.id.address);
        TextView deviceName = findView(R.id.device_name);
        TextView status = findView(R.id.status_str);
        TextView time = findView(R.id.time);
        TextView fenpei = findView(R.id.fenpei);
        View rootView = findView(R.id.root_view);
        taskName.setText(item.getTaskName());
        address.setText(item.getAddress());
        deviceName.setText(item.getDeviceName());
        status.setText(item.getStatusStr());
        time.setText(item.getTime());
        fenpei.setText(item.getFenpei());
        // Set on every bind, so a recycled row reports its current position and not the one it
        // held before.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
