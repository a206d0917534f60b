package com.valrerel.haoniucookingoilbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.haoniucookingoilbusiness.model.Visitable;
import com.valrerel.haoniucookingoilbusiness.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The list adapter every screen uses. It keeps the caller's list itself, so the caller changes
 * that list and then notifies. Each item's layout id is its view type, and the holder for it comes
 * from the mapper. All holders hand their clickable views the one listener set here.
 */
public class VisitableAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<Visitable> items;
    private final Context context;
    private final ItemLayoutMapper mapper = new DefaultItemLayoutMapper();
    private View.OnClickListener clickListener;

    public VisitableAdapter(List<Visitable> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type(mapper);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return mapper.createViewHolder(viewType, view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position), position, this, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
