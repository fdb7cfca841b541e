package app.backup;

/**
 * Adds nothing to BaseLoadingDialog and inherits its single loading dialog as is.
 */
public final class RestoreLoadingDialog extends BaseLoadingDialog {
}
