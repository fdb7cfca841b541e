/*
 * Panel that edits the text shadow of the StyleEditText owned by its parent TextStyleFragment.
 * onViewCreated binds four sliders, their icons and a horizontal color strip. It fills the strip
 * with two fixed entries, three palette groups and the gradient presets, then syncs everything
 * from the edit text's attributes. Slider drags and color taps write straight back to the edit
 * text. The sliders and icons are enabled only while a shadow color is set, and both
 * updateFromAttributes and the listeners read the fields that onViewCreated assigns, so that setup
 * must come first.
 */
package app.cutout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextShadowBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SeekBarWithTextView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;

import java.util.ArrayList;
import java.util.Iterator;

import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import app.drawing.ApplicationBase;
import app.drawing.BrushItem;
import app.drawing.GradientBrush;
import app.drawing.GradientPresets;
import app.image.DisplayUtils;
import app.image.RecyclerClickHelper;
import app.imageedit.item.TextStyle;
import app.sticker.BasePanelPresenter;
import app.sticker.ui.StickerColorAdapter;
import zaltavik.ui.AppConstants;
import zaltavik.ui.FragmentNavigator;
import app.interstitial.InterstitialLoader;
import app.nativead.NativeAdLoader;
import app.coloritem.ColorItem;
import decoration.SpacingItemDecoration;
import toast.ToastUtils;
public class ShadowStyleFragment extends BaseRatingFragment<FragmentTextShadowBinding, BasePresenter> implements SeekBarWithTextView.SeekBarChangeListener {
    public RecyclerView colorRecyclerView;
    public StickerColorAdapter colorAdapter;
    /**
     * The same list object handed to colorAdapter, so a clicked adapter position indexes this list
     * directly.
     */
    public ArrayList colorItems; // List<ColorItem>
    public LinearLayoutManager layoutManager;

    /**
     * onProgressChanged tells these four sliders apart by their view id.
     */
    public SeekBarWithTextView alphaSeekBar;
    public SeekBarWithTextView textShadowDegreeSeekBar;
    public SeekBarWithTextView shadowXSeekBar;
    public SeekBarWithTextView shadowYSeekBar;

    /**
     * These icons are dimmed together with their sliders by setControlsEnabled.
     */
    public AppCompatImageView transparentIcon;
    public AppCompatImageView shadowDegreeIcon;
    public AppCompatImageView shadowXIcon;
    public AppCompatImageView shadowYIcon;

    public StyleEditText styleEditText;

    @Override
    public final BasePresenter createPresenter() {
        return new BasePanelPresenter();
    }

    /**
     * Switches all four sliders together and sets every icon to full opacity or 0.4, so the
     * controls look as disabled as they act.
     */
    public final void setControlsEnabled(boolean enabled) {
        alphaSeekBar.setEnable(enabled);
        textShadowDegreeSeekBar.setEnable(enabled);
        shadowXSeekBar.setEnable(enabled);
        shadowYSeekBar.setEnable(enabled);

        transparentIcon.setAlpha(enabled ? 1f : 0.4f);
        shadowDegreeIcon.setAlpha(enabled ? 1f : 0.4f);
        shadowXIcon.setAlpha(enabled ? 1f : 0.4f);
        shadowYIcon.setAlpha(enabled ? 1f : 0.4f);
    }

