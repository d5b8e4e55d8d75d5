package dislike.dialog;

/**
 * Marker type for the dialog's page slots. It declares no methods.
 */
public interface DislikePage {}
