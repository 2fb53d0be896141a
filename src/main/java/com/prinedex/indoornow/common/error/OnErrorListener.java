/*
 * Callback contract that delivers a single integer error code.
 */
package com.prinedex.indoornow.common.error;

public interface OnErrorListener {
    public void onError(int errorcode);
}
