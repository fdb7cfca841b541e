package app.cutout;

import app.imageedit.item.TextItem;

/**
 * Loads the selected text item into the editor: its text, its style and the size bar position
 * (progress = (size - 12) * 1.5, the inverse of updateTextSize).
 */
public final class ApplyTextItemTask implements Runnable {
    public final ImageTextFragment fragment;
    public final TextItem item;

    public ApplyTextItemTask(ImageTextFragment fragment, TextItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        fragment.editText.setText(item.style.getText());
        fragment.editText.applyItemAttributes(item.style);
        fragment.textSizeBar.setProgress((int) ((item.style.spacing - 12) * 1.5f));
        fragment.editText.setSelection(fragment.editText.length());
    }
}
