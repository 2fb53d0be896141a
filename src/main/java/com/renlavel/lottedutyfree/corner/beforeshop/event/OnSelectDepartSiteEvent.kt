/*
 * Holds two read-only strings and, unlike the other events here, extends no BaseEvent.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event

class OnSelectDepartSiteEvent(
        val paramDepartCode: String,
        val paramDepartDate: String
)
