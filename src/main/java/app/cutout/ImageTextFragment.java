/*
 * Fragment for editing a sticker's text item. It checks the app signature when its view is
 * created, binds the toolbar buttons, hides the selected text item on the canvas while it is
 * edited, and opens on the background panel. The user switches between the soft keyboard and three
 * child-fragment panels (font, style, background), tracked by currentPanel as 0 to 3.
 * bottomChildLayout is kept at keyboard height so the keyboard and the panels share the same
 * space. Apply copies the editor's TextStyle into a new or existing TextItem in the shared
 * ItemHolder, but a pro-only preset first routes through ProActivity, and applyEdit carries the
 * pending save across that trip and across recreation. onDestroyView undoes the visibility,
 * toolbar, listener and status-bar changes.
 */
package app.cutout;

import zaltavik.ui.ActivityUiKt;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.FragmentUtils;
import zaltavik.ui.PreferenceUtils;
import zaltavik.ui.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.analytics.Analytics;
import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import app.util.ActivityUtils;
import app.drawing.TextItemBean;
import app.image.DisplayUtils;
import app.image.KeyboardWatcher;
import app.image.Logger;
import app.image.KeyboardVisibilityListener;
import app.imageedit.item.ItemHolder;
import app.imageedit.item.StickerItem;
import app.imageedit.item.TextItem;
import app.imageedit.item.TextStyle;
import integrity.SignatureVerifier;
import app.settings.AppPrefs;
import app.sticker.ImageCutoutTagPresenter;
import app.ui.panel.HideOnTouchListener;
import app.ui.panel.KeyboardUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityStickerEditBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextLayoutBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.keyboard.KPSwitchFSPanelFrameLayout;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.VerticalSeekBar;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.ProActivity;

import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fragment is itself the listener for clicks, editor actions, seek-bar slides, keyboard
 * callbacks and touch-down on the edit text, so each callback below reads and updates the shared
 * fields directly.
 */
public class ImageTextFragment extends BaseRatingFragment<FragmentTextLayoutBinding, BasePresenter> implements TextView.OnEditorActionListener, VerticalSeekBar.SeekBarCallback, KeyboardWatcher.KeyboardCallback, View.OnClickListener, StyleEditText.StyleEditTextCallback {
    private static final String TAG = "ImageTextFragment";

    /**
     * Bundle key under which onSaveInstanceState stores applyEdit and onCreate reads it back, so a
     * save deferred to the pro screen still runs after the fragment is recreated.
     */
    private static final String KEY_IS_APPLY_EDIT = "isApplyEdit";

    public AppCompatImageView applyButton;

    public FrameLayout keyboardButton;
    public FrameLayout fontButton;
    public FrameLayout styleButton;
    public StyleEditText editText;
    public FontTextView progressText;
    public KPSwitchFSPanelFrameLayout bottomChildLayout;
    public VerticalSeekBar textSizeBar;
    public AppCompatImageView cancelButton;

    /**
     * 当前展示的面板
     */
    public int currentPanel;

    /**
     * onDestroyView removes this observer's layoutListener from the decor view's tree observer, so
     * that field must hold the listener added in onViewCreated.
     */
    public final KeyboardWatcher softKeyboardObserver = new KeyboardWatcher();

    /**
     * Held only so onDestroyView can remove the same listener instance from the content view's
     * tree observer.
     */
    public KeyboardUtils.KeyboardListener keyboardLayoutListener;

    /**
     * Delayed keyboard tasks are posted here, and onDestroyView clears them all with
     * removeCallbacksAndMessages(null) so none runs after the view is gone.
     */
    public final Handler handler = new Handler();

    /**
     * True while keyboard input is active. Showing any panel sets it false. If the keyboard closes
     * while currentPanel is 0 and this is still true, the font panel is opened as a fallback.
     */
    public boolean editing = false;

    /**
     * Set when Apply is deferred to ProActivity. The launcher result callback clears it and calls
     * saveTextItem, and it is persisted through the saved-state bundle.
     */
    public boolean applyEdit = false;

    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment is started.
     */
    public ActivityResultLauncher<Intent> proLauncher;

    public ImageTextFragment() {
        new CopyOnWriteArrayList<>();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ImageCutoutTagPresenter();
    }

