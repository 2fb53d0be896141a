/*
 * Holds one DefaultPushService, created at class initialization, as the shared BaseService.
 */
package app.util2;

import app.impl.DefaultPushService;

public abstract class ServiceHolder {
    public static final BaseService service = new DefaultPushService();
}
