/*
 * Click handler for the "None" preset button on the text preset page. It logs the click and hides
 * the editor's pro layout. It then strips the applied preset from the StyleEditText, resetting
 * every style value that still matches the preset. Last, it clears the selection on every preset
 * list page, so no list still shows a chosen preset.
 */
package app.cutout;

import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import app.image.DisplayUtils;
import app.image.ImageUtils;
import app.drawing.TextItemBean;
import app.imageedit.item.TextStyle;

import zaltavik.ui.FontManager;
import zaltavik.ui.ViewUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextLayoutBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class PresetNoneClickListener implements View.OnClickListener {
    /**
     * Host page whose editor, pages and selection state the click changes.
     */
    public final TextDiversityBgFragment fragment;

    public PresetNoneClickListener(TextDiversityBgFragment f) {
        this.fragment = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageTextFragment editorFragment;
        TextDiversityBgFragment fragment = this.fragment;
        // Fails fast when the host is null, before any analytics or view work.
        Intrinsics.checkNotNullParameter(fragment, "");
        Analytics.logEvent(fragment.getAppActivity(), EventName.Text_PresetClick, "None");
        // The editor fragment may be absent if it was not found when the view was created; the pro
        // layout is then left alone.
        if ((editorFragment = fragment.textStyleFragment) != null) {
            ViewUtils.setVisibleOrGone(((FragmentTextLayoutBinding) editorFragment.binding).proLayout, false);
        }
        StyleEditText styleEditText2 = fragment.textEditor;
        // The applied preset is the style's text model; without one there is nothing to undo.
        if (styleEditText2 == null || styleEditText2.getItemAttributes().textModel == null) {
            return;
        }
        // Every style value that still equals the applied preset's value is reset to its default
        TextItemBean preset = styleEditText2.getItemAttributes().textModel;
        styleEditText2.setCursorVisible(true);
        TextStyle textStyle = styleEditText2.getItemAttributes();
        // Both preset bitmaps are recycled before the references are dropped, so their native
        // memory is freed now rather than on garbage collection.
        ImageUtils.recycleBitmap(textStyle.normalBitmap);
        ImageUtils.recycleBitmap(textStyle.selectedBitmap);
        textStyle.normalBitmap = null;
        textStyle.selectedBitmap = null;
        // Clearing the model here means a second click returns early at the null check above.
        textStyle.textModel = null;
        // The pattern below skips values equal to the default and resets only values the user has
        // not changed. For example, with preset shadowOffsetX 20 and current 20, it resets to 10.
        // With current 15, the user's edit is kept.
        if (preset.fontName.equals(textStyle.fontName)) {
            textStyle.fontName = "Poppins-Medium.ttf";
            styleEditText2.setTypeface(FontManager.getTypeface(styleEditText2.getContext(), textStyle.fontName));
        }
        double d = preset.shadowAlpha;
        // The preset's shadow alpha is compared against lineScale, which is the field where the
        // style holds that value.
        if (d != 1.0d && d == ((double) textStyle.lineScale)) {
            styleEditText2.setShadowAlpha(1.0f);
        }
        int i = preset.shadowDegree;
        if (i != 50 && i == textStyle.opacity) {
            styleEditText2.setShadowAlphaDegree(50);
        }
        int i2 = preset.shadowOffsetX;
        if (i2 != 10 && i2 == textStyle.shadowOffsetX) {
            styleEditText2.setShadowOffsetX(10);
        }
        int i3 = preset.shadowOffsetY;
        if (i3 != 10 && i3 == textStyle.shadowOffsetY) {
            styleEditText2.setShadowOffsetY(10);
        }
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad preset
        // colour stops the reset here.
        if (!TextUtils.isEmpty(preset.shadowColor) && Color.parseColor(preset.shadowColor) == textStyle.strokeColor) {
            styleEditText2.setShadowColor(null);
        }
        int i4 = preset.letterSpacing;
        if (i4 != 0 && i4 == textStyle.shadowRadiusRaw) {
            styleEditText2.setLetterSpacingProgress(0);
        }
        int i5 = preset.lineSpacing;
        if (i5 != 0 && i5 == textStyle.strokeWidthRaw) {
            styleEditText2.setLineSpacingProgress(0);
        }
        // The boolean flags have no default check: when both sides are false, the setter is called
        // with false and changes nothing.
        if (preset.isBold == textStyle.bold) {
            styleEditText2.setTextBold(false);
        }
        if (preset.isItalic == textStyle.italic) {
            styleEditText2.setTextItalic(false);
        }
        if (preset.isUnderline == textStyle.underline) {
            styleEditText2.setTextUnderline(false);
        }
        if (preset.isMiddleLine == textStyle.shadowEnabled) {
            styleEditText2.setTextMiddleLine(false);
        }
        // Alignment and text size are reset to fixed values whether or not the preset set them.
        styleEditText2.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
        // StyleEditText keeps the border colour in textSize (see setBorderColor).
        if (!TextUtils.isEmpty(preset.borderColor) && Color.parseColor(preset.borderColor) == textStyle.textSize) {
            styleEditText2.setBorderColor(null);
        }
        int i6 = preset.borderWidthProgress;
        if (i6 != 0 && i6 == textStyle.outlineWidth) {
            styleEditText2.setBorderProgress(0);
        }
        int i7 = preset.textAlpha;
        if (i7 != 1 && i7 == textStyle.letterScale) {
            styleEditText2.setTextAlpha(1.0f);
        }
        styleEditText2.setTextSize(24.0f);
        // The layout is rebuilt after the size change and before the colour and shader steps
        // below.
        styleEditText2.updateTextLayout();
        // StyleEditText keeps the text colour in backgroundColor (see TextStyle.setColor).
        if (!TextUtils.isEmpty(preset.textColor)) {
            int parseColor2 = Color.parseColor(preset.textColor);
            if (parseColor2 == textStyle.backgroundColor) {
                textStyle.setColor(Color.WHITE);
            }
        }
        // A gradient or shader preset leaves a shader on the paint that would hide a plain colour.
        // The shader is dropped, and the stored colour in backgroundColor is applied again.
        if ((!preset.textColors.isEmpty() || !TextUtils.isEmpty(preset.findShaderPath())) && styleEditText2.getPaint().getShader() != null) {
            styleEditText2.getPaint().setShader(null);
            styleEditText2.setTextColor(textStyle.backgroundColor);
        }
        CharSequence text = styleEditText2.getText();
        Objects.requireNonNull(text);
        // The preset's own sample text is cleared with it.
        if (text.length() == 0 || preset.text.equals(styleEditText2.getText().toString())) {
            styleEditText2.setText("");
        }
        // With currentPage at -1, the page check in the loop below never matches. Every page with
        // a selection (position 0 or more) is therefore cleared and redrawn. For example, a page
        // at position 4 goes to -1 with a null item.
        fragment.currentPage = -1;
        fragment.selectedTypeId = "";
        ArrayList arrayList = fragment.pages;
        int size = arrayList.size();
        for (int i8 = 0; i8 < size; i8++) {
            TextDiversityBgListFragment stylePresetFragment = (TextDiversityBgListFragment) arrayList.get(i8);
            if (!(i8 == fragment.currentPage || stylePresetFragment.selectedPosition < 0)) {
                stylePresetFragment.selectedPosition = -1;
                stylePresetFragment.selectedItem = null;
                stylePresetFragment.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