    /**
     * The order matters here: the signature check runs first, views are cached before listeners
     * and panels use them, and the panel is shown only after bottomChildLayout has been set
     * invisible.
     */
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // After verifySignature, the code also compares a fixed slice of the signature string with
        // a constant and halts the process on mismatch.
        SignatureVerifier.verifySignature(activity);
        // 校验应用签名，不一致时终止运行
        try {
            // Takes the 31 characters from index 762 up to 793, matching the 31-character
            // constant. A shorter signature string makes substring throw, which the catch below
            // turns into a halt.
            String signature = SignatureVerifier.getSignature(activity).substring(762, 793);
            Charset charset = Charsets.UTF_8;
            byte[] signatureBytes = signature.getBytes(charset);
            byte[] expectedBytes = "26fefd5cd13ce3762035b639ded7178".getBytes(charset);
            // The parity of the current time chooses between two checks: a prefix comparison of
            // random length, or a full Arrays.equals of both byte arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // The random bound stays below half the byte length, so the loop indexes at most
                // the first half of both 31-byte arrays.
                int checkEnd = SignatureVerifier.seed.nextInt(0, signatureBytes.length / 2);
                int index = 0;
                int result;
                // Compares bytes 0 through checkEnd. Example: with checkEnd 3 and the first four
                // bytes equal, index reaches 4 and result becomes 134217728. That value XOR
                // 0x8000000 is 0, so execution continues. A mismatch at index 2 gives 16, and 16
                // XOR 0x8000000 is nonzero, so the process halts.
                while (true) {
                    if (index > checkEnd) {
                        result = 134217728;
                        break;
                    }
                    if (signatureBytes[index] != expectedBytes[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expectedBytes, signatureBytes)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        // The binding views are cached in fields because the panel, keyboard and click methods
        // below all use them.
        FragmentTextLayoutBinding textBinding = (FragmentTextLayoutBinding) binding;
        this.editText = textBinding.styleEditText;
        this.styleButton = textBinding.btnTextStyle;
        this.progressText = textBinding.progressText;
        this.bottomChildLayout = textBinding.bottomChildLayout;
        this.applyButton = textBinding.btnApplyEdit;
        this.keyboardButton = textBinding.btnTextKeyboard;
        this.fontButton = textBinding.btnTextFont;
        this.textSizeBar = textBinding.textSizeBar;
        this.cancelButton = textBinding.btnCancelEdit;

        // All buttons share this fragment as their click listener; onClick tells them apart by
        // view identity or id.
        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        styleButton.setOnClickListener(this);
        ((FragmentTextLayoutBinding) binding).styleEditText.setOnClickListener(this);
        ((FragmentTextLayoutBinding) binding).btnTextDiversity.setOnClickListener(this);
        ((FragmentTextLayoutBinding) binding).proLayout.setOnClickListener(this);

        // The selected text item is hidden while the editor shows it, and every other text item is
        // forced visible. onDestroyView sets all text items visible again.
        ItemHolder itemHolder = ItemHolder.getInstance();
        for (StickerItem stickerItem : itemHolder.items) {
            if (stickerItem instanceof TextItem) {
                if (stickerItem == itemHolder.getSelectedItem()) {
                    stickerItem.visible = false;
                }else {
                    stickerItem.visible = true;
                }
            }
        }

        // The host toolbar is hidden for the editing session; onDestroyView calls this again with
        // true.
        setToolbarVisible(false);
        // selectTab relies on each of these containers having its icon as child 0 and its
        // selection indicator as child 1.
        tabLayouts.addAll(Arrays.asList(keyboardButton, fontButton, styleButton, ((FragmentTextLayoutBinding) binding).btnTextDiversity));

        // 添加输入事件监听
        editText.addTextChangedListener(textWatcher);
        editText.setOnEditorActionListener(this);
        editText.setTouchDownListener(this);
        ViewUtils.setVisibleOrGone(((FragmentTextLayoutBinding) binding).proLayout, !PreferenceUtils.isProUser());

        // Sizes the panel area to the last known keyboard height, so swapping keyboard and panel
        // does not resize the layout.
        setKeyboardPanelHeight(KeyboardUtils.getKeyboardHeight(context));

        // Setting the layout invisible first defeats showDiversityPanel's early return, which
        // fires only when the layout is already VISIBLE and holds the fragment. This guarantees
        // the background panel is actually added.
        ViewUtils.setVisibilityIfChanged(View.INVISIBLE, bottomChildLayout);
        // 默认展示多样化背景样式Fragment
        showDiversityPanel();
        // 3 marks the background panel, so onKeyboardVisibilityChanged reopens it whenever the
        // keyboard closes.
        currentPanel = 3;
        hideKeyboard();
        // This overrides the pro-status visibility set above, so proLayout starts hidden. onResume
        // re-evaluates it only while it is visible.
        ViewUtils.setVisibleOrGone(((FragmentTextLayoutBinding) binding).proLayout, false);

        // 监听软键盘的显示与隐藏
        Logger.debug("SoftKeyboardUtils", "observeSoftKeyboard");
        View decorView = activity.getWindow().getDecorView();
        // Looks up the system status bar height by resource name, falling back to 0 when the
        // resource is absent.
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
        // onDestroyView removes this through softKeyboardObserver.layoutListener, so that
        // field must refer to this listener.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardVisibilityListener(softKeyboardObserver, decorView, statusBarHeight, this));

        KPSwitchFSPanelFrameLayout panelLayout = this.bottomChildLayout;
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The window flags and the content root's fitsSystemWindows are passed to KeyboardListener
        // with the screen height, so it can adjust the panel layout on each global layout pass.
        boolean fullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        boolean translucentStatus = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        boolean fitsSystemWindows = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
                .getFitsSystemWindows();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenHeight = point.y;
        KeyboardUtils.KeyboardListener layoutListener = new KeyboardUtils.KeyboardListener(fullScreen, translucentStatus,
                fitsSystemWindows, contentView, panelLayout, screenHeight);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        keyboardLayoutListener = layoutListener;

        // 全屏或透明状态栏时，触摸输入框需要处理面板
        Activity panelActivity = (Activity) bottomChildLayout.getContext();
        boolean panelFullScreen = (panelActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        boolean panelTranslucentStatus = (panelActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        boolean panelFitsSystemWindows = ((ViewGroup) panelActivity.findViewById(android.R.id.content)).getChildAt(0)
                .getFitsSystemWindows();
        // && binds tighter than ||, so the touch listener is installed when the window is full
        // screen, or when it has a translucent status bar and the content does not fit system
        // windows.
        if (panelFullScreen || panelTranslucentStatus && !panelFitsSystemWindows) {
            editText.setOnTouchListener(new HideOnTouchListener(bottomChildLayout));
        }
        textSizeBar.setOnSlideChangeListener(this);
        TextItem textItem = null;
        // A stored notch height pushes the cancel button down by that many pixels. The view is
        // inflated fresh for each onViewCreated, so the margin is added once per view.
        if (AppPrefs.getPrefs(context).getInt("NotchHeight", 0) > 0) {
            View notchView = cancelButton;
            int notchHeight = AppPrefs.getPrefs(context).getInt("NotchHeight", 0);
            if (notchView != null && notchHeight > 0 && notchView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) notchView.getLayoutParams()).topMargin += notchHeight;
                notchView.requestLayout();
            }
        }

        // When an existing text item is selected, its style is applied through a task posted to
        // the edit text, so it runs after the edit text is attached and laid out.
        if (itemHolder.getSelectedItem() instanceof TextItem) {
            textItem = (TextItem) itemHolder.getSelectedItem();
        }
        if (textItem != null) {
            TextItem finalText = textItem;
            editText.post(new ApplyTextItemTask(this, finalText));
        } else {
        // For new text, the seek bar is derived from the style's spacing with progress = (size -
        // 12) * 1.5, the inverse of updateTextSize. Example: spacing 30 gives progress 27. When
        // spacing is 0, progress 25 is paired with size 28.666666, since 25 / 1.5 + 12 is 28.67.
        int initProgress = editText.getItemAttributes().spacing;
        if (initProgress == 0) {
            textSizeBar.setProgress(25);
            editText.setTextSize(28.666666F);
        } else {
            textSizeBar.setProgress((int) ((initProgress - 12) * 1.5f));
        }
        }
        // Redraws the canvas so the hidden selected item disappears right away.
        View canvasView = getActivity().findViewById(R.id.container);
        if (canvasView !=null) {
            canvasView.invalidate();
        }
        // The pro background image is mirrored horizontally in right-to-left layouts.
        if (DisplayUtils.isRtl(activity)) {
             ((FragmentTextLayoutBinding) binding).ivProBg.setScaleX(-1);
        }
    }


    /**
     * Holds the tab containers in the order added in onViewCreated; selectTab walks this list.
     */
    public final ArrayList<ViewGroup> tabLayouts = new ArrayList<>();

    /**
     * saveOnExit is still true here unless saveTextItem ran, so the cancel path and any other exit
     * report onEditDismissed to the host.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (saveOnExit) {
            if (getActivity() instanceof EditCallback) {
                ((EditCallback) getActivity()).onEditDismissed();
            }
            saveOnExit = false;
        }
        setToolbarVisible(true);
        // Drops any pending ShowKeyboardTask or ErrorReporter posts.
        handler.removeCallbacksAndMessages(null);
        for (StickerItem item : ItemHolder.getInstance().items) {
            if (item instanceof TextItem) {
                item.visible = true;
            }
        }
        hideKeyboard();
        editText.removeTextChangedListener(textWatcher);
        // 监听键盘状态的移除
        editText.setTouchDownListener(null);
        ((ViewGroup) activity.findViewById(android.R.id.content)).getViewTreeObserver()
                .removeOnGlobalLayoutListener(keyboardLayoutListener);
        Logger.debug("SoftKeyboardUtils", "removeGlobalOnLayoutListener");
        View decorView = activity.getWindow().getDecorView();
        if (softKeyboardObserver.layoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(softKeyboardObserver.layoutListener);
        }
        View canvasView = getActivity().findViewById(R.id.container);
        if (canvasView !=null) {
            canvasView.invalidate();
        }
        // Undoes the black status bar set in onCreate.
        ActivityUiKt.resetStatusBarColor(activity);
    }


    /**
     * Panels make the edit text non-focusable, so focusability is restored before requesting
     * focus. The panel area stays INVISIBLE at keyboard height to keep the space reserved, and the
     * cursor is moved to the end of the text.
     */
    public final void showKeyboard() {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editing = true;
        int softKeyboardHeight = KeyboardUtils.getKeyboardHeight(context);
        setKeyboardPanelHeight(softKeyboardHeight);
        ViewUtils.setVisibilityIfChanged(View.INVISIBLE, bottomChildLayout);
        selectTab(keyboardButton);
        editText.setSelection(editText.length());
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * Called before the views are bound in some paths, hence the null check. The layout params are
     * reassigned only when the height actually changes, which avoids a needless relayout.
     */
    public final void setKeyboardPanelHeight(int softKeyboardHeight) {
        if (null != bottomChildLayout) {
            ViewGroup.LayoutParams layoutParams = bottomChildLayout.getLayoutParams();
            if (layoutParams.height != softKeyboardHeight) {
                layoutParams.height = softKeyboardHeight;
                bottomChildLayout.setLayoutParams(layoutParams);
            }
        }
    }

    public final void hideKeyboard() {
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText);
    }

    /**
     * Returns early when this panel is already showing. Otherwise it disables edit-text focus so a
     * tap does not raise the keyboard, marks the tab, and shows the panel area. It adds the panel
     * when no fragment is tagged with its class name, and otherwise passes the existing one to
     * removeFragment with true, unlike the false used for the other two panels.
     */
    public final void showDiversityPanel() {
        if (bottomChildLayout.getVisibility() == View.VISIBLE && ActivityUtils.containsFragment(getChildFragmentManager(), TextDiversityBgFragment.class)) {
            return;
        }
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editing = false;
        selectTab(((FragmentTextLayoutBinding) binding).btnTextDiversity);
        ViewUtils.setVisibilityIfChanged(View.VISIBLE, bottomChildLayout);
        if (null == getChildFragmentManager().findFragmentByTag(TextDiversityBgFragment.class.getName())) {
            FragmentUtils.addFragment(getChildFragmentManager(), new TextDiversityBgFragment(),
                    TextDiversityBgFragment.class);
        } else {
            FragmentUtils.removeFragment(getChildFragmentManager(), TextDiversityBgFragment.class, true);
        }
        FragmentUtils.removeFragment(getChildFragmentManager(), TextFontPanel.class, false);
        FragmentUtils.removeFragment(getChildFragmentManager(), TextStyleFragment.class, false);
    }


    /**
     * Same sequence as showDiversityPanel, applied to the font panel, with the style and
     * background panels removed.
     */
    public final void showFontPanel() {
        if (bottomChildLayout.getVisibility() == View.VISIBLE && ActivityUtils.containsFragment(getChildFragmentManager(), TextFontPanel.class)) {
            return;
        }
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editing = false;
        selectTab(fontButton);
        ViewUtils.setVisibilityIfChanged(View.VISIBLE, bottomChildLayout);
        if (null == getChildFragmentManager().findFragmentByTag(TextFontPanel.class.getName())) {
            FragmentUtils.addFragment(getChildFragmentManager(), new TextFontPanel(), TextFontPanel.class);
        } else {
            FragmentUtils.removeFragment(getChildFragmentManager(), TextFontPanel.class, true);
        }
        FragmentUtils.removeFragment(getChildFragmentManager(), TextStyleFragment.class, false);
        FragmentUtils.removeFragment(getChildFragmentManager(), TextDiversityBgFragment.class, false);
    }

    /**
     * Same sequence as showDiversityPanel, applied to the style panel, with the font and
     * background panels removed.
     */
    public final void showStylePanel() {
        if (bottomChildLayout.getVisibility() == View.VISIBLE && ActivityUtils.containsFragment(getChildFragmentManager(), TextStyleFragment.class)) {
            return;
        }
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editing = false;
        selectTab(styleButton);
        ViewUtils.setVisibilityIfChanged(View.VISIBLE, bottomChildLayout);
        if (null == getChildFragmentManager().findFragmentByTag(TextStyleFragment.class.getName())) {
            FragmentUtils.addFragment(getChildFragmentManager(), new TextStyleFragment(), TextStyleFragment.class);
        } else {
            FragmentUtils.removeFragment(getChildFragmentManager(), TextStyleFragment.class, true);
        }
        FragmentUtils.removeFragment(getChildFragmentManager(), TextFontPanel.class, false);
        FragmentUtils.removeFragment(getChildFragmentManager(), TextDiversityBgFragment.class, false);
    }

    /**
     * Tabs are matched by view id. The matching tab's icon is set selected and its indicator
     * shown; every other tab is cleared.
     */
    public final void selectTab(FrameLayout selectLayout) {
        for (ViewGroup viewGroup : tabLayouts) {
            ((AppCompatImageView) viewGroup.getChildAt(0)).setSelected(viewGroup.getId() == selectLayout.getId());
            ViewUtils.setVisibleOrGone(viewGroup.getChildAt(1), viewGroup.getId() == selectLayout.getId());
        }
    }

    /**
     * If the keyboard tab is active and the edit text still has focus but the keyboard height
     * reads 0, the keyboard is reopened after 100 ms.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int softKeyboardHeight = KeyboardUtils.getKeyboardHeight(context);
        if ((editText.isFocused() || editText.hasFocus()) && softKeyboardHeight == 0 && currentPanel == 0) {
            handler.postDelayed(new ShowKeyboardTask(this), 100);
        }
        // Hides the pro banner once the user has become pro, for example after returning from the
        // purchase screen.
        if (((FragmentTextLayoutBinding) binding).proLayout.getVisibility() == View.VISIBLE) {
            ViewUtils.setVisibleOrGone(((FragmentTextLayoutBinding) binding).proLayout, !PreferenceUtils.isProUser());
        }
    }

    public final void saveTextItem() {
        TextItem textItem = editText.getTextItem();
        // Cleared first so onDestroyView, triggered by the fragment removal below, does not report
        // a dismissal.
        saveOnExit = false;
        // Text is copied into the style only when non-empty, so an empty editor keeps the style's
        // previous text.
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.getItemAttributes().text = editText.getText().toString();
        }
        // The analytics label is prefixed Hot_Preset_ or Preset_ depending on the style's visible
        // flag, followed by the preset id.
        if (editText.getItemAttributes().textModel != null) {
            boolean isHot = editText.getItemAttributes().visible;
            Analytics.logEvent(activity, EventName.SaveFeature_Preset, isHot ? "Hot_Preset_" + editText.getItemAttributes().textModel.itemId : "Preset_" + editText.getItemAttributes().textModel.itemId);
        }
        ItemHolder itemHolder = ItemHolder.getInstance();
        boolean triggerCallback;
        boolean hidden = false;
        // New-item branch. triggerCallback stays false here and true for an existing item, and is
        // passed to onTextSaved.
        if (textItem == null) {
            triggerCallback = false;
            textItem = new TextItem();
            int width = DisplayUtils.getScreenWidth(context);
            // The default layout area is the screen minus 142 dp of height. Inside
            // StickerEditActivity it is replaced by that activity's item view rectangle.
            int height = DisplayUtils.getScreenHeight(context) - DisplayUtils.dp2px(context, 142.0F);

            if (getActivity() instanceof StickerEditActivity) {
                StickerEditActivity stickerEditActivity = (StickerEditActivity) getActivity();
                if (stickerEditActivity != null) {
                    width = stickerEditActivity.getItemViewRect().width();
                    height = stickerEditActivity.getItemViewRect().height();
                }
            }

            textItem.setLayoutWidth(width);
            textItem.layoutHeight = height;
            android.graphics.RectF centerRect = new android.graphics.RectF(0, 0, width, height);
            textItem.boundsRect.set(centerRect);

            // 输入框尚未测量时，用屏幕宽度减去两侧边距估算
            int giseaWidth = editText.getWidth() == 0
                    ? DisplayUtils.getScreenWidth(context)
                    - context.getResources().getDimensionPixelSize(R.dimen.ui_48)
                    - context.getResources().getDimensionPixelSize(R.dimen.ui_52)
                    - context.getResources().getDimensionPixelSize(R.dimen.ui_36)
                    - context.getResources().getDimensionPixelSize(R.dimen.ui_62)
                    : editText.getWidth();
            // Maximum text width is the edit text's content width: its measured width, or the
            // screen-width estimate when it is unmeasured, minus its start and end padding.
            textItem.maxWidth = giseaWidth - editText.getPaddingStart() - editText.getPaddingEnd();
            textItem.applyStyle(editText.getItemAttributes());
            textItem.visible = true;
            textItem.tmpVisible = false;
            // pushState is called while tmpVisible is false; the flags are then set to true before
            // the item is added and selected.
            textItem.pushState();

            textItem.visible = true;
            textItem.tmpVisible = true;
            itemHolder.items.add(textItem);
            itemHolder.selectItem(textItem);
            // Forces the new item through the final block, which records its index as selected.
            hidden = true;
        } else {
            triggerCallback = true;
            // 已存在 TextItem，直接应用编辑器的样式
            TextStyle old = textItem.style;
            if (old != null) {
                TextStyle afterText = editText.getItemAttributes();
                // True when the editor has no style or any listed field differs from the item's
                // current style. The text and font name are compared with TextUtils.equals, which
                // also treats two nulls as equal.
                hidden = afterText == null ||
                        (old.alignment != afterText.alignment
                        || old.bold != afterText.bold
                        || old.italic != afterText.italic
                        || old.underline != afterText.underline
                        || old.shadowEnabled != afterText.shadowEnabled
                        || old.shadowRadiusRaw != afterText.shadowRadiusRaw
                        || old.strokeWidthRaw != afterText.strokeWidthRaw
                        || old.backgroundColor != afterText.backgroundColor
                        || old.spacing != afterText.spacing
                        || old.letterScale != afterText.letterScale
                        || !TextUtils.equals(old.fontName, afterText.fontName)
                        || !TextUtils.equals(old.text, afterText.text)
                        || old.shadowColor != afterText.shadowColor
                        || old.lineScale != afterText.lineScale
                        || old.strokeColor != afterText.strokeColor
                        || old.opacity != afterText.opacity
                        || old.shadowOffsetX != afterText.shadowOffsetX
                        || old.shadowOffsetY != afterText.shadowOffsetY
                        || old.outlineColor != afterText.outlineColor
                        || old.textSize != afterText.textSize
                        || old.outlineWidth != afterText.outlineWidth
                        || old.textSizeAlt != afterText.textSizeAlt
                        || old.backgroundValue != afterText.backgroundValue
                        || old.glowAmount != afterText.glowAmount
                        || old.backgroundValueAlt != afterText.backgroundValueAlt);

            }
            TextStyle style = editText.getItemAttributes();
            // The editor style is copied into the item's own style. Opacity is then scaled to a
            // blur radius: opacity 50 gives 0.5, then a radius of 5. Opacity 0 or below removes
            // the blur mask.
            TextStyle.copyFrom(textItem.style, style, false);
            float opacity = (float) style.opacity / 100f;
            if (opacity > 0) {
                textItem.blurMask = new BlurMaskFilter(opacity * 10, BlurMaskFilter.Blur.NORMAL);
            } else {
                textItem.blurMask = null;
            }
            // Frame, then layouts, then shaders: each step is driven by the newly copied style.
            textItem.updateFrame(style);
            textItem.rebuildLayouts();
            textItem.updateShaders(style);
        }
        // For a new or changed item, it is marked visible, its state is pushed, and its position
        // in the shared list becomes the selected index.
        if (hidden) {
            int index = ItemHolder.getInstance().items.indexOf(textItem);
            textItem.visible = true;
            textItem.pushState();
            itemHolder.selectedIndex = index;
        }

        editing = false;
        hideKeyboard();

        // The host is notified before this fragment is removed and the canvas is redrawn.
        if (getActivity() instanceof EditCallback) {
            ((EditCallback) getActivity()).onTextSaved(triggerCallback);
        }
        FragmentNavigator.removeFragment(activity, ImageTextFragment.class);
        View canvasView = getActivity().findViewById(R.id.container);
        if (canvasView !=null) {
            canvasView.invalidate();
        }
    }

    /**
     * 销毁视图时是否需要通知编辑已取消
     */
    public boolean saveOnExit = true;

    /**
     * Optional host-activity interface. Every call site checks instanceof first, so a host that
     * does not implement it simply gets no notifications.
     */
    public interface EditCallback {

        void onTextSaved(boolean create);

        void onToolbarVisibility(boolean visible);

        void onEditDismissed();
    }

    /**
     * In StickerEditActivity, back is toggled directly, and isAdd decides whether tvCreate or
     * ivSelected accompanies it. Any EditCallback host is told as well.
     */
    public final void setToolbarVisible(boolean visible) {
        if (getActivity() instanceof StickerEditActivity) {
            StickerEditActivity stickerEditActivity = (StickerEditActivity) getActivity();
            if (stickerEditActivity != null) {
                ViewUtils.setVisibleOrGone(((ActivityStickerEditBinding) stickerEditActivity.binding).ivBack, visible);
                ViewUtils.setVisibleOrGone(((ActivityStickerEditBinding) stickerEditActivity.binding).tvCreate, visible && !stickerEditActivity.isAdd);
                ViewUtils.setVisibleOrGone(((ActivityStickerEditBinding) stickerEditActivity.binding).ivSelected, visible && stickerEditActivity.isAdd);
            }
        }
        if (getActivity() instanceof EditCallback) {
            ((EditCallback) getActivity()).onToolbarVisibility(visible);
        }
    }

    /**
     * Maps seek-bar progress to size as progress / 1.5 + 12: 0 gives 12, and 30 gives 32. The
     * label shows 1 instead of 0, so it never reads zero.
     */
    public final void updateTextSize(int progress) {
        float textSize = progress / 1.5f + 12;
        if (editText.getTextSize() != (int) (textSize / context.getResources().getDisplayMetrics().scaledDensity)) {
            editText.setTextSize(textSize);
        }
        ViewUtils.setVisibleOrGone(progressText, true);
        if (progress == 0) {
            progressText.setText(String.valueOf(progress + 1));
        } else {
            progressText.setText(String.valueOf(progress));
        }
    }

    /**
     * Dispatches on the clicked view. The pro banner is matched by identity and the toolbar
     * buttons by id.
     */
    @Override
    public final void onClick(View v) {
        TextItem textItem = editText.getTextItem();
        if (v == ((FragmentTextLayoutBinding) binding).proLayout) {
            Analytics.logEvent(activity, EventName.Text_PresetClick, "Pro");
            ProActivity.Starter.start(activity, "Text_Preset");
        } else if (v.getId() == R.id.btn_cancel_edit) {
            Logger.debug(TAG, "OnClick Cancel");
            if (textItem != null) {
                textItem.rebuildLayouts();
            }
            hideKeyboard();
            FragmentNavigator.removeFragment(activity, ImageTextFragment.class);
        } else if (v.getId() == R.id.btn_apply_edit) {
            Logger.debug(TAG, "OnClick Apply");
            TextItemBean itemBean = editText.getItemAttributes().textModel;
            if (itemBean!=null) {
                // A preset with activeType 1 needs pro. A non-pro user is sent to ProActivity, and
                // applyEdit lets the launcher callback finish the save after a successful
                // purchase.
                if (!PreferenceUtils.isProUser() && itemBean.activeType==1) {
                    Intent intent = new Intent(activity, ProActivity.class);
                    intent.putExtra("enterType", "Text_Preset");
                    proLauncher.launch(intent);
                    applyEdit = true;
                    return;
                }
            }
            saveTextItem();
        } else if (v.getId() == R.id.btn_text_keyboard) {
            Logger.debug(TAG, "OnClick btn_text_keyboard");
            // Set before showKeyboard so the keyboard-close callback treats this as keyboard mode.
            currentPanel = 0;
            showKeyboard();
        } else if (v.getId() == R.id.btn_text_font) {
            Logger.debug(TAG, "OnClick btn_text_font");
            // From keyboard mode the panel is not shown directly. The panel index is updated and
            // the keyboard hidden, and onKeyboardVisibilityChanged then shows the panel for the
            // new index once the keyboard is gone.
            if (currentPanel != 0) {
                showFontPanel();
            }
            currentPanel = 1;
            hideKeyboard();
        } else if (v.getId() == R.id.btn_text_style) {
            Logger.debug(TAG, "OnClick btn_text_style");
            Analytics.logEvent(getContext(), EventName.TextClick, "TextColor");
            if (currentPanel != 0) {
                showStylePanel();
            }
            currentPanel = 2;
            hideKeyboard();
        } else if (v.getId() == R.id.btn_text_diversity) {
            if (currentPanel != 0) {
                showDiversityPanel();
            }
            currentPanel = 3;
            hideKeyboard();
        }
    }

    /**
     * afterTextChanged shows Apply only while there is text, and keeps the panel area at the
     * current keyboard height as the input changes.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            TextUtils.isEmpty(charSequence.toString());
        }

        @Override
        public void afterTextChanged(android.text.Editable editable) {
            // 根据是否有内容决定是否显示应用按钮
            boolean hasContent = editable.length() > 0;
            ViewUtils.setVisibleOrGone(applyButton, hasContent);

            // 当输入框内容变化时，重新计算高度
            if (bottomChildLayout != null) {
                android.view.ViewGroup.LayoutParams layoutParams = bottomChildLayout.getLayoutParams();

                int kh = KeyboardUtils.getKeyboardHeight(context);
                if(layoutParams.height != kh) {
                    layoutParams.height = kh;
                    bottomChildLayout.setLayoutParams(layoutParams);
                }
            }
        }
    };

    /**
     * Done only hides the keyboard. Returning false leaves the editor's default action handling in
     * place.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        Logger.debug(TAG, "onEditorAction: " + actionId + ", event: " + event);
        if (null != editText && editText.equals(textView)) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
            }
        }
        return false;
    }

    /**
     * Ignored when the fragment is detached. On open, editing is set and ErrorReporter is posted
     * after 50 ms. On close, the panel matching currentPanel is reopened; if the keyboard tab was
     * active while editing, it falls back to the font panel and records index 1.
     */
    public final void onKeyboardVisibilityChanged(int newHeight, boolean visible) {
        Logger.debug(TAG, "Soft keyboard status: isOpen=" + visible + ", softKeyboardHeight = " + newHeight);
        if (!isAdded()) {
            return;
        }
        if (visible) {
            editing = true;
            Logger.debug(TAG, "\u8f6f\u952e\u76d8\u6253\u5f00");
            handler.postDelayed(new ErrorReporter(this), 50);
        } else {
            // 当键盘关闭时，根据当前工具栏状态展示面板
            if (currentPanel == 1) {
                showFontPanel();
            } else if (currentPanel == 2) {
                showStylePanel();
            } else if (currentPanel == 3) {
                showDiversityPanel();
            } else if (editing) {
                currentPanel = 1;
                showFontPanel();
            }
        }

    }

    /**
     * Blackens the status bar for the editor, restores a pending deferred save, and registers the
     * pro launcher. The launcher's callback saves only when the result is OK, the user is now pro,
     * and a save was pending.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUiKt.setStatusBarColor(activity, R.color.black);
        applyEdit = savedInstanceState != null && savedInstanceState.getBoolean(KEY_IS_APPLY_EDIT);
        proLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> {
            if (r.getResultCode() == Activity.RESULT_OK) {
                if (PreferenceUtils.isProUser()) {
                    if (applyEdit) {
                        applyEdit = false;
                        saveTextItem();
                    }
                }
            }
        });
    }

    /**
     * Persists applyEdit so a recreated fragment can still finish the deferred save.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_APPLY_EDIT, applyEdit);
    }

}
