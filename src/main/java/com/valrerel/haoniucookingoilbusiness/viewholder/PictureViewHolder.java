/*
 * Binds one grid photo: the item's URL is loaded into the ImageView through ImageLoader with the
 * adapter's context. The image itself, not a root view, carries the position tag and the adapter's
 * shared click listener.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.config.ImageLoader;
import com.valrerel.haoniucookingoilbusiness.model.ItemPicture;

import java.util.List;

/**
 * One photo of a grid. The image carries the row position for the adapter's listener.
 */
public class PictureViewHolder extends BaseViewHolder<ItemPicture> {

    public PictureViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemPicture item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        ImageView picture = findView(R.id.picture);
        ImageLoader.with(adapter.getContext()).load(item.getUrl()).into(picture);
        // Rewritten each bind because views are recycled; the listener gets the position only
        // through this tag.
        picture.setTag(position);
        picture.setOnClickListener(adapter.getClickListener());
    }
}
