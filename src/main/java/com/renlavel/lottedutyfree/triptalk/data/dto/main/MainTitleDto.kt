/*
 * Holds a title and a subtitle, both mutable non-null strings.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.main

data class MainTitleDto(
    var title: String,
    var subTitle : String
)
