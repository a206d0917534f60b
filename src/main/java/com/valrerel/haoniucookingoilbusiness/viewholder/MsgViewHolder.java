/*
 * Binds one message row by copying its content and time into two TextViews. No tag or listener is
 * set, so the row takes no taps through the adapter.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemMsg;

import java.util.List;

/**
 * One message of the message centre.
 */
public class MsgViewHolder extends BaseViewHolder<ItemMsg> {

    public MsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemMsg item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView content = findView(R.id.content);
        TextView time = findView(R.id.time);
        content.setText(item.getContent());
        time.setText(item.getTime());
    }
}
