/*
 * Carries one click event's data: a type that defaults to the companion's constant, an untyped
 * item, product data and a loading flag.
 */
package app.display.click

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem

data class ClickItem(
  var type: String? = CLICK_EVENT_TYPE,
  var item: Any? = null,
  var arData: DispConrContPrdInfoItem? = null,
  var isLoading: Boolean = false,
) {

  companion object {
    private val CLICK_EVENT_TYPE = "clickEvent"
    fun getClickEventType() = CLICK_EVENT_TYPE
  }
}
