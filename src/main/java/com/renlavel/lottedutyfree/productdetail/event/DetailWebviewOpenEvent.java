package com.renlavel.lottedutyfree.productdetail.event;

/**
 * target comes from RefreshEvent. This subclass adds only the open flag.
 */
public class DetailWebviewOpenEvent extends RefreshEvent {
    public boolean isOpen = false;

    /**
     * 内容のwebviewをオープン.
     *
     * @param refreshIndex 描画する index.
     * @param isOpen       オープンするか
     */
    public DetailWebviewOpenEvent(int refreshIndex, boolean isOpen) {
        super(refreshIndex);
        this.isOpen = isOpen;
    }
}
