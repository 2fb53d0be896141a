/*
 * Holds one item's id, price and quantity, all as strings.
 */
package com.renlavel.lottedutyfree.common.scriptservice

class ScriptCriteoItem(var id: String = "", var price: String = "", var quantity: String = "")
