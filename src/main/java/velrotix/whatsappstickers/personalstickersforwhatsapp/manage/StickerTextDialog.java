/*
 * Dialog for editing a sticker text of up to 128 characters, seeded with initialText, that reports
 * the confirmed value to a listener. The field is typed as the empty TextListener, but confirm
 * casts it to StickerManageActivity.TextInputListener to call onTextConfirmed, so any listener
 * given must be that type. onCreateView sets fonts, the counter and the button state.
 * onViewCreated always registers a layout listener that raises the keyboard, and onDismiss removes
 * it and hides the keyboard.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import zaltavik.ui.FontManager;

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

public class StickerTextDialog extends BaseDialogFragment {
    public AppCompatEditText textInput;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Set once the keyboard has been shown, so the following layout pass removes the listener.
     */
    public boolean focusRequested = false;
    public TextListener listener;
    /**
     * Put into the field with the cursor at its end when the view is created.
     */
    public String initialText;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558600, viewGroup);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before the content is
        // set.
        getDialog().requestWindowFeature(1);
        TextView word = (TextView) inflate.findViewById(2131362901);
        TextView head = (TextView) inflate.findViewById(2131362968);
        TextView confirm = (TextView) inflate.findViewById(2131362922);
        TextView cancel = (TextView) inflate.findViewById(2131362913);
        getActivity();
        FontManager.applyFont(word, "Montserrat-Light.otf");
        getActivity();
        FontManager.applyFont(head, "Montserrat-Bold-3.otf");
        getActivity();
        FontManager.applyFont(confirm, "Montserrat-Regular.ttf");
        getActivity();
        FontManager.applyFont(cancel, "Montserrat-Regular.ttf");
        this.textInput = (AppCompatEditText) inflate.findViewById(2131362148);
        getActivity();
        FontManager.applyFont(this.textInput, "Montserrat-Regular.ttf");
        // An initial text of 128 or more shows the warning colour from the start.
        if (this.initialText != null && this.initialText.length() >= 128) {
            word.setTextColor(this.getResources().getColor(2131099819));
        } else {
            word.setTextColor(this.getResources().getColor(2131099700));
        }
        String str = this.initialText;
        if (str == null) {
            word.setText(this.getString(2131951865, String.valueOf(0)));
        } else {
            this.textInput.setText(str);
            // The cursor goes after the last character, so typing appends.
            this.textInput.setSelection(this.initialText.length());
            // The counter starts at the seeded length; for example, "Hi" shows 2.
            word.setText(this.getString(2131951865, String.valueOf(this.initialText.length())));
        }
        // Added after setText, so seeding the field does not fire the watcher.
        this.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                // Runs only on edits; the state for an empty field on open is set below.
                if (TextUtils.isEmpty(charSequence)) {
                    confirm.setAlpha(0.3f);
                    confirm.setClickable(false);
                    word.setTextColor(StickerTextDialog.this.getResources().getColor(2131099700));
                    word.setText(StickerTextDialog.this.getString(2131951865, "0"));
                    return;
                }
                confirm.setAlpha(1.0f);
                confirm.setClickable(true);
                word.setText(StickerTextDialog.this.getString(2131951865, String.valueOf(charSequence.length())));
                // Past 128 the counter keeps counting in the warning colour, while confirm keeps
                // only the first 128 characters.
                if (charSequence.length() >= 128) {
                    word.setTextColor(StickerTextDialog.this.getResources().getColor(2131099819));
                } else {
                    word.setTextColor(StickerTextDialog.this.getResources().getColor(2131099700));
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StickerTextDialog.this.listener != null && StickerTextDialog.this.textInput.getText() != null) {
                    // The cast throws ClassCastException if the listener is any other TextListener
                    // implementation.
                    if (StickerTextDialog.this.textInput.getText().toString().length() > 128) {
                        ((StickerManageActivity.TextInputListener) StickerTextDialog.this.listener).onTextConfirmed(
                                StickerTextDialog.this.textInput.getText().toString().substring(
                                        0, 128));
                    } else {
                        ((StickerManageActivity.TextInputListener) StickerTextDialog.this.listener).onTextConfirmed(
                                StickerTextDialog.this.textInput.getText().toString());
                    }
                }
                StickerTextDialog.this.dismiss();
            }
        });
        // Uses the same 0.3 alpha and unclickable state the watcher applies to empty text.
        if (TextUtils.isEmpty(this.textInput.getText())) {
            confirm.setAlpha(0.3f);
            confirm.setClickable(false);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StickerTextDialog.this.listener != null) {
                    // Cancel reports nothing to the listener; it only closes the dialog.
                    StickerTextDialog.this.listener.getClass();
                }
                StickerTextDialog.this.dismiss();
            }
        });
        // Unlike StickerHintDialog, this dialog can be closed by back press or an outside touch.
        setCancelable(true);
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Unregisters the layout listener in case no second layout pass has removed it yet.
        if (!(this.textInput == null || this.layoutListener == null)) {
            this.textInput.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        // Hides the keyboard on every dismissal, whether through a button, back press or an
        // outside touch.
        KeyboardUtils.hideKeyboard(this.textInput);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // There is no first-run guide check here; the keyboard step runs whenever the field
        // exists.
        if (this.textInput != null) {
            this.textInput.setFocusable(true);
            this.textInput.setFocusableInTouchMode(true);
            this.textInput.getViewTreeObserver().addOnGlobalLayoutListener(
                    this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // On the first pass the keyboard is shown and the flag set. On the
                            // next pass the listener unregisters itself and, with the field still
                            // focusable, shows the keyboard again.
                            if (StickerTextDialog.this.focusRequested) {
                                StickerTextDialog.this.textInput.getViewTreeObserver().removeOnGlobalLayoutListener(
                                        StickerTextDialog.this.layoutListener);
                            }
                            if (StickerTextDialog.this.textInput.isFocusable()) {
                                KeyboardUtils.showKeyboard(StickerTextDialog.this.textInput);
                                StickerTextDialog.this.focusRequested = true;
                            }
                        }
                    });
        }
    }

    /**
     * Declares no methods; the confirm handler reaches onTextConfirmed only through its cast.
     */
    public interface TextListener {
    }
}
