package detailevent;

/**
 * Sent when an alcohol reservation needs a login first; the detail screen resumes the
 * reservation once the login is done.
 */
public class ReserveEbtqLoginEvent {
}
