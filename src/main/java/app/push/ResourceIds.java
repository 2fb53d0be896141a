/*
 * Collects R.string identifiers for the push service's application id, key, domain, sender,
 * project id and host, plus two permission dialog texts.
 */
package app.push;

public abstract class ResourceIds {
    /**
     * The six upns fields are not final, so they can be reassigned at runtime.
     */
    public static int upnsApplicationId = R.string.upns_application_id;
    public static int upnsApplicationKey = R.string.upns_application_key;
    public static int upnsApplicationDomain = R.string.upns_application_domain;
    public static int upnsApplicationSender = R.string.upns_application_sender;
    public static int upnsApplicationProjectId = R.string.upns_application_project_id;
    public static int upnsApplicationHost = R.string.upns_application_host;
    public static final int deniedDialogCloseText = R.string.deniedDialogCloseText;
    public static final int rationaleConfirmText = R.string.rationaleConfirmText;
}
