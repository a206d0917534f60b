/*
 * Wires TaskDetailActivity's layout into its fields and its click handler. The constructor finds
 * each required view under a root view, casts it to the declared widget type and stores it on the
 * activity. It also attaches debounced listeners to four views, and all four forward to the
 * activity's single onClick. Those four views are also kept here so that unbind can detach their
 * listeners. unbind must run after construction and only once: it clears every activity field it
 * set and the kept views, and a second call throws.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings were
   * already released, which is what the check in unbind tests.
   */
  private TaskDetailActivity target;

  /**
   * Views that carry listeners are held separately from the activity fields, so unbind can still
   * reach them after it has nulled the target's references.
   */
  private View dealPriceView;

  private View nextView;

  private View nextView2;

  private View deviceDetailView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // full view tree. Call this only after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The quoted string names
    // the field in that error message.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.taskNo = Utils.findRequiredViewAsType(source, R.id.task_no, "field 'taskNo'", TextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.assigned = Utils.findRequiredViewAsType(source, R.id.assigned, "field 'assigned'", TextView.class);
    target.assigned_layout = Utils.findRequiredView(source, R.id.assigned_layout, "field 'assigned_layout'");
    target.clean_price_layout = Utils.findRequiredView(source, R.id.clean_price_layout, "field 'clean_price_layout'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.linkMan = Utils.findRequiredViewAsType(source, R.id.link_man, "field 'linkMan'", TextView.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", TextView.class);
    target.deviceModel = Utils.findRequiredViewAsType(source, R.id.device_model, "field 'deviceModel'", TextView.class);
    target.cleanNum = Utils.findRequiredViewAsType(source, R.id.clean_num, "field 'cleanNum'", TextView.class);
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.last_time, "field 'lastTime'", TextView.class);
    target.thisTime = Utils.findRequiredViewAsType(source, R.id.this_time, "field 'thisTime'", TextView.class);
    target.cleanPrice = Utils.findRequiredViewAsType(source, R.id.clean_price, "field 'cleanPrice'", EditText.class);
    // This view serves as both a field and a click source. It is found once as a plain View, then
    // cast for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.deal_price_btn, "field 'dealPriceBtn' and method 'onClick'");
    target.dealPriceBtn = Utils.castView(view, R.id.deal_price_btn, "field 'dealPriceBtn'", TextView.class);
    dealPriceView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a fast
    // double tap reaches onClick once. The activity tells the buttons apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cleanView = Utils.findRequiredViewAsType(source, R.id.clean_view, "field 'cleanView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn2, "field 'nextBtn2' and method 'onClick'");
    target.nextBtn2 = Utils.castView(view, R.id.next_btn2, "field 'nextBtn2'", TextView.class);
    nextView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cleaningView = Utils.findRequiredView(source, R.id.cleaning_view, "field 'cleaningView'");
    target.cleaningLine = Utils.findRequiredView(source, R.id.cleaning_line, "field 'cleaningLine'");
    target.waitMoneyView = Utils.findRequiredView(source, R.id.wait_money_view, "field 'waitMoneyView'");
    target.waitMoneyLine = Utils.findRequiredView(source, R.id.wait_money_line, "field 'waitMoneyLine'");
    target.finishedView = Utils.findRequiredView(source, R.id.finished_view, "field 'finishedView'");
    target.clean_container = Utils.findRequiredView(source, R.id.clean_container, "field 'clean_container'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
    // Bound only for clicks. The activity gets no field for this view, so deviceDetailView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.device_detail_view, "method 'onClick'");
    deviceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Reading target into a local before nulling it makes a repeated unbind fail at once with this
    // exception instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.taskNo = null;
    target.taskName = null;
    target.assigned = null;
    target.assigned_layout = null;
    target.clean_price_layout = null;
    target.time = null;
    target.address = null;
    target.linkMan = null;
    target.linkPhone = null;
    target.deviceModel = null;
    target.cleanNum = null;
    target.lastTime = null;
    target.thisTime = null;
    target.cleanPrice = null;
    target.dealPriceBtn = null;
    target.cleanView = null;
    target.nextBtn = null;
    target.nextBtn2 = null;
    target.cleaningView = null;
    target.cleaningLine = null;
    target.waitMoneyView = null;
    target.waitMoneyLine = null;
    target.finishedView = null;
    target.clean_container = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;

    // Listeners are detached before the references are dropped, so the views no longer point at
    // the anonymous listeners, which hold the activity.
    dealPriceView.setOnClickListener(null);
    dealPriceView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    nextView2.setOnClickListener(null);
    nextView2 = null;
    deviceDetailView.setOnClickListener(null);
    deviceDetailView = null;
  }
}
