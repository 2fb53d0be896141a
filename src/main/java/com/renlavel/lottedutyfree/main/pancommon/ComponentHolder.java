/*
 * Callback that receives a PanCommonFragment to inject; BaseHiltFragment.injectOnce calls it.
 */
package com.renlavel.lottedutyfree.main.pancommon;

public interface ComponentHolder {
    void addInjection(PanCommonFragment fragment);
}
