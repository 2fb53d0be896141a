/*
 * Callback invoked with one boolean, needLogin, when a response arrives.
 */
package com.renlavel.lottedutyfree.config.callback;

public interface ResponseListener {
    void onResponse(final boolean needLogin);
}
