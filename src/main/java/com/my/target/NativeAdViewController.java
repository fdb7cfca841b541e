/*
 * Takes a native ad from data to screen. The constructor builds tracking, a view binder and a
 * ViewController around one AdGroup. registerView then wires a caller's ViewGroup into that
 * controller, chooses card slider, video or static image display, and sends a show event. Clicks
 * come back through EngineListener into processClick, which passes them to the click handler and
 * then to the ad's click listener. trackVisibleAds sends per-item view stats at most once per
 * item, and only while active is true; closeAd sends a close stat, detaches dismissal handling and
 * hides the bound view.
 */
package com.my.target;

import ads.AdClickHandler;
import app.ads.AdCollection;
import ads.AdEngine;
import app.ads.AdGroup;
import app.ads.AdImageView;
import app.ads.AdItem;
import ads.AdViewBinder;
import ads.BadgeView;
import app.ads.BaseAdNode;
import app.ads.CoroutineLauncher;
import app.ads.DisplayUtils;
import app.ads.EventDispatcher;
import ads.FallbackClickListener;
import ads.ImageLoadCallback;
import app.ads.Logger;
import ads.NativeViewBinding;
import ads.PromoCardSlider;
import ads.PromoImageCallback;
import ads.PromoSettings;
import ads.ScalableImageView;
import ads.ShowStatEvent;
import app.ads.Tracker;
import ads.TrackingFlags;
import app.ads.VastAd;
import callbacks.NativeAd;
import engine.NativeAdInfo;
import engine.NativeEngine;
import loader.NativeLoader;
import app.media.ImageData;
import app.media.VideoData;
import view.IconAdView;
import view.MediaAdView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * The shared state is viewController: registerView sets its binding, mode, clickable flag, promo
 * listener and player, and EngineListener later reads and changes them.
 */
public final class NativeAdViewController implements AdEngine {
    public final NativeAd config;
    public final NativeEngine engineInfo;
    public final ViewController viewController;
    public final TrackingHelper trackingHelper;
    public final AdGroup adData;
    @NonNull
    public final ArrayList<AdItem> viewedAds = new ArrayList<>();
    @NonNull
    public final ArrayList<AdItem> pendingAds = new ArrayList<>();
    @NonNull
    public final AdClickHandler adClickHandler = new AdClickHandler();
    /**
     * Gate for trackVisibleAds; while false, visibility reports are dropped.
     */
    public boolean active;
    public NativeAdViewController( NativeAd config,  AdGroup adData,  CoroutineLauncher coroutineLauncher,  Context context) {
        this.config = config;
        this.adData = adData;
        engineInfo = new NativeEngine(adData);
        VastAd<VideoData> vastAd = adData.vastAd;

        // The type code passed to TrackingHelper is 3 when the ad carries a VAST video and 2
        // otherwise; the same vastAd, possibly null, is passed along with it.
        trackingHelper = TrackingHelper.create(adData, vastAd != null ? 3 : 2, vastAd, context);
         AdViewBinder binder = new AdViewBinder(trackingHelper, context);
        // Copies the ad config's placeholder onto the binder before the binder is handed to the
        // ViewController.
        binder.placeholder =  config.placeholder;
         // The listener holds both this controller and the config, which lets ViewController
         // callbacks reach processClick and the config's load listener.
         EngineListener listener = new EngineListener(this, config);
        viewController = new ViewController(adData, listener, binder, coroutineLauncher);
    }

    /**
     * Records the click through the click handler using the explicit sid, or the node's own
     * sessionId when sid is null. A null node records nothing, but the config's click listener is
     * still notified if one is set.
     */
    public final void processClick(@Nullable BaseAdNode baseAdNode, @Nullable String sid, @NonNull Context context) {
        if (baseAdNode != null) {
             AdClickHandler adClickHandler = this.adClickHandler;
            if (sid != null) {
                adClickHandler.handle(baseAdNode, sid, context);
            } else {
                adClickHandler.handle(baseAdNode, baseAdNode.sessionId, context);
            }
        }
        NativeAd.ClickListener clickListener = this.config.clickListener;
        if (clickListener != null) {
            clickListener.onClick( this.config);
        }
    }

