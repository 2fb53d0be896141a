/*
 * Carries margins and a message for an empty-state view, all with defaults.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.common

data class EmptyViewDto(var topMargin: Int = 0,
                        var bottomMargin: Int = 0,
                        var message: String = ""
)
