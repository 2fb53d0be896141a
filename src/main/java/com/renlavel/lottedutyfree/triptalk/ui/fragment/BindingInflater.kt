/*
 * Hands the base fragment a function that inflates the record screen's view binding, passing the
 * inflater, parent and attach flag through unchanged.
 */
package com.renlavel.lottedutyfree.triptalk.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.FragmentTriptalkRecordBinding

internal object BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTriptalkRecordBinding
{
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTriptalkRecordBinding
  {
    return FragmentTriptalkRecordBinding.inflate(inflater, parent, attachToParent)
  }
}
