package app.contract;

import androidx.appcompat.app.AppCompatActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;

/** What the cut-out presenter asks of its screen. */
public interface ImageCutoutView {
    /** Dims the screen behind the loading overlay. */
    void showLoading();

    void hideLoading();

    CutoutEditorView getCutoutEditorView();

    AppCompatActivity getHostActivity();

    /** Highlights the tool button with this id. */
    void updateToolIcon(int resId);
}
