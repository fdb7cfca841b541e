package editor.callbacks;

import app.backup.BaseLoadingDialog;

/**
 * Empty final subclass of BaseLoadingDialog that adds no members.
 */
public final class EditorBase extends BaseLoadingDialog {
}
