package app.listener;

/**
 * A detail row that depends on the selected option. The adapter calls onOptionChanged on each
 * recorded row before it rebinds every row with the "refresh" payload.
 */
public interface OptionChangeListener {
    void onOptionChanged();
}
