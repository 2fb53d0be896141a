package dialog2;

/**
 * Told when the update page dialog ({@link WebViewDialog}) closes, by any of its close paths.
 */
public interface UpdateDialogListener {
    void onClose();
}
