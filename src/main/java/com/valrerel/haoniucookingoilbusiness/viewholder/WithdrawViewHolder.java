/*
 * Binds one withdrawal record: amount, time, address and status go straight from the item's
 * getters into four TextViews.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemWithdraw;

import java.util.List;

/**
 * One withdrawal record.
 */
public class WithdrawViewHolder extends BaseViewHolder<ItemWithdraw> {

    public WithdrawViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * No tag or listener is set, so withdrawal rows only show data; every field is rewritten, so
     * recycled rows keep nothing old.
     */
    @Override
    public void bind(ItemWithdraw item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView money = findView(R.id.money);
        TextView time = findView(R.id.time);
        TextView address = findView(R.id.address);
        TextView status = findView(R.id.status);
        money.setText(item.getMoney());
        time.setText(item.getTime());
        address.setText(item.getAddress());
        status.setText(item.getStatus());
    }
}
