package app.analytics2;

/**
 * Analytics events logged by name. The click events themselves are AnalyticsEvent2; they are all logged
 * under the EVENT_CLICK group name. The screen views (ViewScreen), the e-commerce events and the search keyword
 * (sent with search_term) use the standard analytics event names; the passport scan tries use their own. eventAction and eventValue are the same name, as the callers log them
 * in its place.
 */
public enum AnalyticsEvent {
    EVENT_CLICK("click"),
    EVENT_ADD_TO_WISHLIST("add_to_wishlist"),
    EVENT_ADD_TO_CART("add_to_cart"),
    EVENT_BEGIN_CHECKOUT("begin_checkout"),
    EVENT_VIEW_ITEM("screen_view"),
    EVENT_PRODUCT_VIEW_ITEM("view_item"),
    EVENT_SEARCH_KEYWORD("search"),
    EVENT_NFC_TRY("nfc_try"),
    EVENT_OCR_TRY("ocr_try");

    private final String eventName;

    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventAction() {
        return eventName;
    }

    public String getEventValue() {
        return eventName;
    }
}
