/*
 * Footer item with view type 199 and a span count of 6.
 */
package com.renlavel.lottedutyfree.corner.common.model

class FooterItem : TwoSpanCountItem(199)
