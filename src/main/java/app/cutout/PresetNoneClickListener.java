package app.cutout;

import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import app.image.DisplayUtils;
import app.image.ImageUtils;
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
    public final TextDiversityBgFragment fragment;

    public PresetNoneClickListener(TextDiversityBgFragment f) {
        this.fragment = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditorFragment editorFragment;
        TextDiversityBgFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "");
        Analytics.logEvent(fragment.getAppActivity(), EventName.Text_PresetClick, "None");
        if ((editorFragment = fragment.textStyleFragment) != null) {
            ViewUtils.setVisibleOrGone(((FragmentTextLayoutBinding) editorFragment.binding).proLayout, false);
        }
        StyleEditText styleEditText2 = fragment.textEditor;
        if (styleEditText2 == null || !styleEditText2.hasPreset()) {
            return;
        }
        // Every style value that still equals the applied preset's value is reset to its default
        if (styleEditText2 != null && styleEditText2.presetBean != null) {
            styleEditText2.setCursorVisible(true);
            ImageUtils.release(styleEditText2.bgLayer);
            ImageUtils.release(styleEditText2.maskLayer);
            ImageUtils.release(styleEditText2.textureLayer);
            styleEditText2.layerIndex = 0;
            TextStyle textStyle = styleEditText2.textStyle;
            ImageUtils.release(textStyle.bgLayer);
            ImageUtils.release(textStyle.maskLayer);
            textStyle.bgLayer = null;
            textStyle.maskLayer = null;
            textStyle.textModel = null;
            if (styleEditText2.presetBean.fontName.equals(textStyle.fontName)) {
                textStyle.fontName = "Poppins-Medium.ttf";
                styleEditText2.setTypeface(FontManager.getTypeface(styleEditText2.context, textStyle.fontName));
            }
            double d = styleEditText2.presetBean.shadowAlpha;
            if (d != 1.0d && d == ((double) textStyle.shadowAlpha)) {
                styleEditText2.setShadowAlpha(1.0f);
            }
            int i = styleEditText2.presetBean.shadowDegree;
            if (i != 50 && i == textStyle.shadowDegree) {
                styleEditText2.setShadowAlphaDegree(50);
            }
            int i2 = styleEditText2.presetBean.shadowOffsetX;
            if (i2 != 10 && i2 == textStyle.shadowOffsetX) {
                styleEditText2.setShadowOffsetX(10);
            }
            int i3 = styleEditText2.presetBean.shadowOffsetY;
            if (i3 != 10 && i3 == textStyle.shadowOffsetY) {
                styleEditText2.setShadowOffsetY(10);
            }
            if (!TextUtils.isEmpty(styleEditText2.presetBean.shadowColor) && Color.parseColor(styleEditText2.presetBean.shadowColor) == textStyle.shadowColor) {
                styleEditText2.setShadowColor(null);
            }
            int i4 = styleEditText2.presetBean.letterSpacing;
            if (i4 != 0 && i4 == textStyle.getLetterSpacingProgress()) {
                styleEditText2.setLetterSpacingProgress(0);
            }
            int i5 = styleEditText2.presetBean.lineSpacing;
            if (i5 != 0 && i5 == textStyle.getLineSpacingProgress()) {
                styleEditText2.setLineSpacingProgress(0);
            }
            styleEditText2.presetBean.getClass();
            int lineColor = DisplayUtils.parseColor(StickerApplication.getAppContext(), styleEditText2.presetBean.lineColor);
            if (lineColor == textStyle.lineColor) {
                textStyle.lineColor = 0;
            }
            if (styleEditText2.presetBean.isBold == textStyle.bold) {
                styleEditText2.setTextBold(false);
            }
            if (styleEditText2.presetBean.isItalic == textStyle.italic) {
                styleEditText2.setTextItalic(false);
            }
            if (styleEditText2.presetBean.isUnderline == textStyle.underline) {
                styleEditText2.setTextUnderline(false);
            }
            if (styleEditText2.presetBean.isMiddleLine == textStyle.middleLine) {
                styleEditText2.setTextMiddleLine(false);
            }
            styleEditText2.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
            if (!TextUtils.isEmpty(styleEditText2.presetBean.borderColor) && Color.parseColor(styleEditText2.presetBean.borderColor) == textStyle.borderColor) {
                styleEditText2.setBorderColor(null);
            }
            int i6 = styleEditText2.presetBean.borderWidthProgress;
            if (i6 != 0 && i6 == textStyle.borderProgress) {
                styleEditText2.setBorderProgress(0);
            }
            int i7 = styleEditText2.presetBean.textAlpha;
            if (i7 != 1 && i7 == textStyle.textAlpha) {
                styleEditText2.setTextAlpha(1.0f);
            }
            styleEditText2.setTextSize(24.0f);
            styleEditText2.updateTextLayout();
            if (!TextUtils.isEmpty(styleEditText2.presetBean.textColor)) {
                int parseColor2 = Color.parseColor(styleEditText2.presetBean.textColor);
                if (parseColor2 == textStyle.textColor) {
                    textStyle.applyTextColor(Color.parseColor(""));
                }
            }
            if ((!styleEditText2.presetBean.textColors.isEmpty() || !TextUtils.isEmpty(styleEditText2.presetBean.findShaderPath())) && styleEditText2.textShader != null) {
                styleEditText2.textShader = null;
                styleEditText2.setTextColor(textStyle.textColor);
            }
            CharSequence text = styleEditText2.getText();
            Objects.requireNonNull(text);
            if (text.length() == 0 || styleEditText2.presetText.equals(styleEditText2.getText().toString())) {
                styleEditText2.presetText = "";
                styleEditText2.setText("");
            }
            styleEditText2.bgLayer = null;
            styleEditText2.textureLayer = null;
            styleEditText2.presetBean = null;
            styleEditText2.presetGroup = null;
            styleEditText2.presetSection = null;
        }
        fragment.currentPage = -1;
        fragment.selectedTypeId = "";
        ArrayList arrayList = fragment.pages;
        int size = arrayList.size();
        for (int i8 = 0; i8 < size; i8++) {
            StylePresetFragment stylePresetFragment = (StylePresetFragment) arrayList.get(i8);
            if (!(i8 == fragment.currentPage || stylePresetFragment.selectedPosition < 0)) {
                stylePresetFragment.selectedPosition = -1;
                stylePresetFragment.selectedItem = null;
                stylePresetFragment.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
