/*
 * Event object holding one mutable DepartPlace; it extends BaseEvent.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event

import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace

import event.BaseEvent

class DepartSiteChangeEvent(
    var departPlace: DepartPlace

) : BaseEvent()
