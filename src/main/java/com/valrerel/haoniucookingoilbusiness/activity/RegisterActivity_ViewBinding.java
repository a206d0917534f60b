/*
 * Butter Knife binding for RegisterActivity. Eight view fields are looked up from the layout. Only
 * send_code and next_btn get click listeners, and both forward to the activity's onClick, which
 * tells them apart by view id. phone and checkCode are bound as ClearEditText. unbind() clears all
 * eight fields and both listeners, and it throws if called again.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Only the two click-bound views are kept, since unbind() needs them to remove their
     * listeners.
     */
    private View viewSendCode;
    private View viewNextBtn;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names both the field and the click method, and it appears in the
        // exception if the view is missing.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
        target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These lookups only assign fields. Each throws if its view is absent or of another type.
        target.checkCode = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCode'", ClearEditText.class);
        target.agreeDealImg = Utils.findRequiredViewAsType(source, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
        target.registerDeal = Utils.findRequiredViewAsType(source, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
        target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
        viewNextBtn = view;
        // Debounced, so rapid repeat taps on next_btn forward a single click.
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
        RegisterActivity target = this.target;
        // Guards against a second unbind() on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendCode = null;
        target.checkCode = null;
        target.agreeDealImg = null;
        target.registerDeal = null;
        target.mIvToolbarLeft = null;
        target.mTvToolbarTitle = null;
        target.phone = null;
        target.nextBtn = null;

        // Listeners are detached from the saved views because the target's fields are already null
        // at this point.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
    }
}
