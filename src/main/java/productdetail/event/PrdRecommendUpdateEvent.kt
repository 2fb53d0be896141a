package productdetail.event

/**
 * Posted on the event bus when the recommended products of the product detail have changed; the
 * recommendation list redraws its sections. Marker event with no payload.
 */
class PrdRecommendUpdateEvent
