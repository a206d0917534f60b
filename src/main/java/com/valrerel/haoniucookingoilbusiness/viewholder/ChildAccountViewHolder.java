package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemChildAccount;

import java.util.List;

/**
 * One sub-account. Both the row and its delete button go to the adapter's listener, which tells
 * them apart by id; the delete button is hidden where accounts are only picked.
 */
public class ChildAccountViewHolder extends BaseViewHolder<ItemChildAccount> {

    public ChildAccountViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemChildAccount item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView realName = findView(R.id.real_name);
        TextView mobile = findView(R.id.mobile);
        TextView time = findView(R.id.time);
        View deleteBtn = findView(R.id.delete_btn);
        View rootView = findView(R.id.root_view);
        realName.setText(item.getRealName());
        mobile.setText(item.getMobile());
        time.setText(item.getTime());
        deleteBtn.setVisibility(item.isHideDelete() ? View.GONE : View.VISIBLE);
        deleteBtn.setTag(position);
        deleteBtn.setOnClickListener(adapter.getClickListener());
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
