/*
 * Binds one notice row: the title, alarm content and time go into three TextViews. The root view
 * is tagged with the row position and gets the click listener shared by all rows, so a tap hands
 * that listener the clicked view together with its position.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemNotice;

import java.util.List;

/**
 * One notice; a tap on the row goes to the adapter's listener.
 */
public class NoticeViewHolder extends BaseViewHolder<ItemNotice> {

    public NoticeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemNotice item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView title = findView(R.id.title);
        TextView content = findView(R.id.content);
        TextView time = findView(R.id.time);
        View rootView = findView(R.id.root_view);
        title.setText(item.getTitle());
        content.setText(item.getAlarmContent());
        time.setText(item.getTime());
        // Retagged on every bind, because a recycled view may have shown another position before.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
