/*
 * Base for row holders. Subclasses bind a model item to views fetched through findView, which
 * caches each id's view for later binds of the recycled holder.
 */
package com.valrerel.haoniucookingoilbusiness.viewholder;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;

import java.util.List;

/**
 * Holder of one row. findView looks a view up once and then answers from its cache.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id, and lives as long as the holder and its itemView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A null result is also stored, but get returns null again, so a missing id is looked
            // up on each call.
            views.put(id, view);
        }
        // Unchecked cast, so asking for the wrong view type throws ClassCastException where the
        // caller assigns it.
        return (V) view;
    }

    /**
     * Payloads are the adapter's partial-update hints, and may be empty for a full bind.
     */
    public abstract void bind(T item, int position, VisitableAdapter adapter, List<Integer> payloads);
}
