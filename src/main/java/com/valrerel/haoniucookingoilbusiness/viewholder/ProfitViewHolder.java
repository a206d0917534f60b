/*
 * Binds one profit record: task name, count, profit and time go straight from the item's getters
 * into four TextViews.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemProfit;

import java.util.List;

/**
 * One profit record.
 */
public class ProfitViewHolder extends BaseViewHolder<ItemProfit> {

    public ProfitViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * No tag or listener is set, so profit rows only show data and take no taps through the
     * adapter.
     */
    @Override
    public void bind(ItemProfit item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView taskName = findView(R.id.task_name);
        TextView num = findView(R.id.num);
        TextView profit = findView(R.id.profit);
        TextView time = findView(R.id.time);
        taskName.setText(item.getTaskName());
        num.setText(item.getNum());
        profit.setText(item.getProfit());
        time.setText(item.getTime());
    }
}
