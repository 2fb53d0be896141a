/*
 * Numeric codes that mark an event as online (0) or offline (1).
 */
@file:JvmName("BenefitEventListKt")

package com.renlavel.lottedutyfree.main.benefit.data

const val EVENT_OFFLINE = 1
const val EVENT_ONLINE = 0
