package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemImg;

import java.util.List;

/**
 * One slot of a photo grid. An item without a bitmap is the add slot and shows the add button;
 * a photo shows its delete button. Both buttons go to the adapter's listener.
 */
public class ImgViewHolder extends BaseViewHolder<ItemImg> {

    public ImgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemImg item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        ImageView img = findView(R.id.img);
        View addBtn = findView(R.id.add_btn);
        View deleteBtn = findView(R.id.delete_btn);
        img.setImageBitmap(item.getBitmap());
        addBtn.setVisibility(item.getBitmap() == null ? View.VISIBLE : View.GONE);
        deleteBtn.setVisibility(item.getBitmap() == null ? View.GONE : View.VISIBLE);
        addBtn.setTag(position);
        addBtn.setOnClickListener(adapter.getClickListener());
        deleteBtn.setTag(position);
        deleteBtn.setOnClickListener(adapter.getClickListener());
    }
}
