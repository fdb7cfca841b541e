/*
 * Builds and shows a dialog menu of ad-choice options, then acts on the entry the user taps.
 * showMenu turns each option into a type-0 MenuAction and records the action-to-option pairing in
 * associatedOptions. It also appends one type-1 action, which is drawn as a chevron close button.
 * onActionClick looks the tapped action up in that map to fire tracking, copy text or open a link,
 * and may notify the close listener. dismissMenu closes the dialog and clears menu and
 * associatedOptions, so a click that arrives afterwards finds no mapping and is only logged. The
 * context is held weakly, so clicks are dropped once it has been collected.
 */
package com.my.target;

import app.ads.CoroutineLauncher;
import app.ads.DisplayUtils;
import app.ads.IntentUtils;
import ads.LinkClickTask;
import app.ads.Logger;
import app.ads.MenuHolder;
import app.ads.OnOptionClickListener;
import app.ads.Tracker;
import menu.MenuAction;
import menu.MenuActionListener;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageButton;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AdChoicesOptionsController implements MenuActionListener {

    public final CoroutineLauncher helper;
    /**
     * Fixed at construction; when it is empty, showMenu returns without creating a menu.
     */
    public final List<AdChoices.AdChoicesOption> options;
    public WeakReference<Context> contextRef;
    /**
     * Keys are the MenuAction instances created in showMenu, and values are the options they were
     * built from. The map is null after dismissMenu until the next showMenu.
     */
    public HashMap associatedOptions;
    public MenuHolder menu;
    /**
     * Called only for options whose closeAd flag is set; when it is null, such options still open
     * their link and dismiss.
     */
    public NativeBannerViewBinder.CloseListener actionListener;


    public AdChoicesOptionsController(List<AdChoices.AdChoicesOption> list, CoroutineLauncher coroutineLauncher) {
        this.options = list;
        this.helper = coroutineLauncher;
    }


    @Override
    public final void onActionClick(MenuAction menuAction) {
        // Type 1 is the close action that showMenu appends, so it only dismisses, with no tracking
        // and no option lookup.
        if (menuAction.type == 1) {
            dismissMenu();
        } else {

            Reference<Context> contextRef = this.contextRef;
            if (contextRef == null) {

                Logger.debug(null, "AdChoicesOptionsController: there is no context, can't process action click");
            } else {
                Context ctx = contextRef.get();
                if (ctx == null) {
                    Logger.debug(null, "AdChoicesOptionsController: there is no context, can't process action click");
                } else {
                    HashMap<MenuAction, AdChoices.AdChoicesOption> associated = this.associatedOptions;
                    if (associated == null) {
                        Logger.debug(null, "AdChoicesOptionsController: there are no associatedOptions, can't process action click");
                    } else {
                        AdChoices.AdChoicesOption element = associated.get(menuAction);
                        if (element == null) {
                            Logger.debug(null, "AdChoicesOptionsController: can't obtain option by menu action.");
                        } else {
                            // Tracking fires before the action type is checked, so copy options
                            // and link options are both counted.
                            String track = element.trackingUrl;

                            if (!TextUtils.isEmpty(track) && !TextUtils.isEmpty(track)) {
                                Context applicationContext = ctx.getApplicationContext();
                                Tracker.execute(new LinkClickTask(applicationContext, track));
                            }


                            // Any actionType other than "copy", including unknown values, takes
                            // the link branch.
                            if (element.actionType.equals("copy")) {
                                String elementText = element.copyText;
                                // When copyText is null nothing is copied, but the menu is still
                                // dismissed.
                                if (elementText != null) {
                                    ClipboardManager clipboardManager =  (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);

                                    ClipData clipData = ClipData.newPlainText("copied id", elementText);
                                    clipboardManager.setPrimaryClip(clipData);
                                }
                                dismissMenu();
                            } else {
                                String openUrl = element.url;
                                // An empty or null url skips opening a link, but the closeAd
                                // handling and the dismissal still run.
                                if (!TextUtils.isEmpty(openUrl)) {
                                    IntentUtils.openLink(openUrl, null, null, null, ctx);
                                }

                                if (element.closeAd) {
                                    NativeBannerViewBinder.CloseListener CloseListener = actionListener;
                                    if (CloseListener != null) {
                                        CloseListener.onClose(ctx);
                                    }
                                }
                                dismissMenu();
                            }

                        }
                    }
                }
            }
        }
    }
    /**
     * Each call creates a new MenuHolder, but a non-null associatedOptions is reused. Calling it
     * twice without dismissMenu therefore leaves the earlier actions in the map as well.
     */
    public final void showMenu(Context context) {
        List<AdChoices.AdChoicesOption> list = this.options;
        if (list.size() == 0) {
            return;
        }

        // throws if helper is null
        this.helper.getClass();

        MenuHolder menu = new MenuHolder();
        this.menu = menu;

        this.contextRef = new WeakReference<>(context);
        if (this.associatedOptions == null) {
            this.associatedOptions = new HashMap();
        }
        Iterator<AdChoices.AdChoicesOption> iterator = list.iterator();
        while (iterator.hasNext()) {
            AdChoices.AdChoicesOption controller = iterator.next();
            MenuAction menuAction = new MenuAction(controller.name, 0);
            menu.actions.add(menuAction);
            this.associatedOptions.put(menuAction, controller);
        }
        // The close action has an empty label and is always added last; further down it is taken
        // out of the row list and shown as a button instead.
        menu.actions.add(new MenuAction("", 1));
        menu.listenerRef = new WeakReference<MenuActionListener>(this);

        ArrayList<MenuAction> actions = menu.actions;
        if (actions.isEmpty()) {

            Logger.debug(null, "AdChoicesOptionMenu: there are no actions, can't present.");
        } else if (menu.listenerRef == null) {

            Logger.debug(null, "AdChoicesOptionMenu: there is no listener, can't present");
        } else {
            AiLoadingCallback dialogView = new AiLoadingCallback(context, actions, menu.listenerRef);
            menu.viewRef = new WeakReference<AiLoadingCallback>(dialogView);
            ArrayList<MenuAction> actionArr = dialogView.actions;
            // Continues only if there is some action other than a lone close action; a list
            // holding just one type-1 entry is logged and no dialog is opened.
            if (actionArr.size() != 0 && (actionArr.size() != 1 || actionArr.get(0).type != 1)) {
                Iterator<MenuAction> iterator2 = actionArr.iterator();
                while (true) {
                    if (!iterator2.hasNext()) break;

                    MenuAction menuAction2 = iterator2.next();
                    // The first action with a non-zero type becomes closeAction, and the loop
                    // stops there, so any later non-zero actions stay as rows.
                    if (menuAction2.type != 0) {
                        dialogView.closeAction = menuAction2;


                        OnOptionClickListener clickListener = new OnOptionClickListener(dialogView, menuAction2);
                        Context dialogViewContext = dialogView.getContext();
                        ImageButton button = new ImageButton(dialogViewContext);
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        // The pixel size of 1 dp; if dpToPx returns 3, the bitmap is 60x60 px,
                        // which is 20 dp square.
                        int density = DisplayUtils.dpToPx(1, dialogViewContext);
                        int size = 20 * density;

                        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
                        Canvas canvas = new Canvas(bitmap);

                        final Paint paint = new Paint();
                        paint.setStrokeWidth(2f * density);
                        paint.setAntiAlias(true);
                        paint.setColor(-5131855);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        paint.setStyle(Paint.Style.STROKE);
                        Path path = new Path();
                        path.setFillType(Path.FillType.EVEN_ODD);
                        // The stroke runs from (1,7) down to (10,14) and back up to (19,7) in dp,
                        // a V shape centred in the 20 dp box; with density 3 the points are
                        // (3,21), (30,42) and (57,21).
                        float middle = density * 7;
                        path.moveTo(density, middle);
                        path.lineTo(density * 10, density * 14);
                        path.lineTo(density * 19, middle);

                        canvas.drawPath(path, paint);
                        button.setImageBitmap(bitmap);


                        int borderColor = -1, bgColor = -3158065;

                        DisplayUtils.applyBackground(button, borderColor, bgColor);


                        button.setOnClickListener(clickListener);
                        dialogView.closeButton = button;
                        dialogView.addView(button);

                        // The same listener is also set on the whole view, so a tap on the view
                        // outside the option rows fires the close action too.
                        dialogView.setOnClickListener(clickListener);

                        break;
                    }
                }
                MenuAction selectedAction = dialogView.closeAction;

                if (selectedAction != null) {
                    // Removed before the adapter is built, so the close action is not listed as a
                    // row as well.
                    actionArr.remove(selectedAction);

                }

                AiLoadingCallback.OptionsAdapter adapter = new AiLoadingCallback.OptionsAdapter(actionArr, dialogView.listenerRef);
                (dialogView.optionsView).setAdapter(adapter);
                // If the dialog cannot be shown, the error is logged and the view is closed
                // instead of the exception being passed on to the caller.
                try {
                    Context dialogContext = dialogView.getContext();
                    ItemBindingHolder dialog = new ItemBindingHolder(dialogView, dialogContext);
                    // Stored before show so that dismissMenu can reach the dialog through
                    // menu.viewRef and this reference.
                    dialogView.dialogRef = new WeakReference<>(dialog);
                    dialog.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.error(null, "AdChoicesOptionsController: Unable to start adchoices dialog");
                    dialogView.close();
                }

            } else {

                Logger.debug(null, "AdChoicesOptionsView: there are no actions. Can't open dialog");
            }
        }

    }

    /**
     * Returns at once when there is no menu. Otherwise it dismisses the dialog if both weak
     * references still resolve, then clears menu and associatedOptions even when the view was
     * already collected.
     */
    public final void dismissMenu() {
        MenuHolder menuHolder = this.menu;
        if (menuHolder == null) {
            return;
        }
        Reference<AiLoadingCallback> viewRef = menuHolder.viewRef;
        if (viewRef == null) {

            Logger.debug(null, "AdChoicesOptionMenu: can't dismiss not existing view");
        } else {
            AiLoadingCallback view = viewRef.get();
            if (view == null) {

                Logger.debug(null, "AdChoicesOptionMenu: can't dismiss not existing or garbage-collected view");
            } else {
                Reference<? extends Dialog> dialogRef = view.dialogRef;
                if (dialogRef != null) {
                    ItemBindingHolder dialog = (ItemBindingHolder) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }
        this.menu = null;
        this.associatedOptions = null;
    }

    /**
     * Stays true from a showMenu call with options until dismissMenu, whether or not the dialog is
     * still on screen, even if it failed to show.
     */
    public final boolean isMenuShowing() {
        return this.menu != null;
    }
}
