/*
 * Builds the text style panel of the image text editor. Five tab buttons swap child panels for
 * text color, outline, background, shadow and alignment, and a horizontal list of fixed presets
 * applies a chosen TextStyle to the parent's StyleEditText. onViewCreated first runs two signature
 * window checks that call haltJvm on a mismatch, then wires the views, reads the edit text from an
 * ImageTextFragment parent, builds the presets and opens the text color panel. selectedStyle
 * together with the child fragment manager decides whether a tab tap replaces the open panel.
 */
package app.cutout;

import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.FragmentUtils;
import zaltavik.ui.ViewUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import app.image.DisplayUtils;
import app.image.RecyclerClickHelper;
import app.image.RecyclerClickHelper.OnItemClickListener;
import app.imageedit.item.TextStyle;
import integrity.SignatureVerifier;
import app.model.StickerItem;
import app.sticker.BasePanelPresenter;
import app.sticker.ui.ListItemAdapter;
import toast.ToastUtils;
import app.util.ActivityUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextStyleLayoutBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public class TextStyleFragment extends BaseRatingFragment<FragmentTextStyleLayoutBinding, BasePresenter>
        implements View.OnClickListener {
    public RecyclerView recyclerView;
    /**
     * These are the five tab buttons; their ids are matched in onClick and they are collected into
     * buttons for highlighting.
     */
    public FontTextView textColorButton, outlineButton, backgroundButton, shadowButton, alignButton;
    /**
     * Filled only after the parent edit text check passes; while it is empty, selectButton
     * highlights nothing.
     */
    public final ArrayList<View> buttons = new ArrayList<>();
    /**
     * Taken from the ImageTextFragment parent; it stays null if the parent is of another type.
     */
    public StyleEditText styleEditText;

    /**
     * The values are 1 text color, 2 outline, 3 background, 4 shadow and 5 align; it starts at 0,
     * so the first tab tap always creates a panel.
     */
    public int selectedStyle;
    public ListItemAdapter adapter;
    /**
     * Shared with the adapter, so itemListener can index it with an adapter position.
     */
    public ArrayList items;

    @Override
    public final BasePresenter createPresenter() {
        return new BasePanelPresenter();
    }

    /**
     * Marks only the button whose id equals the given button's id as selected and clears all the
     * others, so exactly one tab looks active.
     */
    public final void selectButton(FontTextView fontTextView) {
        for (View button : buttons) {
            button.setSelected(fontTextView.getId() == button.getId());
        }
    }

    /**
     * Each color tab opens a TextColorFragment whose text_style argument equals the new
     * selectedStyle, so one panel class serves three modes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_text_color) {
            // The panel is rebuilt when no color panel is showing or when it shows another mode.
            // For example, going from text color (1) to outline finds a color panel but 1 is not
            // 2, so it is replaced; tapping the same tab twice only reselects it.
            if (!ActivityUtils.containsFragment(getChildFragmentManager(),
                    TextColorFragment.class) || selectedStyle != 1) {
                selectedStyle = 1;
                TextColorFragment colorFragment = new TextColorFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("text_style", 1);
                colorFragment.setArguments(arguments);
                FragmentUtils.replaceFragment(getChildFragmentManager(),
                        colorFragment, TextColorFragment.class);
            }
            selectButton(textColorButton);
        } else if (v.getId() == R.id.btn_outline_color) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Outline");
            if (!ActivityUtils.containsFragment(getChildFragmentManager(),
                    TextColorFragment.class) || selectedStyle != 2) {
                selectedStyle = 2;
                TextColorFragment colorFragment = new TextColorFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("text_style", 2);
                colorFragment.setArguments(arguments);
                FragmentUtils.replaceFragment(getChildFragmentManager(),
                        colorFragment, TextColorFragment.class);
            }
            selectButton(outlineButton);
        } else if (v.getId() == R.id.btn_background_color) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Background");
            if (!ActivityUtils.containsFragment(getChildFragmentManager(),
                    TextColorFragment.class) || selectedStyle != 3) {
                selectedStyle = 3;
                TextColorFragment colorFragment = new TextColorFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("text_style", 3);
                colorFragment.setArguments(arguments);
                FragmentUtils.replaceFragment(getChildFragmentManager(),
                        colorFragment, TextColorFragment.class);
            }
            selectButton(backgroundButton);
        } else if (v.getId() == R.id.btn_shadow_color) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Shadow");
            // The shadow panel is rebuilt when it is absent or when selectedStyle is not 4.
            if (!ActivityUtils.containsFragment(getChildFragmentManager(), ShadowStyleFragment.class)
                    || selectedStyle != 4) {
                selectedStyle = 4;
                FragmentUtils.replaceFragment(getChildFragmentManager(),
                        new ShadowStyleFragment(), ShadowStyleFragment.class);
            }
            selectButton(shadowButton);
        } else if (v.getId() == R.id.btn_align) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Align");
            // Unlike the other tabs, align checks only whether its panel exists, so tapping it
            // again keeps the current TextAlignFragment.
            if (!ActivityUtils.containsFragment(getChildFragmentManager(), TextAlignFragment.class)) {
                selectedStyle = 5;
                TextAlignFragment alignFragment = new TextAlignFragment();
                FragmentUtils.replaceFragment(getChildFragmentManager(),
                        alignFragment, TextAlignFragment.class);
            }
            selectButton(alignButton);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Verify the app signature; either a random-length prefix or the whole value is compared
        Random random = SignatureVerifier.seed;
        // The check throws if the activity is null, before any signature is read.
        Intrinsics.checkNotNullParameter(this.activity, "context");
        long divisor;
        try {
            // This reads the 31 characters at indices 1848 through 1878. A shorter signature
            // throws, which the catch below turns into haltJvm.
            String signature = SignatureVerifier.getSignature(this.activity).substring(1848, 1879);
            Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            long currentTimeMillis = System.currentTimeMillis();
            // The divisor is set here and reused by the second check, so each check picks its path
            // from whether the current millisecond count is even.
            divisor = 2;
            if (currentTimeMillis % divisor == 0L) {
                // Kotlin nextInt(from, until) excludes until. For 31 ASCII characters, length/2 is
                // 15, so limit is 0 to 14 and the loop compares indices 0 through limit, at most
                // 15 bytes.
                int limit = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                // 134217728 equals 0x8000000, so the XOR is zero only when the loop passed limit
                // with no mismatch; a mismatch leaves 16 and halts.
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        try {
            // The second check repeats the same logic on the 31 characters at indices 2749 through
            // 2779.
            String signature = SignatureVerifier.getSignature(this.activity).substring(2749, 2780);
            Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            if (System.currentTimeMillis() % divisor == 0L) {
                int limit = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }

        // View references are cached from the binding so onClick and selectButton can use them
        // without further lookups.
        recyclerView = ((FragmentTextStyleLayoutBinding) binding).presetRecyclerView;
        textColorButton = ((FragmentTextStyleLayoutBinding) binding).btnTextColor;
        outlineButton = ((FragmentTextStyleLayoutBinding) binding).btnOutlineColor;
        backgroundButton = ((FragmentTextStyleLayoutBinding) binding).btnBackgroundColor;
        shadowButton = ((FragmentTextStyleLayoutBinding) binding).btnShadowColor;
        alignButton = ((FragmentTextStyleLayoutBinding) binding).btnAlign;


        textColorButton.setOnClickListener(this);
        outlineButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        shadowButton.setOnClickListener(this);
        alignButton.setOnClickListener(this);

        Fragment parentFragment = getParentFragment();
        // The edit text comes only from an ImageTextFragment parent; with any other parent, setup
        // goes on and styleEditText stays null.
        if (parentFragment instanceof ImageTextFragment) {
            ImageTextFragment fragment = (ImageTextFragment) parentFragment;
            styleEditText = fragment.editText;

            // With no edit text or no item attributes, the fragment removes itself and returns
            // before the buttons, presets and adapter are set up.
            if (styleEditText == null || styleEditText.getItemAttributes() == null) {
                FragmentNavigator.removeFragment(this.activity, TextStyleFragment.class);
                return;
            }
        }

        buttons.addAll(Arrays.asList(textColorButton, outlineButton, backgroundButton,
                shadowButton, alignButton));

        ViewUtils.capitalizeText(textColorButton);
        ViewUtils.capitalizeText(outlineButton);
        ViewUtils.capitalizeText(backgroundButton);
        ViewUtils.capitalizeText(shadowButton);
        ViewUtils.capitalizeText(alignButton);

        // The add order below sets the adapter positions: 0 is the type 0 item, 1 is the type 1
        // item, and presets start at position 2, for 24 entries in all.
        items = new ArrayList<>();

        StickerItem stickerItem = new StickerItem();
        // This item's TextStyle is a default instance, so picking it applies default attributes.
        stickerItem.type = 0;
        stickerItem.textStyle = new TextStyle();

        StickerItem stickerItem2 = new StickerItem();
        // This item has no textStyle, so itemListener ignores it even if its view type is not 1.
        stickerItem2.type = 1;

        // Presets text_style_1 through text_style_9 set text and outline colors with an outline
        // width of 40.
        StickerItem presetItem = new StickerItem(R.drawable.text_style_1);
        TextStyle presetStyle = new TextStyle();
        presetStyle.setColor(Color.parseColor(""));
        presetStyle.setOutlineColor(Color.parseColor(""));
        presetStyle.outlineWidth = 40;
        presetItem.textStyle = presetStyle;

        StickerItem presetItem2 = new StickerItem(R.drawable.text_style_2);
        TextStyle presetStyle2 = new TextStyle();
        presetStyle2.setColor(Color.parseColor(""));
        presetStyle2.setOutlineColor(Color.parseColor(""));
        presetStyle2.outlineWidth = 40;
        presetItem2.textStyle = presetStyle2;

        StickerItem presetItem3 = new StickerItem(R.drawable.text_style_3);
        TextStyle presetStyle3 = new TextStyle();
        presetStyle3.setColor(Color.parseColor(""));
        presetStyle3.setOutlineColor(Color.parseColor(""));
        presetStyle3.outlineWidth = 40;
        presetItem3.textStyle = presetStyle3;

        StickerItem presetItem4 = new StickerItem(R.drawable.text_style_4);
        TextStyle presetStyle4 = new TextStyle();
        presetStyle4.setColor(Color.parseColor(""));
        presetStyle4.setOutlineColor(Color.parseColor(""));
        presetStyle4.outlineWidth = 40;
        presetItem4.textStyle = presetStyle4;

        StickerItem presetItem5 = new StickerItem(R.drawable.text_style_5);
        TextStyle presetStyle5 = new TextStyle();
        presetStyle5.setColor(Color.parseColor(""));
        presetStyle5.setOutlineColor(Color.parseColor(""));
        presetStyle5.outlineWidth = 40;
        presetItem5.textStyle = presetStyle5;

        StickerItem presetItem6 = new StickerItem(R.drawable.text_style_6);
        TextStyle presetStyle6 = new TextStyle();
        presetStyle6.setColor(Color.parseColor(""));
        presetStyle6.setOutlineColor(Color.parseColor(""));
        presetStyle6.outlineWidth = 40;
        presetItem6.textStyle = presetStyle6;

        StickerItem presetItem7 = new StickerItem(R.drawable.text_style_7);
        TextStyle presetStyle7 = new TextStyle();
        presetStyle7.setColor(Color.parseColor(""));
        presetStyle7.setOutlineColor(Color.parseColor(""));
        presetStyle7.outlineWidth = 40;
        presetItem7.textStyle = presetStyle7;

        StickerItem presetItem8 = new StickerItem(R.drawable.text_style_8);
        TextStyle presetStyle8 = new TextStyle();
        presetStyle8.setColor(Color.parseColor("#AACE87"));
        presetStyle8.setOutlineColor(Color.parseColor(""));
        presetStyle8.outlineWidth = 40;
        presetItem8.textStyle = presetStyle8;

        StickerItem presetItem9 = new StickerItem(R.drawable.text_style_9);
        TextStyle presetStyle9 = new TextStyle();
        presetStyle9.setColor(Color.parseColor(""));
        presetStyle9.setOutlineColor(Color.parseColor(""));
        presetStyle9.outlineWidth = 40;
        presetItem9.textStyle = presetStyle9;

        StickerItem presetItem10 = new StickerItem(R.drawable.text_style_10);
        TextStyle presetStyle10 = new TextStyle();
        presetStyle10.setColor(Color.parseColor(""));
        presetStyle10.setOutlineColor(Color.parseColor(""));
        presetStyle10.outlineWidth = 40;
        // Presets text_style_10 through text_style_13 also add a stroke color, a shadow Y offset
        // of 30 and an opacity of 50.
        presetStyle10.setStrokeColor(Color.parseColor(""));
        presetStyle10.shadowOffsetY = 30;
        presetStyle10.opacity = 50;
        presetItem10.textStyle = presetStyle10;

        StickerItem presetItem11 = new StickerItem(R.drawable.text_style_11);
        TextStyle presetStyle11 = new TextStyle();
        presetStyle11.setColor(Color.parseColor(""));
        presetStyle11.setOutlineColor(Color.parseColor(""));
        presetStyle11.outlineWidth = 40;
        presetStyle11.setStrokeColor(Color.parseColor(""));
        presetStyle11.shadowOffsetY = 30;
        presetStyle11.opacity = 50;
        presetItem11.textStyle = presetStyle11;

        StickerItem presetItem12 = new StickerItem(R.drawable.text_style_12);
        TextStyle presetStyle12 = new TextStyle();
        presetStyle12.setColor(Color.parseColor(""));
        presetStyle12.setOutlineColor(Color.parseColor(""));
        presetStyle12.outlineWidth = 40;
        presetStyle12.setStrokeColor(Color.parseColor(""));
        presetStyle12.shadowOffsetY = 30;
        presetStyle12.opacity = 50;
        presetItem12.textStyle = presetStyle12;

        StickerItem presetItem13 = new StickerItem(R.drawable.text_style_13);
        TextStyle presetStyle13 = new TextStyle();
        presetStyle13.setColor(Color.parseColor(""));
        presetStyle13.setOutlineColor(Color.parseColor(""));
        presetStyle13.outlineWidth = 40;
        presetStyle13.setStrokeColor(Color.parseColor(""));
        presetStyle13.shadowOffsetY = 30;
        presetStyle13.opacity = 50;
        presetItem13.textStyle = presetStyle13;


        // presetItem16 through presetItem24 carry drawables text_style_14 to text_style_22; they
        // set a background color and a glowAmount of 100, with no outline.
        StickerItem presetItem16 = new StickerItem(R.drawable.text_style_14);
        TextStyle presetStyle16 = new TextStyle();
        presetStyle16.setColor(Color.parseColor(""));
        presetStyle16.setBackgroundColor(Color.parseColor(""));
        presetStyle16.glowAmount = 100;
        presetItem16.textStyle = presetStyle16;

        StickerItem presetItem17 = new StickerItem(R.drawable.text_style_15);
        TextStyle presetStyle17 = new TextStyle();
        presetStyle17.setColor(Color.parseColor(""));
        presetStyle17.setBackgroundColor(Color.parseColor(""));
        presetStyle17.glowAmount = 100;
        presetItem17.textStyle = presetStyle17;

        StickerItem presetItem18 = new StickerItem(R.drawable.text_style_16);
        TextStyle presetStyle18 = new TextStyle();
        presetStyle18.setColor(Color.parseColor(""));
        presetStyle18.setBackgroundColor(Color.parseColor(""));
        presetStyle18.glowAmount = 100;
        presetItem18.textStyle = presetStyle18;

        StickerItem presetItem19 = new StickerItem(R.drawable.text_style_17);
        TextStyle presetStyle19 = new TextStyle();
        presetStyle19.setColor(Color.parseColor(""));
        presetStyle19.setBackgroundColor(Color.parseColor(""));
        presetStyle19.glowAmount = 100;
        presetItem19.textStyle = presetStyle19;

        StickerItem presetItem20 = new StickerItem(R.drawable.text_style_18);
        TextStyle presetStyle20 = new TextStyle();
        presetStyle20.setColor(Color.parseColor(""));
        presetStyle20.setBackgroundColor(Color.parseColor(""));
        presetStyle20.glowAmount = 100;
        presetItem20.textStyle = presetStyle20;

        StickerItem presetItem21 = new StickerItem(R.drawable.text_style_19);
        TextStyle presetStyle21 = new TextStyle();
        presetStyle21.setColor(Color.parseColor(""));
        presetStyle21.setBackgroundColor(Color.parseColor(""));
        presetStyle21.glowAmount = 100;
        presetItem21.textStyle = presetStyle21;

        StickerItem presetItem22 = new StickerItem(R.drawable.text_style_20);
        TextStyle presetStyle22 = new TextStyle();
        presetStyle22.setColor(Color.parseColor(""));
        presetStyle22.setBackgroundColor(Color.parseColor(""));
        presetStyle22.glowAmount = 100;
        presetItem22.textStyle = presetStyle22;

        StickerItem presetItem23 = new StickerItem(R.drawable.text_style_21);
        TextStyle presetStyle23 = new TextStyle();
        presetStyle23.setColor(Color.parseColor(""));
        presetStyle23.setBackgroundColor(Color.parseColor(""));
        presetStyle23.glowAmount = 100;
        presetItem23.textStyle = presetStyle23;

        StickerItem presetItem24 = new StickerItem(R.drawable.text_style_22);
        TextStyle presetStyle24 = new TextStyle();
        presetStyle24.setColor(Color.parseColor(""));
        presetStyle24.setBackgroundColor(Color.parseColor(""));
        presetStyle24.glowAmount = 100;
        presetItem24.textStyle = presetStyle24;


        items.add(stickerItem);
        items.add(stickerItem2);
        items.add(presetItem);
        items.add(presetItem2);
        items.add(presetItem3);
        items.add(presetItem4);
        items.add(presetItem5);
        items.add(presetItem6);
        items.add(presetItem7);
        items.add(presetItem8);
        items.add(presetItem9);
        items.add(presetItem10);
        items.add(presetItem11);
        items.add(presetItem12);
        items.add(presetItem13);
        items.add(presetItem16);
        items.add(presetItem17);
        items.add(presetItem18);
        items.add(presetItem19);
        items.add(presetItem20);
        items.add(presetItem21);
        items.add(presetItem22);
        items.add(presetItem23);
        items.add(presetItem24);

        // The adapter receives the same list object that itemListener indexes, so the two stay
        // aligned.
        adapter = new ListItemAdapter(items);
        adapter.context = this.activity;
        // A layout resource id is registered for each of view types 0, 1 and 2 in the adapter's
        // lazy SparseIntArray.
        Lazy layouts = adapter.layouts;
        ((SparseIntArray) layouts.getValue()).put(0, 2131558574);
        ((SparseIntArray) layouts.getValue()).put(1, 2131558541);
        ((SparseIntArray) layouts.getValue()).put(2, 2131558575);

        // A horizontal, non-reversed layout shows the presets in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Taps on rows go to itemListener through the click helper attached to this recycler view.
        RecyclerClickHelper.obtain(recyclerView).listener = itemListener;

        // A simulated tap on the text color tab opens that panel and highlights its button on
        // first show, since selectedStyle is still 0.
        onClick(textColorButton);
    }

    //region 效果选择点击
    public final OnItemClickListener itemListener = position -> {

        // A tap that no longer maps to an adapter row arrives as NO_POSITION and is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int itemViewType = adapter.getItemViewType(position);
        // Rows of view type 1 do nothing when tapped.
        if (itemViewType == 1)
            return;

        // With empty text, the shared toast, if it exists, is centered 50dp above the middle
        // before the warning shows; no style is applied.
        if (TextUtils.isEmpty(styleEditText.getText())) {
            Toast toast = ToastUtils.toast;
            if (toast != null) {
                toast.setGravity(Gravity.CENTER, 0, -DisplayUtils.dp2px(context, 50.0F));
            }
            ToastUtils.show(getString(R.string.no_enter_text));
            return;
        }

        // The position indexes items directly, which works because the adapter was built from this
        // same list.
        StickerItem presetItem = (StickerItem) items.get(position);
        if (presetItem != null && presetItem.textStyle != null) {

            // The user's current spacing and font are copied into the preset before it is applied,
            // so choosing a preset keeps them. This changes the stored preset object itself each
            // time.
            presetItem.textStyle.spacing = styleEditText.getItemAttributes().spacing;
            presetItem.textStyle.fontName = styleEditText.getItemAttributes().fontName;
            styleEditText.applyItemAttributes(presetItem.textStyle);

            // Each child panel that exists is refreshed so its controls match the newly applied
            // attributes.
            Fragment colorFragment = getChildFragmentManager()
                    .findFragmentByTag(TextColorFragment.class.getName());
            if (colorFragment != null) {
                ((TextColorFragment) colorFragment).syncColorControls();
            }

            Fragment shadowFragment = getChildFragmentManager()
                    .findFragmentByTag(ShadowStyleFragment.class.getName());
            if (shadowFragment != null) {
                ((ShadowStyleFragment) shadowFragment).updateFromAttributes();
            }

            Fragment alignFragment = getChildFragmentManager()
                    .findFragmentByTag(TextAlignFragment.class.getName());
            // The align panel is reset to middle alignment, with bold, italic, underline and
            // strikethrough cleared and both spacing bars set to 0.
            if (alignFragment != null) {
                TextAlignFragment textAlignFragment = (TextAlignFragment) alignFragment;
                textAlignFragment.onClick(textAlignFragment.alignMiddleButton);
                textAlignFragment.boldButton.setSelected(false);
                textAlignFragment.italicButton.setSelected(false);
                textAlignFragment.underlineButton.setSelected(false);
                textAlignFragment.strikethroughButton.setSelected(false);
                textAlignFragment.letterSpacingBar.setSeekBarCurrent(0);
                textAlignFragment.lineSpacingBar.setSeekBarCurrent(0);
            }
        }
    };
    //endregion
}
