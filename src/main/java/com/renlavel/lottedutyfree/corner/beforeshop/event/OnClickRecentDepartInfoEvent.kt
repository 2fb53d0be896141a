/*
 * Event with no payload, marking a click on recent departure information.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event

class OnClickRecentDepartInfoEvent
