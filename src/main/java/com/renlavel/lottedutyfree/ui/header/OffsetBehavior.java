package com.renlavel.lottedutyfree.ui.header;

/**
 * Header offset behaviour: screens with a collapsing header implement {@link OnOffsetChangedListener}
 * to hear how far the header has moved (TripTalkMyPageActivity).
 */
public class OffsetBehavior {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(float offset);
    }
}
