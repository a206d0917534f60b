package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemSelectCity;

import java.util.List;

/**
 * One province or city to pick; a tap on the name goes to the adapter's listener.
 */
public class SelectCityViewHolder extends BaseViewHolder<ItemSelectCity> {

    public SelectCityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemSelectCity item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView name = findView(R.id.name);
        name.setText(item.getName());
        name.setTag(position);
        name.setOnClickListener(adapter.getClickListener());
    }
}
