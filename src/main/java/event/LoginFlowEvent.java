package event;

/**
 * Posted when the option box sends the user to the login screen (a cart or buy action needs a
 * login).
 */
public class LoginFlowEvent {
}
