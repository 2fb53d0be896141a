/*
 * Carries an optional WithPrd from the detailcommon response package, not this project's data
 * package; the no-argument constructor leaves it null.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;

public class PrdShowOptionEvent {

    @Nullable
    public WithPrd withPrd;

    public PrdShowOptionEvent(WithPrd withPrd) {
        this.withPrd = withPrd;
    }

    public PrdShowOptionEvent() {
        this(null);
    }

}
