package com.renlavel.lottedutyfree.web.link;

/**
 * EventBus event asking a screen to refresh its echo session (the native login-session check it
 * sends to the server); it carries no data.
 */
public class EchoSessionEvent {
}
