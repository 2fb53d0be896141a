package events;

/**
 * Asks the detail screen to load its top detail info again.
 */
public class ReloadInfoAjaxEvent {
}
