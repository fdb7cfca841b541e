package sheet;

import app.backup.BaseLoadingDialog;

/**
 * The create-pack sheet's view model; the sheet keeps its own state and needs only the loading
 * dialog.
 */
public class CreateStickerPackViewModel extends BaseLoadingDialog {
}
