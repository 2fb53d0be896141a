/*
 * Item of view type 100 and span 6 holding an optional title and desc.
 */
package com.renlavel.lottedutyfree.corner.common.model

class TitleDescItem(
    @JvmField var title: String? = null,
    @JvmField var desc: String? = null
) : TwoSpanCountItem(100)