    /**
     * Sends the closedByUser stat, cancels the dismiss listener, clears its callback, deactivates
     * the controller and marks it closed by the user. That flag makes every later registerView
     * hide the view and return early. The bound view, if any, is set to 4 (INVISIBLE), so it keeps
     * its layout space.
     */
    public final void closeAd(@NonNull Context context) {
        ViewController viewController = this.viewController;
        EventDispatcher.send(context, viewController.adData.stats.getStats("closedByUser"));
        EditGuideDismissListener dismissListener = viewController.dismissListener;
        dismissListener.cancel();
        View view = null;
        dismissListener.callback = null;
        viewController.setActive(false);
        viewController.closedByUser = true;
        NativeViewBinding nativeViewBinding = viewController.binding;
        if (nativeViewBinding != null) {
            view = nativeViewBinding.getView();
        }
        if (view != null) {
            view.setVisibility(4);
        }
    }

    /**
     * For each index, sends the session stats (only when a session id exists), then the
     * playbackStarted and show stats. Negative or out-of-range indices are skipped. Example: with
     * three items and indices {0, 5, 0}, only item 0 is reported, and only at the first 0, because
     * it is then in viewedAds.
     */
    public final void trackVisibleAds(@NonNull int[] indices, @NonNull Context context) {
        if (!this.active) {
            return;
        }
         String sessionId = DisplayUtils.getSessionId(context);
         ArrayList itemList = this.adData.getItems();
        for ( int index : indices) {
             AdItem adItem = (index < 0 || index >= itemList.size()) ? null : (AdItem) itemList.get(index);
            if (adItem != null) {
                if (!this.viewedAds.contains(adItem)) {
                     AdCollection statsCollection = adItem.stats;
                    if (sessionId != null) {
                        EventDispatcher.send(context, statsCollection.getSessionStats(sessionId));
                    }
                    EventDispatcher.send(context, statsCollection.getStats("playbackStarted"));
                    EventDispatcher.send(context, statsCollection.getStats("show"));
                    this.viewedAds.add(adItem);
                }
            }
        }
    }

    @Override
    public final NativeEngine getEngineInfo() {
        return this.engineInfo;
    }

    @Override
    public final void stop() {
        this.viewController.stop();
         TrackingHelper trackingHelper = this.trackingHelper;
        if (trackingHelper != null) {
            trackingHelper.stop();
        }
    }

