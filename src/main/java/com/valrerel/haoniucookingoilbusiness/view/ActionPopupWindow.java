package com.valrerel.haoniucookingoilbusiness.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;

/**
 * A popup shown at the bottom of the screen that lists the adapter's rows. The rows' clicks go to
 * the adapter's listener; a touch outside the popup dismisses it.
 */
public class ActionPopupWindow extends PopupWindow {

    public ActionPopupWindow(Activity context, VisitableAdapter adapter, int width, int height, boolean focusable) {
        super(new RecyclerView(context), width, height, focusable);
        RecyclerView recyclerView = (RecyclerView) getContentView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }
}