    public final void updateFromAttributes() {
        // lineScale is shown as a percentage and truncated, e.g. 0.355 becomes 35.
        alphaSeekBar.setSeekBarCurrent((int) (styleEditText.getItemAttributes().lineScale * 100));
        textShadowDegreeSeekBar.setSeekBarCurrent(styleEditText.getItemAttributes().opacity);
        shadowXSeekBar.setSeekBarCurrent(styleEditText.getItemAttributes().shadowOffsetX);
        shadowYSeekBar.setSeekBarCurrent(styleEditText.getItemAttributes().shadowOffsetY);

        // outlineColor takes priority, and strokeColor is used only when the outline is 0, so the
        // strip highlights whichever color is actually set.
        int selectionColor = styleEditText.getItemAttributes().outlineColor;

        if (selectionColor == 0) {
            selectionColor = styleEditText.getItemAttributes().strokeColor;
        }

        colorAdapter.selectColor(selectionColor);

        int width = DisplayUtils.getScreenWidth(this.context);
        // An offset of half the screen width moves the selected swatch's start toward the middle:
        // on a 1080 px screen it starts 540 px in.
        layoutManager.scrollToPositionWithOffset(colorAdapter.selectedPosition, width / 2);

        TextStyle item = styleEditText.getItemAttributes();
        // The controls stay active while either color is nonzero; they are disabled only when both
        // are 0.
        boolean enable = item.strokeColor != 0 || item.outlineColor != 0;

        setControlsEnabled(enable);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity hostActivity = (AppCompatActivity) this.activity;
        InterstitialLoader.load(hostActivity);
        NativeAdLoader.load(hostActivity);
        FragmentTextShadowBinding shadowBinding = (FragmentTextShadowBinding) this.binding;
        this.colorRecyclerView = shadowBinding.textColorRecyclerView;
        this.alphaSeekBar = shadowBinding.seekBarShadowAlpha;
        this.textShadowDegreeSeekBar = shadowBinding.seekBarTextShadowDegree;
        this.shadowXSeekBar = shadowBinding.seekBarTextShadowX;
        this.shadowYSeekBar = shadowBinding.seekBarTextShadowY;
        this.transparentIcon = shadowBinding.iconTransparent;
        this.shadowDegreeIcon = shadowBinding.iconShadowDegree;
        this.shadowXIcon = shadowBinding.iconShadowX;
        this.shadowYIcon = shadowBinding.iconShadowY;

        // Only a TextStyleFragment parent supplies the edit text. If that parent has no edit text
        // or no attributes, this panel removes itself and skips the rest of setup.
        Fragment parentFragment = getParentFragment();

        if (parentFragment instanceof TextStyleFragment) {
            this.styleEditText = ((TextStyleFragment) parentFragment).styleEditText;

            StyleEditText styleEditText = this.styleEditText;

            if (styleEditText == null || styleEditText.getItemAttributes() == null) {
                FragmentNavigator.removeFragment(hostActivity, ShadowStyleFragment.class);
                return;
            }
        }

        // The strip has a fixed order: position 0 is a type 0 icon entry, position 1 a type 1
        // entry, then every palette color, then one type 3 entry per gradient preset.
        ArrayList<ColorItem> colorItemList = new ArrayList<>();

        ColorItem item1 = new ColorItem();
        item1.type = 0;
        item1.iconRes = 2131231167;

        colorItemList.add(item1);

        ColorItem item2 = new ColorItem();
        item2.type = 1;

        colorItemList.add(item2);

        for (String color : AppConstants.colorPalette) {
            colorItemList.add(new ColorItem(color));
        }
        for (String color : AppConstants.mutedColors) {
            colorItemList.add(new ColorItem(color));
        }
        for (String color : AppConstants.vibrantColors) {
            colorItemList.add(new ColorItem(color));
        }

        // Only GradientBrush presets become entries, with their styleId stored as the entry's
        // iconRes; other preset kinds are skipped.
        Iterator<ApplicationBase> iterator = ((java.util.List<ApplicationBase>) GradientPresets.presets).iterator();

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ApplicationBase preset = iterator.next();
            if (preset instanceof GradientBrush) {
                BrushItem gradientBrush = (GradientBrush) preset;
                ColorItem item3 = new ColorItem();
                item3.type = 3;
                item3.iconRes = gradientBrush.styleId;

                colorItemList.add(item3);
            }
        }

        this.colorItems = colorItemList;

        // The adapter receives colorItemList itself, so colorItems and the adapter share one list.
        StickerColorAdapter colorAdapter2 = new StickerColorAdapter(colorItemList, hostActivity);

