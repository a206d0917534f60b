/*
 * Binds a popup's cancel row, sending its button clicks to the adapter's shared click listener.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemCancelPop;

import java.util.List;

/**
 * The cancel row of a popup list. Its button goes to the adapter's listener.
 */
public class CancelPopViewHolder extends BaseViewHolder<ItemCancelPop> {

    public CancelPopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemCancelPop item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        View cancel = findView(R.id.cancel);
        // The position rides on the tag so the one shared listener can tell which row was clicked.
        cancel.setTag(position);
        // Set on every bind, so a recycled holder never keeps an old listener or stale tag.
        cancel.setOnClickListener(adapter.getClickListener());
    }
}
