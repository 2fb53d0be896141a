package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

/**
 * Home module view holder that is updated with a single Object payload.
 */
public abstract class HomeObjectPayloadViewHolder extends HomeTitleViewHolderBase {


    /**
     * Adds no state. Subclasses implement bindWithPayload for updates that carry a single payload
     * object.
     */
    public HomeObjectPayloadViewHolder(View view) {
        super(view);
    }

    /**
     * Object Payload 구조체의 업데이트 처리를 위한
     */
    public abstract void bindWithPayload(HomeInfo homeInfo, Object payload);


}
