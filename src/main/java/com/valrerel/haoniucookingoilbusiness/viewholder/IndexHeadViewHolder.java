/*
 * Builds the banner pager for the list's head item. It makes one centre-cropped ImageView per
 * picture address, loads each through ImageLoader with the adapter's context, and opens the
 * matching link in WebViewActivity on a tap. Pictures and links are read side by side by index.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.activity.WebViewActivity;
import com.valrerel.haoniucookingoilbusiness.adapter.PageViewAdapter;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.config.ImageLoader;
import com.valrerel.haoniucookingoilbusiness.model.ItemIndexHead;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner at the top of the task list, one page per picture. A tap on a picture opens its link
 * here: the adapter's listener only handles task rows.
 */
public class IndexHeadViewHolder extends BaseViewHolder<ItemIndexHead> {

    public IndexHeadViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemIndexHead item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        ViewPager bannerPager = findView(R.id.banner_pager);
        Context context = adapter.getContext();
        List<View> pages = new ArrayList<>();
        // Walks the picture list and reads the link list at the same index, so the link list needs
        // at least as many entries or get(i) throws. An empty picture list gives a pager with no
        // pages.
        for (int i = 0; i < item.getImgList().size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(context).load(item.getImgList().get(i)).into(imageView);
            // The link is taken before the listener is built, so each page's lambda keeps its own
            // address.
            String url = item.getUrlList().get(i);
            imageView.setOnClickListener(v -> WebViewActivity.start(context, url, "详情"));
            pages.add(imageView);
        }
        // A new PageViewAdapter is set on every bind, replacing the pages of any earlier head
        // item.
        bannerPager.setAdapter(new PageViewAdapter(pages));
    }
}
