package event

/**
 * Posted when the app itself must log in (auto login found no web session).
 */
class AppLoginEvent(val isLoginNeeded: Boolean)
