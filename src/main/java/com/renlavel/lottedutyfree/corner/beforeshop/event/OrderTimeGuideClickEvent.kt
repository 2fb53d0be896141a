/*
 * BaseEvent with no payload; its type alone marks the click.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event

import event.BaseEvent

class OrderTimeGuideClickEvent: BaseEvent()
