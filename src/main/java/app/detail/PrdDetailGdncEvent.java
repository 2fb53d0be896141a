package app.detail;

/**
 * The description page has a guidance part: its button is shown.
 */
public class PrdDetailGdncEvent {
}