        this.colorAdapter = colorAdapter2;
        this.layoutManager = new LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false);
        // Adds 7.5 dp of spacing, converted to pixels for this screen, between swatches.
        this.colorRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(this.context, 7.5f)));
        this.colorRecyclerView.setLayoutManager(this.layoutManager);
        this.colorRecyclerView.setAdapter(colorAdapter2);
        // Taps on the strip reach itemClickListener through RecyclerClickHelper rather than
        // through the adapter.
        RecyclerClickHelper.obtain(this.colorRecyclerView).listener = this.itemClickListener;
        this.alphaSeekBar.setOnSeekBarChangeListener(this);
        this.textShadowDegreeSeekBar.setOnSeekBarChangeListener(this);
        this.shadowXSeekBar.setOnSeekBarChangeListener(this);
        this.shadowYSeekBar.setOnSeekBarChangeListener(this);
        // These initial values are set again in updateFromAttributes; the X and Y sliders need
        // their ranges configured before their values are applied.
        int shadowAlpha = (int) (styleEditText.getItemAttributes().lineScale * 100);

        this.alphaSeekBar.setSeekBarCurrent(shadowAlpha);
        this.textShadowDegreeSeekBar.setSeekBarCurrent(styleEditText.getItemAttributes().opacity);

        // Offset sliders cover the range -50..50
        this.shadowXSeekBar.progressOffset = -50;
        // A native max of 100 gives one step per value across that range.
        this.shadowXSeekBar.seekBarMax = 50;
        this.shadowXSeekBar.seekBar.setMax(100);
        this.shadowXSeekBar.updateValueText();
        this.shadowXSeekBar.setSeekBarCurrent(styleEditText.getItemAttributes().shadowOffsetX);

        this.shadowYSeekBar.progressOffset = -50;
        this.shadowYSeekBar.seekBarMax = 50;
        this.shadowYSeekBar.seekBar.setMax(100);
        this.shadowYSeekBar.updateValueText();
        this.shadowYSeekBar.setSeekBarCurrent(styleEditText.getItemAttributes().shadowOffsetY);

        // Runs last so that the color selection, scroll position and enabled state are applied
        // after the slider ranges exist.
        updateFromAttributes();
    }

    /**
     * Only user drags are applied, so the setSeekBarCurrent calls made during setup do not write
     * back into the edit text.
     */
    @Override
    public final void onProgressChanged(SeekBarWithTextView view, int progress, boolean fromUser) {
        if (fromUser) {
            if (view.getId() == 2131362698) {
                // The alpha slider's 0..100 position is scaled to a fraction, e.g. 35 becomes 0.35
                // before setShadowAlpha.
                float shadowAlpha = progress / 100.0f;
                float MAX_SHADOW_OPACITY = 255.0f;

                if (!(shadowAlpha < 0.0f || shadowAlpha > MAX_SHADOW_OPACITY)) {
                    styleEditText.setShadowAlpha(shadowAlpha);
                }

            } else if (view.getId() == 2131362701) {
                // The degree and both offsets are passed on as raw slider values, with no scaling.
                styleEditText.setShadowAlphaDegree(progress);

            } else if (view.getId() == 2131362702) {
                styleEditText.setShadowOffsetX(progress);

            } else if (view.getId() == 2131362703) {
                styleEditText.setShadowOffsetY(progress);
            }
        }
    }

    /**
     * Applies a tapped swatch to the shadow: plain colors through setShadowColor and gradients
     * through setShadowGradientColor.
     */
    public final RecyclerClickHelper.OnItemClickListener itemClickListener = new RecyclerClickHelper.OnItemClickListener() {

        @Override
        public final void onItemClick(int position) {

            // Clicks are ignored for position -1, when the adapter, list or edit text is missing,
            // and for view type 1.
            if (position != -1 && colorAdapter != null && colorItems != null && styleEditText != null && colorAdapter.getItemViewType(position) != 1) {
                // Empty text has no shadow to style, so a toast is shown 50 dp above the screen
                // center and the selection is left unchanged.
                if (TextUtils.isEmpty(styleEditText.getText())) {
                    Toast toast = ToastUtils.toast;

                    if (toast != null) {
                        toast.setGravity(17, 0, -DisplayUtils.dpToPx(context, 50.0f));
                    }
                    ToastUtils.showText(getString(2131952218));
                    return;
                }
                // View types 0 and 2 carry a color string; an empty string disables the sliders.
                if (colorAdapter.getItemViewType(position) == 2 || colorAdapter.getItemViewType(position) == 0) {

                    ColorItem edittextcolorItem = (ColorItem) colorItems.get(position);
                    int adapterPosition = position;
                    edittextcolorItem.getClass();

                    // The selection moves and the whole strip is rebound so the highlight follows
                    // the tap.
                    colorAdapter.selectedPosition = adapterPosition;
                    colorAdapter.notifyDataSetChanged();

                    styleEditText.setShadowColor(edittextcolorItem.color);

                    setControlsEnabled(!TextUtils.isEmpty(edittextcolorItem.color));

                } else if (colorAdapter.getItemViewType(position) == 3) {
                    StickerColorAdapter colorAdapter2 = colorAdapter;
                    int adapterPosition2 = position;
                    colorAdapter2.selectedPosition = adapterPosition2;
                    colorAdapter2.notifyDataSetChanged();
                    setControlsEnabled(true);

                    int shadowColor = colorAdapter.getColor(position);
                    styleEditText.setShadowGradientColor(shadowColor);
                }
            }
        }
    };
}
