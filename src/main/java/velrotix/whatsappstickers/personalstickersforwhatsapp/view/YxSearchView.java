/*
 * A search bar that inflates its layout into itself, keeps the generated binding, and wires the
 * edit field's focus, text-change and editor-action listeners and the clear icon's click listener,
 * each constructed with this view. Callers plug in behavior through public function fields.
 * editChange and focusChange default to no-op functions, while queryChange, clearEnabled and
 * textChange stay null until assigned. getText reads the trimmed field contents, setQuery fills
 * the field from code, and clearSearch and hideKeyboard dismiss the soft keyboard.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.search.ClearButtonWatcher;
import app.search.NoOpBooleanFunction1;
import app.search.NoOpFunction0;
import app.search.SearchClickListener;
import app.search.SearchEditorActionListener;
import app.search.SearchFocusListener;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ViewSearchLayoutBinding;

public final class YxSearchView extends ConstraintLayout {
    public static final int DEFAULT_STYLE = 0;
    public final ViewSearchLayoutBinding binding;
    public Function1<? super String, Unit> queryChange;
    /**
     * When this is null or returns false, clearSearch keeps the text.
     */
    public Function0<Boolean> clearEnabled;
    /** Told the text after each edit. */
    public Function1<? super String, Unit> textChange;
    /**
     * setQuery assigns this after writing the same text into the field.
     */
    public String query = "";
    public Function0<Unit> editChange = NoOpFunction0.INSTANCE;
    public Function1<? super Boolean, Unit> focusChange = NoOpBooleanFunction1.INSTANCE;

    public static void hideSoftInput(AppCompatEditText appCompatEditText) {
        // If the service isn't an InputMethodManager, nothing happens; flag 0 asks for no extra
        // hide options.
        Object systemService = appCompatEditText.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(appCompatEditText.getWindowToken(), 0);
        }
    }

    public final Function0<Unit> getEditChange() {
        return this.editChange;
    }

    public final Function1<Boolean, Unit> getFocusChange() {
        return (Function1<Boolean, Unit>) this.focusChange;
    }

    /**
     * Example: a field holding "  cats " yields "cats", and a null Editable yields an empty
     * string.
     */
    public final String getText() {
        Editable text = this.binding.etSearch.getText();
        String raw = text != null ? text.toString() : null;
        String trimmed = raw != null ? kotlin.text.StringsKt.trim((CharSequence) raw).toString() : null;
        return trimmed == null ? "" : trimmed;
    }

    // Clears the text when allowed, drops focus and hides the keyboard
    public final void clearSearch() {
        Function0<Boolean> clearCheck = this.clearEnabled;
        ViewSearchLayoutBinding viewBinding = this.binding;
        // Focus is dropped and the keyboard hidden even when clearing is not allowed.
        if (clearCheck != null && clearCheck.invoke().booleanValue()) {
            viewBinding.etSearch.setText("");
        }
        viewBinding.etSearch.clearFocus();
        AppCompatEditText etSearch = viewBinding.etSearch;
        Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
        hideSoftInput(etSearch);
    }

    public final void hideKeyboard() {
        AppCompatEditText etSearch = this.binding.etSearch;
        Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
        hideSoftInput(etSearch);
    }

    public final void setEditChange(Function0<Unit> editChange) {
        Intrinsics.checkNotNullParameter(editChange, "<set-?>");
        this.editChange = editChange;
    }

    public final void setTextChange(Function1<? super String, Unit> textChange) {
        this.textChange = textChange;
    }

    public final void setFocusChange(Function1<? super Boolean, Unit> focusChange) {
        Intrinsics.checkNotNullParameter(focusChange, "<set-?>");
        this.focusChange = focusChange;
    }

    public final void setQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        ViewSearchLayoutBinding viewBinding = this.binding;
        // Focus is cleared before the text is replaced, and the selection call then puts the caret
        // after the last character of the new text.
        viewBinding.etSearch.clearFocus();
        viewBinding.etSearch.setText(query);
        viewBinding.etSearch.setSelection(query.length());
        this.query = query;
    }

    public YxSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot set to true, the inflated views become children of this layout.
        ViewSearchLayoutBinding inflated = ViewSearchLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // Every listener is given this view, so it can reach the public callback fields and the
        // binding.
        inflated.etSearch.setOnFocusChangeListener(new SearchFocusListener(this));
        TextView etSearch = inflated.etSearch;
        Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
        etSearch.addTextChangedListener(new ClearButtonWatcher(this));
        inflated.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        inflated.ivClear.setOnClickListener(new SearchClickListener(this));
    }
}
