/*
 * Binds one popup choice: its name goes into the text view. The root view, which wraps the name,
 * carries the position tag and the adapter's shared listener, so a tap anywhere on the row counts.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.PopBean;

import java.util.List;

/**
 * One choice of a popup list; a tap on the row goes to the adapter's listener.
 */
public class PopViewHolder extends BaseViewHolder<PopBean> {

    public PopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PopBean item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView tvName = findView(R.id.pop_item);
        View rootView = findView(R.id.root_view);
        tvName.setText(item.getItemName());
        // Retagged on every bind so a recycled row answers with its current position.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
