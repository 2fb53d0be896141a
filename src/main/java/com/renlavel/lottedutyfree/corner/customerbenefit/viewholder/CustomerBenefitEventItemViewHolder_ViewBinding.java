/*
 * Binds the holder's image, title, description and duration views by id, mapping duration to
 * event_duration, and nulls all four on unbind. Each lookup throws if its id is missing or the
 * view has a different type, naming the field in the message.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class CustomerBenefitEventItemViewHolder_ViewBinding implements Unbinder {
    private CustomerBenefitEventItemViewHolder target;

    public CustomerBenefitEventItemViewHolder_ViewBinding(CustomerBenefitEventItemViewHolder target,
                                                          View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.event_duration, "field 'duration'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerBenefitEventItemViewHolder target = this.target;
        // Guards against a second unbind; target is cleared before the fields, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.description = null;
        target.duration = null;
    }
}
