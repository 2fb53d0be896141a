package app.event;

import review2.ReviewEvent;

/**
 * Asks the detail screen to scroll to its review section.
 */
public class ShowReviewEvent extends ReviewEvent {
}
