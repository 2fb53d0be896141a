package appevent

/**
 * The member logged in ([isLogin] true) or out.
 */
class LoginChangeEvent(val isLogin: Boolean)
