/*
 * Declares no members at all and relies on the implicit default constructor.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class ReloadDetailInfoAjax {
}
