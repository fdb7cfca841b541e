/*
 * Edits the alignment, bold, italic, underline and strikethrough toggles and two spacing sliders
 * of the StyleEditText held by a parent TextStyleFragment. onViewCreated binds the views and takes
 * the edit text from the parent. It then replays the stored attributes into the controls:
 * alignment goes through onClick so that the matching button is tinted, while the toggles and
 * sliders are set directly. After that, clicks and user slider drags write straight back to the
 * edit text and log analytics events, each slider logging only on its first drag.
 */
package app.cutout;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import app.sticker.BasePanelPresenter;
import zaltavik.ui.FragmentNavigator;
import integrity.SignatureVerifier;
import app.analytics.Analytics;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextAlignBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SeekBarWithTextView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;

import java.util.ArrayList;
import java.util.Arrays;

public class TextAlignFragment extends BaseRatingFragment<FragmentTextAlignBinding, BasePresenter> implements View.OnClickListener, SeekBarWithTextView.SeekBarChangeListener {


    public AppCompatImageView boldButton;
    public AppCompatImageView italicButton;
    public AppCompatImageView underlineButton;
    public AppCompatImageView strikethroughButton;
    public AppCompatImageView alignLeftButton;
    public AppCompatImageView alignMiddleButton;
    public ImageView alignRightButton;
    public SeekBarWithTextView letterSpacingBar;
    public SeekBarWithTextView lineSpacingBar;
    public StyleEditText editText;
    /**
     * Holds only the three alignment buttons and is filled in onViewCreated. singleSelection tints
     * within this group, so the four style toggles are never touched by it.
     */
    public final ArrayList<ImageView> ListOfButton = new ArrayList<>();
    /**
     * Each flag limits its slider's analytics event to the first user drag. Nothing in this class
     * sets either flag back to false.
     */
    public boolean letterSpacingLogEvent = false;
    public boolean lineSpacingLogEvent = false;

    @Override
    public BasePresenter createPresenter() {
        return new BasePanelPresenter();
    }


