/*
 * Function object that inflates a TripTalkMainBinding from the given LayoutInflater, usable
 * wherever a (LayoutInflater) -> binding lambda is expected.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.view.LayoutInflater
import ba.TripTalkMainBinding

internal object ActivityBindingInflater : (LayoutInflater) -> TripTalkMainBinding {
    override fun invoke(inflater: LayoutInflater): TripTalkMainBinding {
        return TripTalkMainBinding.inflate(inflater)
    }
}
