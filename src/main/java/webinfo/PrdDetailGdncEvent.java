package webinfo;

/**
 * The description page has a guidance part: its button is shown.
 */
public class PrdDetailGdncEvent {
}
