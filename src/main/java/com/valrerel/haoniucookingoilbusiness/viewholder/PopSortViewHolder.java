/*
 * Binds one sort-option row. It sets the option name and chooses the icon and text color from the
 * item's sort type. It then tags the row root with its position and attaches the adapter's shared
 * click listener, which can read the tapped row's position back from the tag.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.PopSortBean;

import java.util.List;

public class PopSortViewHolder extends BaseViewHolder<PopSortBean> {

    public PopSortViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PopSortBean item, int position, VisitableAdapter adapter, List<Integer> payloads){
        TextView tvName=findView(R.id.pop_item);
        ImageView imgView=findView(R.id.sort_img);
        View rootView=findView(R.id.root_view);
        tvName.setText(item.getItemName());
        // 排序状态：1 红色图标，2 绿色图标，其余为默认
        if (item.getSortType()==1){
            imgView.setImageResource(R.drawable.sort_red);
            tvName.setTextColor(adapter.getContext().getResources().getColor(R.color.red));
        }
        else if (item.getSortType()==2){
            imgView.setImageResource(R.drawable.sort_green);
            tvName.setTextColor(adapter.getContext().getResources().getColor(R.color.green));
        }else {
            // The default branch also resets the icon and color, so a holder bound again does not
            // keep the red or green look of an earlier item.
            imgView.setImageResource(R.drawable.sort_default);
            tvName.setTextColor(adapter.getContext().getResources().getColor(R.color.black));
        }
        // The tag must be set on every bind because the shared listener finds the row only through
        // it.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }


}
