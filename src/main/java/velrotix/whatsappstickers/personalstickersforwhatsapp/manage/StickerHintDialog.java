/*
 * Dialog that collects a text of up to 128 characters, shows a live length counter, and reports
 * through HintListener. onCreateView wires fonts, the counter and the buttons. onViewCreated adds
 * a layout listener that raises the keyboard unless a first-run guide check says otherwise.
 * onDismiss notifies the listener, removes that layout listener and hides the keyboard.
 * initialHint becomes the field's hint, not its text, so it never counts toward the length.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import zaltavik.ui.FontManager;

import app.settings.AppPrefs;

import app.ui.panel.KeyboardUtils;

import base.BaseDialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class StickerHintDialog extends BaseDialogFragment {
    public AppCompatEditText textInput;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Set once the keyboard has been shown; the following layout pass uses it to unregister the
     * listener.
     */
    public boolean focusRequested = false;
    public HintListener listener;
    /**
     * Must be assigned before the view is created, or the hint is not shown.
     */
    public String initialHint;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // inflate with a non-null root attaches the inflated view to that container.
        View inflate = layoutInflater.inflate(2131558600, viewGroup);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before the dialog's
        // content is set.
        getDialog().requestWindowFeature(1);
        TextView word = inflate.findViewById(2131362901);
        TextView head = inflate.findViewById(2131362968);
        head.setText(2131951864);
        TextView confirm = inflate.findViewById(2131362922);
        TextView cancel = inflate.findViewById(2131362913);
        getActivity();
        FontManager.applyFont(word, "Montserrat-Light.otf");
        getActivity();
        FontManager.applyFont(head, "Montserrat-Bold-3.otf");
        getActivity();
        FontManager.applyFont(confirm, "Montserrat-Regular.ttf");
        getActivity();
        FontManager.applyFont(cancel, "Montserrat-Regular.ttf");
        this.textInput = inflate.findViewById(2131362148);
        getActivity();
        FontManager.applyFont(this.textInput, "Montserrat-Regular.ttf");
        // The counter turns to the warning colour at 128 characters or more.
        if (this.textInput.getText().toString().length() >= 128) {
            word.setTextColor(this.getResources().getColor(2131099819));
        } else {
            word.setTextColor(this.getResources().getColor(2131099700));
        }
        String str = this.initialHint;
        // The counter reports the field's text length; the hint itself is not counted.
        if (str == null) {
            word.setText(this.getString(2131951865, String.valueOf(0)));
        } else {
            this.textInput.setHint(str);
            word.setText(this.getString(2131951865, String.valueOf(this.textInput.getText().length())));
        }
        this.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                // Empty text dims and disables confirm and resets the counter. Confirm is not
                // disabled before the first edit.
                if (TextUtils.isEmpty(charSequence)) {
                    confirm.setAlpha(0.3f);
                    confirm.setClickable(false);
                    word.setText(StickerHintDialog.this.getString(2131951865, "0"));
                    word.setTextColor(StickerHintDialog.this.getResources().getColor(2131099700));
                    return;
                }
                confirm.setAlpha(1.0f);
                confirm.setClickable(true);
                word.setText(StickerHintDialog.this.getString(2131951865, String.valueOf(charSequence.length())));
                if (charSequence.length() >= 128) {
                    word.setTextColor(StickerHintDialog.this.getResources().getColor(2131099819));
                } else {
                    word.setTextColor(StickerHintDialog.this.getResources().getColor(2131099700));
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StickerHintDialog.this.listener != null &&
                        StickerHintDialog.this.textInput.getText() != null) {
                    // Longer input is cut: 130 characters give the first 128, while exactly 128
                    // passes unchanged.
                    if (StickerHintDialog.this.textInput.getText().toString().length() > 128) {
                        StickerHintDialog.this.listener.onConfirm(
                                StickerHintDialog.this.textInput.getText().toString().substring(
                                        0, 128));
                    } else {
                        StickerHintDialog.this.listener.onConfirm(
                                StickerHintDialog.this.textInput.getText().toString());
                    }
                }
                // Dismisses even without a listener, so confirm then just closes the dialog.
                StickerHintDialog.this.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StickerHintDialog.this.listener != null) {
                    StickerHintDialog.this.listener.onCancel();
                }
                StickerHintDialog.this.dismiss();
            }
        });
        // Back press and outside touch cannot close it; only the two buttons do.
        setCancelable(false);
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.listener != null) {
            // Runs on every dismissal, so after onConfirm or onCancel the listener also gets
            // onDismiss.
            this.listener.onDismiss();
        }
        // Both are null when the keyboard step in onViewCreated was skipped.
        if (!(this.textInput == null || this.layoutListener == null)) {
            this.textInput.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this.layoutListener);
        }
        KeyboardUtils.hideKeyboard(this.textInput);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The keyboard is raised automatically only when AppPrefs.isFirstGuide(6) returns false.
        if (!AppPrefs.isFirstGuide(6)) {
            if (this.textInput != null) {
                this.textInput.setFocusable(true);
                this.textInput.setFocusableInTouchMode(true);
                this.textInput.getViewTreeObserver().addOnGlobalLayoutListener(
                        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // On the first pass the flag is false, so the keyboard is shown
                                // and the flag set. On the next pass the listener removes itself,
                                // and because the field is still focusable the keyboard is shown
                                // once more.
                                if (StickerHintDialog.this.focusRequested) {
                                    StickerHintDialog.this.textInput.getViewTreeObserver().removeOnGlobalLayoutListener(
                                            StickerHintDialog.this.layoutListener);
                                }
                                if (StickerHintDialog.this.textInput.isFocusable()) {
                                    KeyboardUtils.showKeyboard(StickerHintDialog.this.textInput);
                                    StickerHintDialog.this.focusRequested = true;
                                }
                            }
                        });
            }
        }
    }

    /**
     * Callbacks from the dialog; onDismiss follows whichever of onConfirm or onCancel a button
     * triggered.
     */
    public interface HintListener {
        void onCancel();

        void onConfirm(String str);

        void onDismiss();
    }
}
