package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.model.ItemTask;

import java.util.List;

/**
 * One task of the home list. A task with a title starts a section and shows the title above it.
 * A tap on the task goes to the adapter's listener.
 */
public class TaskViewHolder extends BaseViewHolder<ItemTask> {

    public TaskViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemTask item, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView title = findView(R.id.title);
        TextView taskName = findView(R.id.task_name);
        TextView taskType = findView(R.id.task_type);
        TextView address = findView(R.id.address);
        TextView time = findView(R.id.time);
        View rootView = findView(R.id.root_view);
        title.setVisibility(item.getTitle() == null ? View.GONE : View.VISIBLE);
        title.setText(item.getTitle());
        taskName.setText(item.getTaskName());
        taskType.setText(item.getTaskType());
        address.setText(item.getAddress());
        time.setText(item.getTime());
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
