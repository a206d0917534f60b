/*
 * Butter Knife binding for RegisterActivity2. The constructor looks up each bound view in the
 * layout and assigns it to the activity's fields. It also routes clicks on agree_deal_img,
 * register_deal and finish_btn to the activity's single onClick, which tells them apart by view
 * id. unbind() clears the fields and detaches the listeners, and it may run only once per binding.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;

public class RegisterActivity2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(). A null value here means this binding is already cleared.
     */
    private RegisterActivity2 target;

    /**
     * The three clickable views are kept so unbind() can remove their listeners after the target's
     * fields are cleared.
     */
    private View viewAgreeDealImg;
    private View viewRegisterDeal;
    private View viewFinishBtn;

    @UiThread
    public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not the expected type. The quoted text names
        // the field in that error.
        target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
        target.recCode = Utils.findRequiredViewAsType(source, R.id.rec_code, "field 'recCode'", EditText.class);
        // Looked up as a plain View first because the same view is both a field and a click
        // source. castView then checks its type.
        view = Utils.findRequiredView(source, R.id.agree_deal_img, "field 'agreeDealImg' and method 'onClick'");
        target.agreeDealImg = Utils.castView(view, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
        viewAgreeDealImg = view;
        // Butter Knife's debouncing listener drops a click that arrives before the main thread
        // re-enables clicking after the previous one, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_deal, "field 'registerDeal' and method 'onClick'");
        target.registerDeal = Utils.castView(view, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
        viewRegisterDeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
        target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
        viewFinishBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity2 target = this.target;
        // A second unbind() fails here instead of setting already-cleared fields to null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbind.
        target.mIvToolbarLeft = null;
        target.mTvToolbarTitle = null;
        target.phone = null;
        target.phoneTextview = null;
        target.password = null;
        target.repeatPassword = null;
        target.recCode = null;
        target.agreeDealImg = null;
        target.registerDeal = null;
        target.finishBtn = null;

        // Each listener is removed before the reference is dropped, so the views no longer call
        // back into the activity.
        viewAgreeDealImg.setOnClickListener(null);
        viewAgreeDealImg = null;
        viewRegisterDeal.setOnClickListener(null);
        viewRegisterDeal = null;
        viewFinishBtn.setOnClickListener(null);
        viewFinishBtn = null;
    }
}
