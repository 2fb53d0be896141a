package com.renlavel.lottedutyfree.main.pancommon

import kotlin.jvm.internal.Ref

/** Accepts only the first item equal to [target]; every later item is rejected. */
class FirstMatchPredicate(
  private val found: Ref.BooleanRef,
  private val target: String,
) {

  fun matches(item: String): Boolean {
    // found may be shared; once set, even later copies of target are rejected.
    if (found.element) return false
    if (item == target) {
      found.element = true
      return true
    }
    return false
  }
}
