/*
 * Carries the clicked Product as the payload of this event.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event

import com.renlavel.lottedutyfree.common.data.sub_data.Product

class BeforeShopPrdClickGAEvent(var prd: Product)