    @Override
    public final void registerView(View view, @NonNull ArrayList arrayList, int placement, @Nullable MediaAdView mediaAdView) {
        // Stops any previous playback and tracking and unregisters the view from tracking before
        // rebinding, so every registration starts from a stopped state.
        stop();
         TrackingHelper trackingHelper = this.trackingHelper;
        if (trackingHelper != null ) {
            trackingHelper.unregister(view);
        }
         ViewController viewController = this.viewController;
        // Only a ViewGroup can host the ad; any other view is logged and left untouched. An ad
        // closed by the user hides the view (4, INVISIBLE) instead of showing it.
        if (!(view instanceof ViewGroup)) {
            Logger.error(null, "NativeAdViewController: Unable to register view for displaying NativeAd " + view + ", should be instance of ViewGroup");
            return;
        } if (viewController.closedByUser) {
            Logger.error(null, "NativeAdViewController: Registering ad was disabled by user");
            view.setVisibility(4);
            return;
        }
        view.setVisibility(0);
     ViewGroup adView = (ViewGroup) view;

         // Each registration replaces the earlier binding. The promo card view is read through a
         // Reference, which may return null, in which case card mode falls through to the media
         // view branch.
         NativeViewBinding binding = new NativeViewBinding(adView, arrayList, mediaAdView, viewController.listener);
        viewController.binding = binding;
        NativeViewBinding nativeViewBinding = viewController.binding;
        Reference sliderRef = nativeViewBinding.sliderRef;
         PromoCardView promoCardView = sliderRef != null ? (PromoCardView) sliderRef.get() : null;

        NativeViewBinding nativeViewBinding2 = viewController.binding;
        // The controller handles media clicks only when the binding has no item list or is in
        // fallback mode.
        viewController.clickable = nativeViewBinding2.items == null || nativeViewBinding2.isFallback;
        AdGroup adData2 = viewController.adData;
        PromoSettings promo = adData2.promo;
        // A promo click listener is created only when the ad has promo settings. Whether it exists
        // later decides if a badge is built and which listener the media view receives.
        if (promo != null) {
            ViewController.Listener listener = viewController.listener;
            viewController.promoClickListener = new ViewController.PromoClickListener(promo, listener);
        }
        IconAdView iconAdView = viewController.binding.getIconView();
        if (iconAdView == null) {
            Logger.error(null, "NativeAdViewController: IconAdView component not found in ad view " + adView.getClass().getName() + ". It will be required in future versions of sdk.");
        } else {
            // Sets bit 8 for a found icon view and bit 4 for a found media view in the shared
            // TrackingFlags; the bits are ORed in here and never cleared in this class.
            TrackingFlags.flags |= 8;
        }
        MediaAdView mediaAdView2 = viewController.binding.getMediaView();
        if (mediaAdView2 == null) {
            Logger.error(null, "NativeAdViewController: MediaAdView component not found in ad view " + adView.getClass().getName() + ". It will be required in future versions of sdk.");
        } else {
            TrackingFlags.flags |= 4;
        }
        EditGuideDismissListener dismissListener = viewController.dismissListener;
        // Reattaches the dismiss callback, which closeAd clears.
        dismissListener.callback = viewController.dismissCallback;

        Reference imageViewRef = viewController.binding.imageViewRef;
         AdImageView adImageView = imageViewRef != null ? (AdImageView) imageViewRef.get() : null;
        viewController.binder.bind(adView, adImageView, viewController, placement);
        boolean cardMode = viewController.cardMode;

        // Picks the display mode. An existing promo card view in card mode gives mode 2.
        // Otherwise, with a media view, card mode builds a slider (mode 3), video mode attaches a
        // player (mode 1), and anything else shows a static image (mode 0). With neither view, no
        // mode is set here.
        if (cardMode && promoCardView != null) {
            viewController.mode = 2;
            ViewController.Listener listener = viewController.listener;
            promoCardView.setPromoCardSliderListener(listener);
             // savedState may hold the state that onVideoError saved when it released a card view.
             Parcelable parcelable = viewController.savedState;
            if (parcelable != null) {
                promoCardView.restoreState(parcelable);
            }
        } else if (mediaAdView2 != null) {
            ImageData imageData2 = viewController.adData.icon;
            if (cardMode) {
                viewController.showImage(mediaAdView2, imageData2);
                // If the mode is already 2, the media view gets the icon image but no slider.
                if (viewController.mode != 2) {
                    viewController.mode = 3;
                    Context context = mediaAdView2.getContext();
                    PromoCardSlider promoCardSlider = viewController.findCardView(mediaAdView2);
                    // Reuses a slider already inside the media view; otherwise adds a new one that
                    // fills it (-1 is MATCH_PARENT).
                    if (promoCardSlider == null) {
                        promoCardSlider = new PromoCardSliderView(context, 0);
                         ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                        mediaAdView2.addView(promoCardSlider.getView(), layoutParams);
                    }
                     Parcelable parcelable2 = viewController.savedState;
                    if (parcelable2 != null) {
                        promoCardSlider.restoreState(parcelable2);
                    }
                    promoCardSlider.getView().setClickable(viewController.clickable);
                    // Cards come from the group's items, and the listener receives slider events;
                    // the transparent background set below lets the slider show instead of a media
                    // view color.
                    promoCardSlider.setupCards(adData2.getItems());
                    ViewController.Listener listener2 = viewController.listener;
                    promoCardSlider.setPromoCardSliderListener(listener2);
                    promoCardSlider.setVisibility(0);
                    mediaAdView2.setBackgroundColor(0);
                }
            } else {
                // A cached bitmap is shown at once. Otherwise the view is cleared and the image
                // loads with a callback into the controller. The cast relies on the media view's
                // image view being a ScalableImageView.
                ScalableImageView scalableImageView = (ScalableImageView) mediaAdView2.getImageView();
                if (imageData2 == null) {
                    scalableImageView.setImageBitmap((Bitmap) null);
                } else {
                     Bitmap bitmap2 = imageData2.getBitmap();
                    if (bitmap2 != null) {
                        scalableImageView.setImageBitmap(bitmap2);
                    } else {
                        scalableImageView.setImageBitmap((Bitmap) null);
                        BannerUtils.loadImage(imageData2, scalableImageView, new ImageLoadCallback(viewController));
                    }
                }
                 BadgeView badgeView2 = null;
                // A badge is built only when a promo listener exists. It shows the ad title and
                // badge icon, and clicking it goes to the promo listener.
                if (viewController.promoClickListener != null) {
                    // reuse a badge already attached to the media view, if any
                     int childCount = mediaAdView2.getChildCount();
                    int childIndex = 0;
                    while (true) {
                        if (childIndex < childCount) {
                             View child2 = mediaAdView2.getChildAt(childIndex);
                            if (child2 instanceof BadgeView) {
                                badgeView2 = (BadgeView) child2;
                                break;
                            }
                            childIndex++;
                        } else {
                            break;
                        }
                    }
                    if (badgeView2 == null) {
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
                        badgeView2 = new BadgeView(mediaAdView2.getContext());
                        mediaAdView2.addView(badgeView2, layoutParams);
                    }
                    String title = adData2.title;
                    ImageData badgeIcon = adData2.badge;
                    TextView titleView = badgeView2.titleView;
                    titleView.setText(title);
                    // With a badge icon, the title's left margin becomes twice the pixel size of 4
                    // dp; without an icon the margin is 0.
                    badgeView2.iconView.setImageData(badgeIcon);
                    ((LinearLayout.LayoutParams) titleView.getLayoutParams()).leftMargin = badgeIcon == null ? 0
                            : DisplayUtils.dpToPx(4, badgeView2.getContext()) * 2;
                    badgeView2.setOnClickListener(viewController.promoClickListener);
                }
                if (viewController.videoMode) {
                     // hasBadge sets both iconVisible and coverVisible on the player.
                     boolean hasBadge = badgeView2 != null;

                    viewController.mode = 1;
                    VideoData videoData = null;
                     VastAd<VideoData> vastAd = adData2.vastAd;
                    // The content size comes from the VAST dimensions. Without VAST or video data,
                    // no player is created and this branch sets no click listener on the media
                    // view.
                    if (vastAd != null) {
                        mediaAdView2.setContentSize(vastAd.getWidth(), vastAd.getHeight());
                        videoData = vastAd.data;
                    }
                    if (videoData != null) {
                        // The player is created once and reused on later registrations; only its
                        // listeners, visibility flags and attached view are refreshed.
                        if (viewController.videoPlayer == null) {
                            viewController.videoPlayer = new VideoPlayer(adData2, vastAd, videoData, viewController.handler);
                        }
                        // Clicks go to the promo listener when one exists, otherwise to a fallback
                        // listener tied to the controller.
                        View.OnClickListener fallbackClickListener = viewController.promoClickListener;
                        if (fallbackClickListener == null) {
                            fallbackClickListener = new FallbackClickListener(viewController);
                        }
                        mediaAdView2.setOnClickListener(fallbackClickListener);
                         VideoPlayer videoPlayer2 = viewController.videoPlayer;
                        ViewController.Listener listener5 = viewController.listener;
                        videoPlayer2.listener = listener5;
                        videoPlayer2.iconVisible = hasBadge;
                        videoPlayer2.coverVisible = hasBadge;
                        videoPlayer2.clickListener = listener5;
                        if (viewController.binding != null) {
                             // The group view is held by reference and may be gone, in which case
                             // attachView receives a null context.
                             ViewGroup viewGroup = (ViewGroup) viewController.binding.groupRef.get();
                            videoPlayer2.attachView(mediaAdView2, viewGroup != null ? viewGroup.getContext() : null);
                        }
                    }
                } else {
                    // In static image mode the image stays visible while the play button and
                    // progress bar are GONE; clickable media prefers the promo listener over the
                    // general listener.
                    viewController.showImage(mediaAdView2, imageData2);
                    viewController.mode = 0;
                    mediaAdView2.getImageView().setVisibility(View.VISIBLE);
                    mediaAdView2.getPlayButtonView().setVisibility(View.GONE);
                    mediaAdView2.getProgressBarView().setVisibility(View.GONE);
                    if (viewController.clickable) {
                         View.OnClickListener listener6 = viewController.listener;
                        if (viewController.promoClickListener != null) {
                            listener6 = viewController.promoClickListener;
                        }
                        mediaAdView2.setOnClickListener(listener6);
                    }
                }
            }
        }
        // The icon view shows adData.image, not the icon field the media view uses. Missing data
        // clears the view and zeroes its size. Non-positive dimensions fall back to 100x100; for
        // example, width 0 and height 50 both become 100.
        if (iconAdView != null) {
            ImageView imageView = iconAdView.getImageView();
            if (imageView instanceof ScalableImageView) {
                 ScalableImageView scalableImageView = (ScalableImageView) imageView;
                 ImageData imageData = adData2.image;
                if (imageData == null) {
                    imageView.setImageBitmap(null);
                    scalableImageView.width = 0;
                    scalableImageView.height = 0;
                } else {
                    int width = imageData.width;
                    int height = imageData.height;
                    if (width <= 0 || height <= 0) {
                        width = 100;
                        height = 100;
                    }
                    scalableImageView.width = width;
                    scalableImageView.height = height;
                     Bitmap bitmap3 = imageData.getBitmap();
                    if (bitmap3 != null) {
                        imageView.setImageBitmap(bitmap3);
                    } else {
                        // When no bitmap is cached, the image loads with a callback into the
                        // controller.
                        BannerUtils.loadImage(imageData, imageView, new PromoImageCallback(viewController));
                    }
                }
            }
        }
        Context context = adView.getContext();
        int flags = TrackingFlags.flags;
        // The show event is sent only after binding succeeds; the early returns above skip it, and
        // the ad view is then passed to the dismiss listener.
        Tracker.track(new ShowStatEvent(context));
        dismissListener.show(adView);
    }

