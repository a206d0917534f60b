/*
 * Binds the share panel's six targets. Each target view is tagged with the item's position and
 * given the adapter's single click listener. That listener can tell the targets apart by view id
 * and find the item by the tag. The item's isCopyLink flag also decides whether the copy-link
 * target is visible.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ShareItem;

import java.util.List;

public class ShareViewHolder extends BaseViewHolder<ShareItem> {
    public ShareViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ShareItem item,int position,VisitableAdapter adapter,List<Integer> payloads) {

        View wx=findView(R.id.weixin);
        View pengyouquan=findView(R.id.pengyouquan);
        View sina=findView(R.id.sina);
        View qq=findView(R.id.qq);
        View copyLink=findView(R.id.copy_link);
        View savePic=findView(R.id.save_pic);
        // The copy-link target is hidden when the item reports isCopyLink, and shown otherwise.
        if (item.isCopyLink()){
            // Both branches set visibility explicitly, so binding a new item never keeps the
            // copy-link visibility of an earlier item.
            copyLink.setVisibility(View.GONE);
        } else {
            copyLink.setVisibility(View.VISIBLE);
        }

        // Every target carries the same position, since they all belong to one item; only the view
        // id tells which target was tapped.
        wx.setTag(position);
        pengyouquan.setTag(position);
        sina.setTag(position);
        qq.setTag(position);
        copyLink.setTag(position);
        savePic.setTag(position);


        // The one listener from the adapter is shared by all six targets and by other view
        // holders, so its handling has to look at the view id.
        wx.setOnClickListener(adapter.getClickListener());
        pengyouquan.setOnClickListener(adapter.getClickListener());
        sina.setOnClickListener(adapter.getClickListener());
        qq.setOnClickListener(adapter.getClickListener());
        copyLink.setOnClickListener(adapter.getClickListener());
        savePic.setOnClickListener(adapter.getClickListener());
    }
}
