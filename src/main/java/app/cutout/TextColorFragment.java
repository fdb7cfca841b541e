/*
 * Colour picker for one of three targets on the parent's StyleEditText, chosen by the "text_style"
 * argument: 1 is the text fill, 2 the border and 3 the background. onViewCreated builds the swatch
 * list for that target, wires a horizontal RecyclerView and one slider, and calls
 * syncColorControls to select the current colour; onHiddenChanged repeats that sync whenever the
 * panel is shown again. Swatch taps go through colorClickListener, which writes a solid or
 * gradient colour and primes the slider. onProgressChanged maps slider drags to text alpha, border
 * progress or background alpha. textStyle, colorItems, colorAdapter and editText are the state all
 * of these share.
 */
package app.cutout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import app.sticker.BasePanelPresenter;
import app.image.AccessibilityHelper;
import app.image.DisplayUtils;
import app.image.RecyclerClickHelper;
import app.sticker.ui.StickerColorAdapter;
import app.drawing.ApplicationBase;
import app.drawing.GradientBrush;
import app.drawing.GradientPresets;
import zaltavik.ui.AppConstants;
import zaltavik.ui.FragmentNavigator;
import app.coloritem.ColorItem;
import decoration.SpacingItemDecoration;
import toast.ToastUtils;
import integrity.SignatureVerifier;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextColorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SeekBarWithTextView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;

import java.util.ArrayList;

public class TextColorFragment extends BaseRatingFragment<FragmentTextColorBinding, BasePresenter> implements SeekBarWithTextView.SeekBarChangeListener {

    public RecyclerView colorRecycler;
    public AppCompatImageView transparentIcon;
    public SeekBarWithTextView colorSeekBar;
    public StickerColorAdapter colorAdapter;
    public ArrayList<ColorItem> colorItems;
    public LinearLayoutManager layoutManager;

    public StyleEditText editText;

    /**
     * Stays 1 when no argument is given. Only 1, 2 and 3 build a swatch list in onViewCreated.
     */
    public int textStyle = 1;

    @Override
    public BasePresenter createPresenter() {
        return new BasePanelPresenter();
    }

    /**
     * Handles a tap by adapter position. View type 1 is the spacer and is ignored. Types 0 and 2
     * take the solid-colour path using the item's colour string; the leading no-effect item built
     * in onViewCreated has type 0. Type 3 is a gradient preset. With empty text, the tap only
     * shows a toast placed at the centre (gravity 17) and lifted 50dp, and nothing changes.
     */
    public final RecyclerClickHelper.OnItemClickListener colorClickListener = new RecyclerClickHelper.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            if (position == RecyclerView.NO_POSITION)
                return;

            // Taps that arrive before onViewCreated has set these fields are dropped.
            if (colorAdapter == null || colorItems == null || editText == null)
                return;

            if (colorAdapter.getItemViewType(position) == 1) {
                return; // ignore space
            }

            if (TextUtils.isEmpty(editText.getText())) {
                Toast toast = ToastUtils.toast;
                if (toast != null) {
                    toast.setGravity(17, 0, -DisplayUtils.dpToPx(context, 50.0f));
                }
                ToastUtils.show(getString(R.string.msg_insert_text));
                return;
            }

