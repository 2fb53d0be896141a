package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import java.util.List;

/**
 * Home module view holder that is updated with a List&lt;Object&gt; payload.
 */
public abstract class HomeListPayloadViewHolder extends HomeTitleViewHolderBase {


    /**
     * Adds no state. Subclasses implement bindWithPayloads for updates that carry a list of
     * payloads.
     */
    public HomeListPayloadViewHolder(View view) {
        super(view);
    }

    /**
     * List Payload 구조체의 업데이트 처리를 위한
     */
    public abstract void bindWithPayloads(HomeInfo homeInfo, List<Object> payloads);

}
