/*
 * Request body holding a single display shop number, empty by default.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

data class MainDealDispShopNoApiBody(var dispShopNo : String = "")