    /**
     * Matches by view id, so the argument must share an id with one of the list's buttons. The
     * match gets the dark tint and every other button gets the light one. If the list is empty, no
     * tint changes.
     */
    public void singleSelection(ImageView selectedItem) {

        for (ImageView itemView : ListOfButton) {
            // Highlight the selected item
            if (selectedItem.getId() == itemView.getId()) {
                itemView.setColorFilter(Color.parseColor("#333333"));
            } else {
                itemView.setColorFilter(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * Dispatches on the clicked view's id and ignores any other id. Alignment branches set the
     * layout alignment and move the highlight; ALIGN_OPPOSITE is the right edge for left-to-right
     * text. Style branches flip the button's selected state first and pass that new state on, so
     * the button and the text stay in step. For example, an unselected bold button becomes
     * selected and setTextBold(true) follows.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnAlignLeft) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Left");
            editText.setTextAlignment(Layout.Alignment.ALIGN_NORMAL);
            singleSelection(alignLeftButton);
        } else if (v.getId() == R.id.btnAlignMiddle) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Middle");
            editText.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
            singleSelection(alignMiddleButton);
        } else if (v.getId() == R.id.btnAlignRight) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Right");
            editText.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE);
            singleSelection(alignRightButton);
        } else if (v.getId() == R.id.btnTextBold) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Bold");
            boldButton.setSelected(!boldButton.isSelected());
            editText.setTextBold(boldButton.isSelected());

        } else if (v.getId() == R.id.btnTextItalic) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Italic");
            italicButton.setSelected(!italicButton.isSelected());
            editText.setTextItalic(italicButton.isSelected());

        } else if (v.getId() == R.id.btnTextUnderline) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Underline");
            underlineButton.setSelected(!underlineButton.isSelected());
            editText.setTextUnderline(underlineButton.isSelected());

        } else if (v.getId() == R.id.btnTextMiddleLine) {
            Analytics.logEvent(getContext(), EventName.TextClick, "Strikethrough");
            strikethroughButton.setSelected(!strikethroughButton.isSelected());
            editText.setTextMiddleLine(strikethroughButton.isSelected());

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity1 = activity;

        SignatureVerifier.verifySignature(activity1);
        SignatureVerifier.verifySignature(activity1);

        FragmentTextAlignBinding binding = (FragmentTextAlignBinding) this.binding;

        alignLeftButton = binding.btnAlignLeft;
        alignMiddleButton = binding.btnAlignMiddle;
        alignRightButton = binding.btnAlignRight;

        boldButton = binding.btnTextBold;
        italicButton = binding.btnTextItalic;
        underlineButton = binding.btnTextUnderline;
        strikethroughButton = binding.btnTextMiddleLine;
        letterSpacingBar = binding.seekBarLetterSpacing;
        lineSpacingBar = binding.seekBarTextLineSpacing;

        AppCompatImageView iconLetterSpacing = binding.iconLetterSpacing;

        alignLeftButton.setOnClickListener(this);
        alignMiddleButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);

        boldButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        underlineButton.setOnClickListener(this);
        strikethroughButton.setOnClickListener(this);


        // The edit text comes only from a TextStyleFragment parent. If it or its attributes are
        // missing, the panel removes itself and returns before any slider listener or state replay
        // is set up.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TextStyleFragment) {
            editText = ((TextStyleFragment) parentFragment).styleEditText;
            if (editText == null || editText.getItemAttributes() == null) {
                FragmentNavigator.removeFragment(activity1, TextAlignFragment.class);
                return;
            }
        }

        // Filled before the alignment replay below, because onClick calls singleSelection, which
        // walks this list.
        ListOfButton.addAll(Arrays.asList(alignLeftButton,
                alignMiddleButton,
                alignRightButton));

        letterSpacingBar.setOnSeekBarChangeListener(this);
        lineSpacingBar.setOnSeekBarChangeListener(this);

        // Replaying through onClick sets the alignment again, tints the buttons and also logs a
        // Left, Middle or Right event. Any other alignment value leaves the tints unchanged.
        if (editText.getItemAttributes().alignment == Layout.Alignment.ALIGN_NORMAL) {
            onClick(alignLeftButton);
        } else if (editText.getItemAttributes().alignment == Layout.Alignment.ALIGN_CENTER) {
            onClick(alignMiddleButton);
        } else if (editText.getItemAttributes().alignment == Layout.Alignment.ALIGN_OPPOSITE) {
            onClick(alignRightButton);
        }

        // Set directly instead of through onClick, so no event is logged and the edit text is not
        // rewritten. The strikethrough button is paired with the shadowEnabled field, and the
        // sliders below with shadowRadiusRaw and strokeWidthRaw.
        boldButton.setSelected(editText.getItemAttributes().bold);
        italicButton.setSelected(editText.getItemAttributes().italic);
        underlineButton.setSelected(editText.getItemAttributes().underline);
        strikethroughButton.setSelected(editText.getItemAttributes().shadowEnabled);

        letterSpacingBar.setSeekBarCurrent(editText.getItemAttributes().shadowRadiusRaw);
        lineSpacingBar.setSeekBarCurrent(editText.getItemAttributes().strokeWidthRaw);
    }

    /**
     * Acts only when isFromUser is true. The progress goes unchanged to the matching spacing
     * setter on the edit text, and the first drag of each slider logs one event.
     */
    @Override
    public void onProgressChanged(SeekBarWithTextView seekBarWithTextView, int progress, boolean isFromUser) {
        if (isFromUser) {
            if (seekBarWithTextView.getId() == R.id.seekBarLetterSpacing) {
                if (!letterSpacingLogEvent) {
                    letterSpacingLogEvent = true;
                    Analytics.logEvent(getContext(), EventName.TextClick, "Left/right spacing");
                }
                editText.setLetterSpacingProgress(progress);
            } else if (seekBarWithTextView.getId() == R.id.seekBarTextLineSpacing) {
                if (!lineSpacingLogEvent) {
                    lineSpacingLogEvent = true;
                    Analytics.logEvent(getContext(), EventName.TextClick, "top/bottom spacing");
                }
                editText.setLineSpacingProgress(progress);

            }
        }

    }
}