            if (colorAdapter.getItemViewType(position) == 2 || colorAdapter.getItemViewType(position) == 0) {

                ColorItem item = colorItems.get(position);
                // A text model drawn with a texture blocks solid colors for text and border; background colors
                // (style 3) still go through.
                if (textStyle != 3) {
                    if (editText.getItemAttributes().textModel != null) {
                        if (!TextUtils.isEmpty(editText.getItemAttributes().textModel.findShaderPath())) {
                            ToastUtils.showRes(R.string.text_texture_cannot_reconfigured);
                            return;
                        }
                    }
                }
                // The highlight moves and the whole list is redrawn before the colour is written,
                // so the selection also follows picks that clear the target colour.
                colorAdapter.selectedPosition = position;
                colorAdapter.notifyDataSetChanged();

                if (textStyle == 1) {

                    // A text colour always leaves the slider enabled, since text alpha still
                    // applies to it.
                    editText.setTextColor(item.color);
                    setColorControlsEnabled(true);

                } else if (textStyle == 2) {

                    // When outlineWidth is 0, both the slider and the border are set to 50 before
                    // the colour is applied. Otherwise the slider only mirrors the stored width.
                    if (editText.getItemAttributes().outlineWidth == 0) {
                        colorSeekBar.setSeekBarCurrent(50);
                        editText.setBorderProgress(50);
                    } else {
                        colorSeekBar.setSeekBarCurrent(editText.getItemAttributes().outlineWidth);
                    }
                    // An empty colour string disables the slider and, through
                    // setColorControlsEnabled, moves it to 0. Example: outlineWidth 0 with an
                    // empty colour sets the border to 50, but the slider ends at 0.
                    setColorControlsEnabled(!TextUtils.isEmpty(item.color));
                    editText.setBorderColor(item.color);

                } else if (textStyle == 3) {

                    // Same priming for the background: when glowAmount is 0, the slider and the
                    // background alpha start at 100, the top of the range onProgressChanged
                    // accepts.
                    if (editText.getItemAttributes().glowAmount == 0) {
                        colorSeekBar.setSeekBarCurrent(100);
                        editText.setBackgroundAlpha(100.0f);
                    } else {
                        colorSeekBar.setSeekBarCurrent(editText.getItemAttributes().glowAmount);
                    }
                    setColorControlsEnabled(!TextUtils.isEmpty(item.color));
                    editText.setBackgroundColor(item.color);
                }
            } else if (colorAdapter.getItemViewType(position) == 3) {
                // Gradient items skip the texture check of the solid-colour path and always enable
                // the slider.
                setColorControlsEnabled(true);

                colorAdapter.selectedPosition = position;
                colorAdapter.notifyDataSetChanged();

                // Gradient id for the selected position
                int gradientIndex = colorAdapter.getColor(position);

                // The adapter's getColor value for a type 3 item is passed to each gradient setter
                // as an id. Border and background get the same width and alpha priming as solid
                // colours.
                if (textStyle == 1) {
                    editText.setTextGradientColor(gradientIndex);

                } else if (textStyle == 2) {
                    if (editText.getItemAttributes().outlineWidth == 0) {
                        colorSeekBar.setSeekBarCurrent(50);
                        editText.setBorderProgress(50);
                    } else {
                        colorSeekBar.setSeekBarCurrent(editText.getItemAttributes().outlineWidth);
                    }
                    editText.setBorderGradientColor(gradientIndex);

                } else if (textStyle == 3) {

                    if (editText.getItemAttributes().glowAmount == 0) {
                        colorSeekBar.setSeekBarCurrent(100);
                        editText.setBackgroundAlpha(100.0f);
                    } else {
                        colorSeekBar.setSeekBarCurrent(editText.getItemAttributes().glowAmount);
                    }
                    editText.setBackgroundGradientColor(gradientIndex);
                }
            }
        }
    };

    /**
     * Disabling also moves the slider to 0, so a disabled slider always shows 0; enabling leaves
     * its value alone. The transparency icon is dimmed to 40% opacity while disabled. Both views
     * are null-checked, so a call before they are bound does nothing.
     */
    public void setColorControlsEnabled(boolean enable) {
        if (colorSeekBar != null) {
            colorSeekBar.setEnable(enable);
            if (!enable) {
                colorSeekBar.setSeekBarCurrent(0);
            }
        }
        if (transparentIcon != null) {
            transparentIcon.setAlpha(enable ? 1.0f : 0.4f);
        }
    }

    /**
     * Pulls the stored attributes into the adapter selection, the slider value and the slider's
     * enabled state for the current textStyle. Each branch picks one colour field and falls back
     * to a second when the first equals Color.TRANSPARENT. For style 1, shadowColor is used unless
     * it is transparent, and then backgroundColor is used. editText, colorAdapter and
     * layoutManager are read without null checks, so onViewCreated must already have set them.
     */
    public void syncColorControls() {

        if (textStyle == 1) {

            colorAdapter.selectColor(editText.getItemAttributes().shadowColor == Color.TRANSPARENT ? editText.getItemAttributes().backgroundColor : editText.getItemAttributes().shadowColor);
            // letterScale is multiplied by 100 to fit the slider and the cast drops any fraction.
            // For example, 0.755 shows 75.
            colorSeekBar.setSeekBarCurrent((int) (editText.getItemAttributes().letterScale * 100));
            setColorControlsEnabled(true);

        } else if (textStyle == 2) {

            colorAdapter.selectColor(editText.getItemAttributes().textSizeAlt == Color.TRANSPARENT ? editText.getItemAttributes().textSize : editText.getItemAttributes().textSizeAlt);
            colorSeekBar.setSeekBarCurrent(editText.getItemAttributes().outlineWidth);
            // The border slider is enabled only when at least one of the two border colour fields
            // is not transparent.
            setColorControlsEnabled(editText.getItemAttributes().textSize != Color.TRANSPARENT || editText.getItemAttributes().textSizeAlt != Color.TRANSPARENT);

        } else if (textStyle == 3) {

            colorAdapter.selectColor(editText.getItemAttributes().backgroundValueAlt == Color.TRANSPARENT ? editText.getItemAttributes().backgroundValue : editText.getItemAttributes().backgroundValueAlt);
            colorSeekBar.setSeekBarCurrent(editText.getItemAttributes().glowAmount);
            setColorControlsEnabled(editText.getItemAttributes().hasDecoration());

        }
        // Scrolls the selected swatch to half the screen width in pixels from the list's start.
        layoutManager.scrollToPositionWithOffset(colorAdapter.selectedPosition, DisplayUtils.screenWidth(context) / 2);
    }

    /**
     * Each time the panel becomes visible again, the swatch, the slider and its enabled state are
     * resynced with the edit text's current attributes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            syncColorControls();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity1 = activity;
        SignatureVerifier.verifySignature(activity1);
        SignatureVerifier.verifySignature(activity1);
        FragmentTextColorBinding binding = (FragmentTextColorBinding) this.binding;
        colorRecycler = binding.textColorRecyclerView;
        transparentIcon = binding.iconTransparent;


        colorSeekBar = binding.seekBarTextColor;
        if (getActivity() != null)
            //For High Contrast Text Accessibility
            AccessibilityHelper.disableHighTextContrast((AccessibilityManager) getActivity().getBaseContext().getSystemService(Context.ACCESSIBILITY_SERVICE));

        // Without a usable edit text from a TextStyleFragment parent, the panel removes itself and
        // returns before any list or adapter is built.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TextStyleFragment) {
            editText = ((TextStyleFragment) parentFragment).styleEditText;
            if (editText == null || editText.getItemAttributes() == null) {
                FragmentNavigator.removeFragment(activity1, TextColorFragment.class);
                return;
            }
        }

        // Only the "text_style" argument is read. A missing bundle or key keeps style 1.
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            textStyle = bundle.getInt("text_style", 1);
        }

        // The style 1 list holds the palette, muted and vibrant colour strings in that order, then
        // one type 3 item per GradientBrush preset with the brush's styleId as its icon. Presets
        // of other kinds are skipped. Styles 2 and 3 put the same entries after a no-effect item
        // and a spacer, so their colours sit two positions later.
        if (textStyle == 1) {
            ArrayList<ColorItem> tempColorList = new ArrayList<>();
            for (String color : AppConstants.colorPalette) {
                tempColorList.add(new ColorItem(color));
            }
            // Add muted colors
            for (String color : AppConstants.mutedColors) {
                tempColorList.add(new ColorItem(color));
            }

            // Add vibrant colors
            for (String color : AppConstants.vibrantColors) {
                tempColorList.add(new ColorItem(color));
            }

            for (ApplicationBase preset : GradientPresets.presets) {
                if (preset instanceof GradientBrush) {
                    GradientBrush gradientBrush = (GradientBrush) preset;
                    ColorItem colorItem = new ColorItem();
                    colorItem.type = 3;
                    colorItem.iconRes = gradientBrush.styleId;
                    tempColorList.add(colorItem);
                }
            }

            this.colorItems = tempColorList;

            float textProgress = editText.getItemAttributes().letterScale;
            colorSeekBar.setSeekBarCurrent((int) (textProgress * 100));
            transparentIcon.setImageResource(R.drawable.ic_text_color_alpha);

        } else if (textStyle == 2) {

            ArrayList<ColorItem> tempColorList = new ArrayList<>();

            // First item: transparent background
            ColorItem transparentItem = new ColorItem();
            transparentItem.type = 0;
            transparentItem.iconRes = R.drawable.text_no_effect_thumb;
            tempColorList.add(transparentItem);

            // Second item: space
            ColorItem spaceItem = new ColorItem();
            spaceItem.type = 1;
            tempColorList.add(spaceItem);

            for (String color : AppConstants.colorPalette) {
                tempColorList.add(new ColorItem(color));
            }

            // Add muted colors
            for (String color : AppConstants.mutedColors) {
                tempColorList.add(new ColorItem(color));
            }

            // Add vibrant colors
            for (String color : AppConstants.vibrantColors) {
                tempColorList.add(new ColorItem(color));
            }
            for (ApplicationBase preset : GradientPresets.presets) {
                if (preset instanceof GradientBrush) {
                    GradientBrush gradientBrush = (GradientBrush) preset;
                    ColorItem colorItem = new ColorItem();
                    colorItem.type = 3;
                    colorItem.iconRes = gradientBrush.styleId;
                    tempColorList.add(colorItem);
                }
            }

            this.colorItems = tempColorList;

            colorSeekBar.setSeekBarCurrent(editText.getItemAttributes().outlineWidth);
            transparentIcon.setImageResource(R.drawable.ic_outline_color_alpha);

        } else if (textStyle == 3) {
            ArrayList<ColorItem> tempColorList = new ArrayList<>();

            // First item: transparent background
            ColorItem transparentItem = new ColorItem();
            transparentItem.type = 0;
            transparentItem.iconRes = R.drawable.text_no_effect_thumb;
            tempColorList.add(transparentItem);

            // Second item: space
            ColorItem spaceItem = new ColorItem();
            spaceItem.type = 1;
            tempColorList.add(spaceItem);

            for (String color : AppConstants.colorPalette) {
                tempColorList.add(new ColorItem(color));
            }

            // Add muted colors
            for (String color : AppConstants.mutedColors) {
                tempColorList.add(new ColorItem(color));
            }

            // Add vibrant colors
            for (String color : AppConstants.vibrantColors) {
                tempColorList.add(new ColorItem(color));
            }

            for (ApplicationBase preset : GradientPresets.presets) {
                if (preset instanceof GradientBrush) {
                    GradientBrush gradientBrush = (GradientBrush) preset;
                    ColorItem colorItem = new ColorItem();
                    colorItem.type = 3;
                    colorItem.iconRes = gradientBrush.styleId;
                    tempColorList.add(colorItem);
                }
            }

            this.colorItems = tempColorList;

            colorSeekBar.setSeekBarCurrent(editText.getItemAttributes().glowAmount);
            transparentIcon.setImageResource(R.drawable.ic_text_color_alpha);
        }

        colorAdapter = new StickerColorAdapter(colorItems, activity1);
        layoutManager = new LinearLayoutManager(activity1, LinearLayoutManager.HORIZONTAL, false);

        // 7.5dp of spacing between swatches, converted to pixels for the screen density.
        colorRecycler.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(context, 7.5f)));

        colorRecycler.setLayoutManager(layoutManager);
        colorRecycler.setAdapter(colorAdapter);

        // Runs once the adapter and layout manager exist. It repeats the slider value set in the
        // branch above and adds the selection, enabled state and scroll.
        syncColorControls();

        // Attached only after syncing, so none of the setSeekBarCurrent calls above reach
        // onProgressChanged through this listener.
        colorSeekBar.setOnSeekBarChangeListener(this);

        // Hook click listener
        RecyclerClickHelper.obtain(colorRecycler).listener = colorClickListener;
    }

    /**
     * Handles user drags only, and progress outside 0 to 100 is dropped by the alpha range check.
     * Style 1 receives the fraction as text alpha, so 40 becomes 0.4. Styles 2 and 3 receive the
     * raw progress, as border progress and as a float background alpha. Each setter therefore
     * works on its own scale.
     */
    @Override
    public void onProgressChanged(SeekBarWithTextView seekBarWithTextView, int progress, boolean isFromUser) {
        if (isFromUser) {
            float alpha = progress / 100.0f;
            if (alpha < 0.0f || alpha > 1.0f)
                return;

            if (textStyle == 1) {
                editText.setTextAlpha(alpha);

            } else if (textStyle == 2) {
                editText.setBorderProgress(progress);

            } else if (textStyle == 3) {
                editText.setBackgroundAlpha((float) progress);

            }
        }
    }
}
