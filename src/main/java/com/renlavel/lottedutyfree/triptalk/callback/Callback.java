/*
 * Single-method callback delivering one untyped result that the receiver must cast.
 */
package com.renlavel.lottedutyfree.triptalk.callback;

public interface Callback {
  void onResult(Object o);
}
