/*
 * Stores each received attendant result in the view model's attendant value.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.benefit.data.AttendantDTO

class AttendantSuccessHandler(private val viewModel: PanViewModel) {

  fun handleSuccess(it: AttendantDTO) {
    viewModel.attendant.value = it
  }
}
