/*
 * Carries one boolean that says whether the top layout should be shown. The false initializer is
 * always replaced by the constructor value.
 */
package com.renlavel.lottedutyfree.triptalk.event;

public class TopLayoutShowHideEvent {

    /**
     * Field
     **/
    private boolean isShowTopLayout = false;

    /**
     * Construct
     **/
    public TopLayoutShowHideEvent(boolean isShowTopLayout) {
        this.isShowTopLayout = isShowTopLayout;
    }

    /**
     * Method
     **/

    public boolean getIsShowHide(){
            return isShowTopLayout;
    }
}