    /**
     * Routes ViewController callbacks back to the owning controller and its NativeAd config.
     */
    public static final class EngineListener implements ViewController.Listener {

        public final NativeAdViewController engine;
        public final NativeAd config;

        public EngineListener( NativeAdViewController engine,  NativeAd config) {

            this.engine = engine;
            this.config = config;
        }

        @Override
        public final void onMediaLoaded(boolean z) {
             NativeAd ad =this.config;
             NativeAd.LoadListener loadListener =  ad.loadListener;
            if (loadListener == null) {
                return;
            }
            if (!z) {
                ((NativeLoader.LoadCallback)loadListener).onResult(null, false);
                return;
            }
             AdEngine adEngine = ad.engine;
             NativeAdInfo nativeEngine = adEngine == null ? null : adEngine.getEngineInfo();
            if (nativeEngine == null) {
                ((NativeLoader.LoadCallback)loadListener).onResult(null, false);
                return;
            }
             ImageData imageData = nativeEngine.image;
            if (imageData == null) {
                ((NativeLoader.LoadCallback)loadListener).onResult(null, false);

            } else {
                ((NativeLoader.LoadCallback)loadListener).onResult(imageData, true);
            }

        }

        /**
         * Falls back from video to a static image: clears videoMode, sets mode 0 and stops the
         * player. On the bound media view it then sets a fixed background color, saves and
         * releases any card view, shows the icon image with only the image visible, and restores
         * the general click listener if the media is clickable.
         */
        public final void onVideoError() {
            NativeAdViewController adViewController = this.engine;
            Logger.warning(null, "NativeAdEngine: Video error");
            ViewController promoView = adViewController.viewController;
            promoView.videoMode = false;
            promoView.mode = 0;
            VideoPlayer videoPlayer = promoView.videoPlayer;
            if (videoPlayer != null) {
                videoPlayer.stop();
            }
            NativeViewBinding binding = promoView.binding;
            if (binding != null) {
                MediaAdView mediaView = binding.getMediaView();
                if (mediaView != null) {
                    mediaView.setBackgroundColor(-1118482);
                    PromoCardView promoCardView = promoView.findCardView(mediaView);
                    if (promoCardView != null) {
                        // The card state is saved before release so that a later registerView can
                        // restore it into a slider.
                        promoView.savedState = promoCardView.getState();
                        promoCardView.release();
                        ((View) promoCardView).setVisibility(View.GONE);
                    }
                    promoView.showImage(mediaView, promoView.adData.icon);
                    mediaView.getImageView().setVisibility(View.VISIBLE);
                    mediaView.getProgressBarView().setVisibility(View.GONE);
                    mediaView.getPlayButtonView().setVisibility(View.GONE);
                    if (promoView.clickable) {
                        mediaView.setOnClickListener(promoView.listener);
                    }
                }
            }
        }

        @Override
        public final void onClick( View view) {
            NativeAdViewController adViewController = this.engine;
            Logger.warning(null, "NativeAdEngine: Click received by native ad");
            if (view != null) {
                adViewController.processClick(adViewController.adData, (String) null, view.getContext());
            }
        }
    }
}
