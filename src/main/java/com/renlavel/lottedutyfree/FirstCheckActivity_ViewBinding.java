/*
 * Binds six views of the activity's layout into fields of a FirstCheckActivity and later clears
 * them. The constructor looks each view up by id as its widget type and stores it in the activity;
 * unbind nulls the same fields and works only once per binding.
 */
package com.renlavel.lottedutyfree;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FirstCheckActivity_ViewBinding implements Unbinder {
    private FirstCheckActivity target;

    @UiThread
    public FirstCheckActivity_ViewBinding(FirstCheckActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstCheckActivity_ViewBinding(FirstCheckActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or has the wrong type,
        // and the quoted field name goes into that error message.
        target.all_container = Utils.findRequiredViewAsType(source, R.id.ll_benefits_all_container, "field 'all_container'", LinearLayout.class);
        target.push_container = Utils.findRequiredViewAsType(source, R.id.ll_benefits_push_container, "field 'push_container'", LinearLayout.class);
        target.checkAll = Utils.findRequiredViewAsType(source, R.id.btn_benefits_popup_all, "field 'checkAll'", Button.class);
        target.checkPush = Utils.findRequiredViewAsType(source, R.id.btn_benefits_popup_push, "field 'checkPush'", Button.class);

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.noti_service_ok_btn, "field 'btnOk'", Button.class);
        target.textBody = Utils.findRequiredViewAsType(source, R.id.tv_benefit_service_dialog_body, "field 'textBody'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstCheckActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_container = null;
        target.push_container = null;
        target.checkAll = null;
        target.checkPush = null;

        target.btnOk = null;
        target.textBody = null;
    }
}
