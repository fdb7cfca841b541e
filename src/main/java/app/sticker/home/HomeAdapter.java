/*
 * Drives the home screen's RecyclerView, a single scrolling list of sticker packs topped by
 * optional rows: a header, a promo card, a featured banner or strip and, in list mode, a trailing
 * footer. Visibility flags decide how many of those rows sit above the packs; getHeaderCount,
 * getItemCount and getItemViewType all read the flags, and onBindViewHolder subtracts the leading
 * rows from the adapter position to find the pack index. updatePacks and notifyPackChanged turn
 * changes to the packs list into RecyclerView notifications, using a per-pack snapshot kept
 * between calls. Each pack row holds a nested horizontal StickerImageAdapter strip, and row taps
 * go through ClickDebounce handlers with a 500 ms window. Download progress is read from
 * CloudStoreManager at bind time, so a row only shows new progress after it is rebound.
 */
package app.sticker.home;

import zaltavik.ui.AppUtils;
import app.image.DisplayUtils;
import zaltavik.ui.FontManager;
import zaltavik.ui.ImageReadyListenerAlt;
import zaltavik.ui.ViewUtils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.Banner;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView;

import app.adapter.StickerBannerAdapter;
import app.bean.PromoBean;
import app.bean.StyleBean;
import app.ext.coroutines.ClickDebounce;
import app.fragment.TabStickerFragment;
import app.image.DisplayUtils;
import app.model.Sticker;
import app.model.StickerPack;
import app.settings.AppPrefs;
import app.model3.StickerPackInfo;
import cloudstore.CloudStoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a mixed list whose first rows depend on public flags and whose remaining rows map
 * one-to-one onto packs. Callers must set the flags and call updatePacks or a notify method
 * afterwards, because every position calculation reads the flags at the moment it runs.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any id not
     * listed there, TYPE_PACK included, gets the grid-style StickerPackViewHolder.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_PACK = 2;
    private static final int TYPE_PROMO = 3;
    private static final int TYPE_ITEM = 4;
    private static final int TYPE_DONE = 5;
    private static final int TYPE_BANNER = 6;
    private static final int TYPE_FEATURED = 7;
    private static final int TYPE_FEATURED_LIST = 8;
    public Context context;
    public LayoutInflater inflater;

    public List<StickerPack> packs;
    public ItemActionListener itemActionListener;
    public ItemChangeListener itemChangeListener;

    /**
     * Row toggles read by every position calculation; changing one without notifying shifts pack
     * indices against rows that are already laid out.
     */
    public boolean promoVisible, headerVisible;
    public boolean listMode;
    public boolean featuredVisible;
    public boolean recentPacksVisible;
    /**
     * Snapshot of packs from the last updatePacks call, index-aligned with packs, used to find
     * which list-mode rows changed.
     */
    public ArrayList previousPacks;
    public ArrayList featuredItems;
    /**
     * Item views of bound grid pack rows, each added once, in the order they were first bound.
     */
    public ArrayList pinnedViews;
    /**
     * Package names of packs whose sticker strip was tapped in list mode; only these rows show
     * download progress.
     */
    public ArrayList expandedKeys;
    /**
     * Screen size captured once in the constructor and used to size each list row's progress view.
     */
    public Point screenSize;
    /**
     * Every distinct progress view seen during binding, each tagged with the identifier of the
     * pack it last showed.
     */
    public ArrayList<SquareProgressView> progressViews;
    /**
     * Position of the list row whose strip was tapped last; it defaults to 0, so the first
     * position counts as expanded until a tap.
     */
    public int lastClickedPosition;

    /**
     * When set, it is registered as a lifecycle observer on each bound banner view.
     */
    public TabStickerFragment bannerObserver;

    public HomeAdapter(Context context, List<StickerPack> packs) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.packs = packs;
        this.previousPacks = new ArrayList();
        this.featuredItems = new ArrayList();
        this.pinnedViews = new ArrayList();
        this.expandedKeys = new ArrayList();
        this.progressViews = new ArrayList<>();
        // Read once here, so later rotation or resizing does not change the progress view sizes
        // set while binding.
        this.screenSize = new Point(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context));
    }

    /**
     * Counts the rows above the first pack. The list-mode footer is left out because it comes
     * after the packs, which is why getItemCount adds it separately.
     */
    public final int getHeaderCount() {
        int headerCount = 0;
        if (headerVisible) headerCount++;
        if (featuredVisible) headerCount++;
        if (promoVisible) headerCount++;
        if (recentPacksVisible) headerCount++;
        return headerCount;
    }

    /**
     * Returns the earliest-registered grid pack row view, or null before any grid pack row has
     * been bound.
     */
    public final View getFirstPinnedView() {
        if (pinnedViews.size() > 0) return (View) pinnedViews.get(0);
        else return null;
    }

    /**
     * Brings the recent/featured row in line with the data, then tells RecyclerView what changed
     * and resets the snapshot for the next call.
     */
    public final void updatePacks() {

        int headerCount = getHeaderCount();

        // Grid mode only: the featured row appears once a top banner exists and there are packs,
        // and disappears when packs empty. The per-row diff below runs only in list mode, so the
        // header count taken before this toggle still matches.
        if (!listMode && !recentPacksVisible && (CloudStoreManager.getInstance().topBanner != null)
                && packs.size() > 0) {
            recentPacksVisible = true;
        } else if (!listMode && recentPacksVisible && packs.size() == 0) {
            recentPacksVisible = false;
        }
        // In list mode with an unchanged pack count, each pack is compared with its snapshot,
        // shifted by the rows above; a changed count, or grid mode, refreshes the whole list.
        if (listMode && packs.size() == previousPacks.size()) {
            for (int index = 0; index < packs.size(); ++index) {
                if (!packs.get(index).equals(previousPacks.get(index))) {
                    notifyItemChanged(index + headerCount);
                }
            }
        } else {
            notifyDataSetChanged();
        }
        // Rebuilds the snapshot with one clone per pack in the same order, so index i lines up
        // with packs index i on the next call.
        previousPacks.clear();
        for (StickerPack sp : packs) {
            previousPacks.add(sp.clone());
        }
    }

    /**
     * Refreshes only the first row whose pack identifier matches; when nothing matches, no
     * notification is sent. Example: two leading rows and a match at index 3 notify position 5.
     */
    public final void notifyPackChanged(String identifier) {
        int headerCount = getHeaderCount();

        for (int index = 0; index < packs.size(); ++index) {
            if (TextUtils.equals(identifier, packs.get(index).identifier)) {
                notifyItemChanged(headerCount + index);
                break;
            }
        }
    }

    /**
     * Leading rows plus packs, plus one footer row in list mode. Example: list mode with header
     * and featured on and 5 packs gives 2 + 5 + 1 = 8 rows.
     */
    @Override
    public final int getItemCount() {
        int headerCount = 0;
        if (listMode) headerCount++;
        if (headerVisible) headerCount++;
        if (promoVisible) headerCount++;
        if (featuredVisible) headerCount++;
        if (recentPacksVisible) headerCount++;
        return packs.size() + headerCount;
    }

    /**
     * Decided purely from the flags and position. With the list-mode example above, position 0 is
     * the header, 1 the featured strip, 7 the footer and 2 to 6 are packs.
     */
    @Override
    public final int getItemViewType(int position) {
        if (headerVisible && position == 0) {
            return TYPE_HEADER;
        }

        // The promo row can only take position 0, and the header check above claims that position
        // first when the header is shown.
        int promoCell = promoVisible ? 1 : 0;
        if (promoCell != 0) {
            if (position == 0) return TYPE_PROMO;
        }

        // In list mode the featured strip directly follows the header, or takes position 0 without
        // it, and the last position is always the footer.
        if (listMode) {
            if (headerVisible) {
                if (featuredVisible && position == 1) return TYPE_FEATURED_LIST;
            } else {
                if (featuredVisible && position == 0) return TYPE_FEATURED_LIST;
            }
            if (position == getItemCount() - 1) return TYPE_DONE;

            return TYPE_ITEM;
        }

        // In grid mode the featured card sits right after the promo row. Example: promo shown
        // gives promoCell 1, so position 1 is featured and position 0 was already taken by the
        // promo check.
        if (recentPacksVisible && position == promoCell &&
                packs.size() > 0) return TYPE_FEATURED;
        return TYPE_PACK;
    }

    /**
     * Picks a layout branch by view type or holder class, then fills views and wires debounced
     * click handlers. Every branch reassigns every listener it uses, so a recycled holder never
     * keeps a handler bound to an older pack or position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The view type is recomputed from the holder's current adapter position, not from the
        // position argument.
        int position = holder.getAdapterPosition();

        if (getItemViewType(position) == TYPE_PROMO) {
            final PromoViewHolder promoViewHolder = (PromoViewHolder) holder;

            FontManager.applyFont(promoViewHolder.promoText, "Montserrat-Light.otf");

            // Dismissing the promo records the preference and hides the row; a full refresh is
            // needed because every row below moves up by one.
            promoViewHolder.rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AppPrefs.setFirstGuideShown(0);
                    promoVisible = false;
                    notifyDataSetChanged();
                }
            });

            ClickDebounce.debounce(500L, new GuideClickHandler(HomeAdapter.this), promoViewHolder.leftView);
        } else if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            FontManager.applyFont(headerViewHolder.titleView, "Montserrat-Light.otf");

            // The bottom divider takes focus and carries the debounced add-item handler.
            headerViewHolder.bottomDivider.requestFocus();
            ClickDebounce.debounce(500L, new AddItemHandler(HomeAdapter.this), headerViewHolder.bottomDivider);
        } else if (getItemViewType(position) == TYPE_BANNER) {
            final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            // The lifecycle observer is registered only when a fragment has been supplied.
            if (bannerObserver != null)
                bannerViewHolder.bannerView.addBannerLifecycleObserver(bannerObserver);

            new StickerBannerAdapter();
            throw null;
        } else {
            if (getItemViewType(position) == TYPE_ITEM) {
                PackViewHolder packViewHolder = (PackViewHolder) holder;
                // List-mode pack index is the position minus the leading rows; the footer needs no
                // correction because it comes after all packs.
                final StickerPack pack = packs.get(position - getHeaderCount());

                TextView packNameView = packViewHolder.nameView;
                TextView packCountView = packViewHolder.countView;

                FontManager.applyFont(packNameView, "Montserrat-Regular.ttf");
                FontManager.applyFont(packCountView, "Montserrat-Light.otf");

                packNameView.setText(pack.packName);
                ImageView arrowImageView = packViewHolder.arrowImage;
                arrowImageView.setVisibility(View.GONE);

                RecyclerView stickerListView = packViewHolder.stickerList;
                stickerListView.setVisibility(View.VISIBLE);
                packNameView.setCompoundDrawables(null, null, null, null);

                // A count of exactly 1 uses the singular string resource, any other count, zero
                // included, uses the plural one.
                int stickerCount = pack.count;
                Context context = this.context;
                if (stickerCount == 1) {
                    packCountView.setText(context.getString(2131952170, String.valueOf(stickerCount)));
                } else {
                    packCountView.setText(context.getString(2131952169, String.valueOf(stickerCount)));
                }

                // Added only when none exists, so rebinding a recycled row does not stack spacing
                // decorations.
                if (stickerListView.getItemDecorationCount() == 0) {
                    stickerListView.addItemDecoration(new SpacingItemDecoration());
                }

                // A new horizontal LinearLayoutManager is set on every bind, and disabling the
                // item animator stops nested items animating when the row is rebound.
                stickerListView.setItemAnimator(null);
                stickerListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                // True only for the row whose strip was tapped last; it is passed to the sticker
                // adapter as its useFileUri setting.
                boolean isExpanded = position == lastClickedPosition;

                // Tapping the strip records the pack as expanded, so its progress shows on the
                // next bind, and opens the pack. The position is only remembered when a listener
                // exists.
                StickerImageAdapter.ItemActionListener actionListener = () -> {
                    if (!expandedKeys.contains(pack.packageName)) {
                        expandedKeys.add(pack.packageName);
                    }

                    if (itemActionListener != null) {
                        lastClickedPosition = position;
                        itemActionListener.onPackOpen(pack);
                    }
                };

                // Both flags are reset on the fresh adapter and then overwritten below, ending
                // with useFileUri equal to isExpanded and isWhatsAppSticker true.
                final StickerImageAdapter stickerImageAdapter = new StickerImageAdapter();
                stickerImageAdapter.isWhatsAppSticker = false;
                stickerImageAdapter.useFileUri = false;

                stickerImageAdapter.context = context;
                stickerImageAdapter.inflater = LayoutInflater.from(context);
                stickerImageAdapter.useFileUri = isExpanded;

                // Placeholder stickers are filtered out and the filtered list replaces the sticker
                // list on the clone handed to the strip, not on the pack itself.
                ArrayList<Sticker> stickers = new ArrayList<>();
                for (Sticker sticker : pack.stickers) {
                    if (!sticker.isPlaceholderFile()) {
                        stickers.add(sticker);
                    }
                }

                stickerImageAdapter.stickerPack = pack.clone();
                stickerImageAdapter.stickerPack.stickers = stickers;

                stickerImageAdapter.isWhatsAppSticker = true;
                stickerImageAdapter.listener = actionListener;
                stickerImageAdapter.itemClickListener = new SecondaryActionClickListener(stickerImageAdapter);

                stickerListView.setAdapter(stickerImageAdapter);
                // Freezing the nested list makes it ignore scroll calls and touch events, so taps
                // land on the row's own handlers.
                stickerListView.setLayoutFrozen(true);
                // Null when the store reports no progress for this package.
                Integer num = CloudStoreManager.getInstance().getDownloadProgress(pack.packageName);

                // Registers the view once and retags it whenever it is rebound to another pack, so
                // its tag always names the pack it currently shows.
                SquareProgressView progressView = packViewHolder.progressView;
                if (!progressViews.contains(progressView)) {
                    if (!pack.identifier.equals(progressView.getTag())) {
                        progressView.setTag(pack.identifier);
                        progressViews.add(progressView);
                    }
                } else {
                    if (!pack.identifier.equals(progressView.getTag())) {
                        progressView.setTag(pack.identifier);
                    }
                }

                ImageView coverImageView = packViewHolder.coverImage;

                View lottieAnimationView = packViewHolder.animationView;

                TextView actionTextView = packViewHolder.actionView;

                // Progress is shown only for packs the user expanded. Any value other than -1 and
                // 100 shows the bar and animation, e.g. 42 sets the bar to 42; -1 or 100 falls
                // back to the action text.
                if (num != null && expandedKeys.contains(pack.packageName)) {
                    if (!(num == -1) && !(num == 100)) {
                        ViewUtils.setVisibleOrGone(actionTextView, false);
                        ViewUtils.setVisibleOrGone(progressView, true);
                        ViewUtils.setVisibleOrGone(lottieAnimationView, true);
                        coverImageView.setVisibility(View.GONE);
                        progressView.setProgress(num.intValue());
                    } else {
                        progressView.setVisibility(View.GONE);
                        lottieAnimationView.setVisibility(View.GONE);
                        coverImageView.setVisibility(View.GONE);
                        actionTextView.setVisibility(View.VISIBLE);
                    }
                } else if (pack.isAdded) {
                    coverImageView.setVisibility(View.VISIBLE);
                    actionTextView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.GONE);
                    coverImageView.setVisibility(View.GONE);
                    FontManager.applyFont(actionTextView, "Montserrat-Bold-3.otf");
                    actionTextView.setVisibility(View.VISIBLE);
                    ClickDebounce.debounce(500L, new SelectAndNotifyHandler(this, pack), actionTextView);
                }

                // Stretches the progress view over the captured screen size; halfHeight keeps half
                // the applied height, e.g. 1080 by 2340 gives 1170.
                Point point = screenSize;
                if (point.x > 0 && point.y > 0) {
                    progressView.getLayoutParams().width = point.x;
                    progressView.halfHeight = (progressView.getLayoutParams().height = point.y) / 2;
                    progressView.invalidate();
                    progressView.requestLayout();
                } else {
                    // With no usable screen size the sizing is deferred to a runnable posted on
                    // the action text, which runs after the current pass.
                    actionTextView.post(new LayoutRunnable(0, this, packViewHolder));
                }

                View itemView = packViewHolder.itemView;
                // A row tap carries both the pack and the position it was bound at.
                ClickDebounce.debounce(500L, new SelectPositionHandler(this, pack, position), itemView);
            } else if (getItemViewType(position) == TYPE_DONE) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                FontManager.applyFont(footerViewHolder.titleText, "Montserrat-Light.otf");
                FontManager.applyFont(footerViewHolder.actionText, "Montserrat-Bold-3.otf");

                FeedbackClickListener feedbackClickListener = new FeedbackClickListener(HomeAdapter.this);
                footerViewHolder.actionText.setOnClickListener(feedbackClickListener);
            } else if (holder instanceof FeaturedViewHolder) {
                FeaturedViewHolder featuredViewHolder = (FeaturedViewHolder) holder;
                TextView labelView = featuredViewHolder.labelText;
                labelView.setLines(2);
                PromoBean promoBean = CloudStoreManager.getInstance().topBanner;

                // Title and button text are taken from the banner's localized fields.
                featuredViewHolder.titleText.setText(PromoBean.LocalizedJson.localize(promoBean.title));

                featuredViewHolder.subtitleText.setText(PromoBean.LocalizedJson.localize(promoBean.btn));

                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) labelView.getLayoutParams();
                Context context = this.context;
                layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 5.0f);
                labelView.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) featuredViewHolder.titleText.getLayoutParams();
                layoutParams2.bottomMargin = DisplayUtils.dpToPx(context, 2.0f);
                featuredViewHolder.titleText.setLayoutParams(layoutParams2);
                labelView.setTextSize(11);

                ViewUtils.setVisibleOrGone(featuredViewHolder.cardView, true);

                // A non-empty url list overrides the single url, rotating with the open-app count.
                // Example: count 7 and 3 urls picks index 7 % 3 = 1.
                String imageUrl = StickerPackInfo.toAbsoluteUrl(promoBean.url);
                if (!promoBean.urls.isEmpty()) {

                    int openAppCount = AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("OpenAppCount", 1);
                    imageUrl = StickerPackInfo.toAbsoluteUrl(promoBean.urls.get(openAppCount % promoBean.urls.size()));
                }

                // Screen width minus 12 dp on each side gives the card width, and the height keeps
                // a 1008:480 ratio. Example: 1080 px at density 3 gives 1008 px wide and 480 px
                // tall.
                int screenWidth = DisplayUtils.getDisplayMetrics(context.getApplicationContext()).widthPixels
                        - DisplayUtils.dpToPx(context, 24.0f); //24 for margin 12/12

                featuredViewHolder.cardView.getLayoutParams().width = screenWidth;
                featuredViewHolder.cardView.getLayoutParams().height = (int) (screenWidth * 480f / 1008f); //1008, 480

                // The url built above is passed through toAbsoluteUrl a second time here, and a
                // fixed drawable is shown if loading fails.
                Glide.with(context).load(StickerPackInfo.toAbsoluteUrl(imageUrl))
                        .error(2131231309)
                        .addListener(new RequestListener() {
                            @Override
                            public final boolean onLoadFailed(GlideException p1, Object p2, Target p3, boolean p4) {
                                return false;
                            }

                            @Override
                            public final boolean onResourceReady(Object p1, Object p2, Target p3, DataSource p4, boolean p5) {
                                Drawable resource = (Drawable) p1;
                                AppUtils.runOnMainThread(new HideViewRunnable(featuredViewHolder));
                                return false;
                            }
                        })
                        .into(featuredViewHolder.imageView);

                int defaultMarginPx12 = DisplayUtils.dpToPx(context, 12.0f);

                int defaultMarginPx10 = DisplayUtils.dpToPx(context, 10.0f);
                // 12 dp padding on the sides, 10 dp below, and 12 dp on top only when the
                // recent-packs row is on.
                holder.itemView.setPadding(defaultMarginPx12, recentPacksVisible ? defaultMarginPx12 : 0, defaultMarginPx12, defaultMarginPx10);

                View itemView = featuredViewHolder.itemView;
                ClickDebounce.debounce(500L, new ClearSearchHandler(this), itemView);

                // In right-to-left layouts the image is mirrored horizontally; the else branch
                // resets it because holders are reused.
                if (DisplayUtils.isRtl(context)) {
                    featuredViewHolder.imageView.setScaleX(-1f);
                } else {
                    featuredViewHolder.imageView.setScaleX(1f);
                }
            } else if (holder instanceof HorizontalListViewHolder) {
                HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) holder;
                Context context = this.context;
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                horizontalListViewHolder.featuredList.setLayoutManager(layoutManager);

                ArrayList items = this.featuredItems;
                FeaturedAdapter adapter = new FeaturedAdapter(context, items);
                horizontalListViewHolder.featuredList.setAdapter(adapter);

                ClearSearchClickListener listener = new ClearSearchClickListener(HomeAdapter.this);
                horizontalListViewHolder.containerLayout.setOnClickListener(listener);
            } else if (holder instanceof StickerPackViewHolder) {
                if (!pinnedViews.contains(holder.itemView)) {
                    pinnedViews.add(holder.itemView);
                }

                StickerPackViewHolder stickerPackViewHolder = (StickerPackViewHolder) holder;

                // Only the very first row gets a 12 dp top margin, and the else branch clears it
                // so a recycled holder does not keep it.
                if (!headerVisible && !promoVisible && position == 0) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) stickerPackViewHolder.itemView.getLayoutParams();
                    layoutParams.topMargin = DisplayUtils.dpToPx(context, 12.0f);
                } else {
                    RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) stickerPackViewHolder.itemView.getLayoutParams();
                    layoutParams2.topMargin = 0;
                }

                // Removes the promo and recent rows from the position. Example: promo and recent
                // on, position 2 gives 2 - 1 - 1 = pack 0.
                int offset;

                if (promoVisible) {
                    offset = position - 1;
                } else {
                    offset = position;
                }

                // The recent row is subtracted only from position 1 onward, since position 0 can
                // never be a pack that follows it.
                if (position >= 1 && recentPacksVisible) {
                    offset -= 1;
                }

                final StickerPack pack;

                // With the header shown only one leading row is subtracted, so the promo and
                // recent rows are not counted in that case.
                if (!headerVisible) pack = packs.get(offset);
                else pack = packs.get(position - 1);

                TextView packNameText = stickerPackViewHolder.nameView;
                TextView packCountText = stickerPackViewHolder.countView;

                FontManager.applyFont(packNameText, "Montserrat-Regular.ttf");
                FontManager.applyFont(packCountText, "Montserrat-Light.otf");

                packNameText.setText(pack.packName);

                Context context = this.context;

                // Ad rows show an end icon after the name, a fixed "500+" count, and an arrow
                // whose image resource comes from pack.status, with the sticker strip hidden.
                if (pack.isAd) {
                    Drawable adIcon = context.getResources().getDrawable(2131231037);
                    adIcon.setBounds(0, 0, adIcon.getMinimumWidth(), adIcon.getMinimumHeight());
                    packNameText.setCompoundDrawables(null, null, adIcon, null);
                    packCountText.setText(context.getString(2131952169, "500+"));

                    stickerPackViewHolder.arrowImage.setVisibility(View.VISIBLE);
                    stickerPackViewHolder.stickerList.setVisibility(View.GONE);
                    stickerPackViewHolder.arrowImage.setImageResource(pack.status);
                } else {
                    stickerPackViewHolder.arrowImage.setVisibility(View.GONE);
                    stickerPackViewHolder.stickerList.setVisibility(View.VISIBLE);

                    packNameText.setCompoundDrawables(null, null, null, null);

                    if (pack.isPreviewReady()) {
                        SpannableString ss = new SpannableString(pack.packName);

                        // Highlights the digits contained in the pack name
                        String publisherName = pack.packName.replaceAll("[^0-9]", "").trim();
                        // The span starts where the extracted digits first appear. Example: "Cats
                        // 2024 pack" gives "2024" at index 5, styled 5 to 9. A name that begins
                        // with its digits, or has none, gives index 0 and gets no span.
                        int packPosition = pack.packName.indexOf(publisherName);

                        if (packPosition > 0) {
                            ss.setSpan(new TextAppearanceSpan(context, 2132017453), packPosition,
                                    packPosition + publisherName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        packNameText.setText(ss);
                    }

                    // Preview-ready packs always show a count of 12. Other packs count only their
                    // non-placeholder stickers, iterating over a copy of the list.
                    int size;
                    if (pack.isPreviewReady()) {
                        size = 12;
                    } else {
                        size = 0;
                        for (Sticker sticker : new ArrayList<>(pack.stickers)) {
                            if (!sticker.isPlaceholderFile()) {
                                size++;
                            }
                        }
                    }

                    if (size == 1) {
                        packCountText.setText(context.getString(2131952170, String.valueOf(size)));
                    } else {
                        packCountText.setText(context.getString(2131952169, String.valueOf(size)));
                    }

                    RecyclerView stickerListView = stickerPackViewHolder.stickerList;
                    // Added only once per recycled list, so repeated binds do not widen the
                    // spacing.
                    if (stickerListView.getItemDecorationCount() == 0) {
                        stickerListView.addItemDecoration(new SpacingItemDecoration());
                    }

                    stickerListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                    // Tapping the strip opens the pack; grid rows do not record expanded packs or
                    // the clicked position.
                    StickerImageAdapter.ItemActionListener openListener = () -> {
                        if (itemActionListener != null) itemActionListener.onPackOpen(pack);
                    };

                    final StickerImageAdapter stickerImageAdapter = new StickerImageAdapter();
                    stickerImageAdapter.isWhatsAppSticker = false;
                    stickerImageAdapter.useFileUri = false;

                    stickerImageAdapter.context = context;
                    stickerImageAdapter.inflater = LayoutInflater.from(context);

                    ArrayList<Sticker> stickers = new ArrayList<>();
                    // When showPreview is set, the strip gets the clone's full sticker list,
                    // placeholders included; otherwise placeholders are filtered out.
                    if (!pack.showPreview) {
                        for (Sticker sticker : pack.stickers) {
                            if (!sticker.isPlaceholderFile()) {
                                stickers.add(sticker);
                            }
                        }
                    }
                    stickerImageAdapter.stickerPack = pack.clone();
                    if (!pack.showPreview)
                        stickerImageAdapter.stickerPack.stickers = stickers;
                    stickerImageAdapter.listener = openListener;

                    stickerImageAdapter.itemClickListener = new PrimaryActionClickListener(stickerImageAdapter);

                    stickerListView.setAdapter(stickerImageAdapter);
                    // Frozen like the list-mode strip so the nested list ignores touch events and
                    // leaves taps to the row handlers.
                    stickerListView.setLayoutFrozen(true);

                }

                // The animation shows exactly when the preview is ready.
                ViewUtils.setVisibleOrGone(stickerPackViewHolder.animationView, pack.isPreviewReady());

                // Preview-ready packs hide both the check mark and the action; added packs show
                // the check; the rest show the action text.
                if (pack.isPreviewReady()) {
                    stickerPackViewHolder.checkView.setVisibility(View.GONE);

                    TextView actionTextView = stickerPackViewHolder.actionView;
                    actionTextView.setVisibility(View.GONE);
                } else if (pack.isAdded) {
                    stickerPackViewHolder.checkView.setVisibility(View.VISIBLE);

                    TextView actionTextView = stickerPackViewHolder.actionView;
                    actionTextView.setVisibility(View.GONE);
                } else {
                    stickerPackViewHolder.checkView.setVisibility(View.GONE);

                    TextView actionTextView = stickerPackViewHolder.actionView;
                    FontManager.applyFont(actionTextView, "Montserrat-Bold-3.otf");

                    actionTextView.setVisibility(View.VISIBLE);
                    // Only packs that are neither preview-ready nor added get the select handler
                    // on the action text.
                    ClickDebounce.debounce(500L, new ItemSelectHandler(this, pack), actionTextView);
                }

                View itemView = stickerPackViewHolder.itemView;
                // Four debounced targets per row: row body, action text, left icon and right icon.
                // Only the left icon handler also receives the position.
                ClickDebounce.debounce(500L, new ItemDeselectHandler(this, pack), itemView);

                ImageView leftIcon = stickerPackViewHolder.leftIcon;
                ClickDebounce.debounce(500L, new PositionClickHandler(this, pack, position), leftIcon);

                ImageView rightIcon = stickerPackViewHolder.rightIcon;
                ClickDebounce.debounce(500L, new ItemActionHandler(this, pack), rightIcon);
            }
        }
    }

    /**
     * Inflates the layout for the requested type and looks up each view once, storing it on the
     * holder so binding never searches the hierarchy. Types not matched by the nested checks fall
     * through to the grid pack row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        if (viewType != TYPE_HEADER) {
            if (viewType != TYPE_PROMO) {
                if (viewType != TYPE_ITEM) {
                    if (viewType != TYPE_DONE) {
                        if (viewType != TYPE_BANNER) {
                            if (viewType != TYPE_FEATURED) {
                                if (viewType != TYPE_FEATURED_LIST) {
                                    StickerPackViewHolder stickerPackViewHolder = new StickerPackViewHolder(layoutInflater.inflate(2131558555, viewGroup, false));

                                    View view = stickerPackViewHolder.itemView;
                                    stickerPackViewHolder.nameView = (TextView) view.findViewById(2131362920);
                                    stickerPackViewHolder.countView = (TextView) view.findViewById(2131362921);

                                    stickerPackViewHolder.stickerList = (RecyclerView) view.findViewById(2131362615);
                                    stickerPackViewHolder.checkView = (ImageView) view.findViewById(2131362287);
                                    stickerPackViewHolder.arrowImage = (ImageView) view.findViewById(2131362286);
                                    stickerPackViewHolder.actionView = (TextView) view.findViewById(2131361966);
                                    stickerPackViewHolder.leftIcon = (ImageView) view.findViewById(2131362016);
                                    stickerPackViewHolder.rightIcon = (ImageView) view.findViewById(2131361987);
                                    stickerPackViewHolder.animationView = (LottieAnimationView) view.findViewById(2131362452);

                                    return stickerPackViewHolder;
                                } else {
                                    HomeAdapter.HorizontalListViewHolder horizontalListViewHolder = new HomeAdapter.HorizontalListViewHolder(layoutInflater.inflate(2131558631, viewGroup, false));
                                    View view = horizontalListViewHolder.itemView;
                                    horizontalListViewHolder.containerLayout = (LinearLayout) view.findViewById(2131362439);
                                    horizontalListViewHolder.featuredList = (RecyclerView) view.findViewById(2131362644);
                                    return horizontalListViewHolder;
                                }
                            } else {
                                FeaturedViewHolder featuredViewHolder = new FeaturedViewHolder(layoutInflater.inflate(2131558589, viewGroup, false));

                                View view = featuredViewHolder.itemView;

                                featuredViewHolder.titleText = (TextView) view.findViewById(2131362968);
                                featuredViewHolder.subtitleText = (TextView) view.findViewById(2131362971);
                                featuredViewHolder.imageView = (ImageView) view.findViewById(2131362295);
                                featuredViewHolder.cardView = (CardView) view.findViewById(2131362373);
                                featuredViewHolder.labelText = (TextView) view.findViewById(2131362890);
                                return featuredViewHolder;
                            }
                        } else {
                            // The banner spans the full screen width, while its height is based on
                            // the width minus 16 dp on each side.
                            BannerViewHolder bannerViewHolder = new BannerViewHolder(layoutInflater.inflate(2131558588, viewGroup, false));
                            Banner banner = (Banner) bannerViewHolder.itemView.findViewById(2131361934);
                            bannerViewHolder.bannerView = banner;

                            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
                            Context context = this.context;
                            int defaultMarginPx16 = DisplayUtils.dpToPx(context, 16.0f);
                            int screenWidth = context.getResources().getDisplayMetrics().widthPixels - (defaultMarginPx16 * 2);
                            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
                            // Height is that inner width divided by 1.585, truncated, plus 16 dp
                            // and 10 px. Example: 1080 px at density 3 gives 984 / 1.585 = 620,
                            // plus 48 and 10, so 678 px.
                            layoutParams.height = (int) (screenWidth / 1.585) + defaultMarginPx16 + 10;
                            banner.setLayoutParams(layoutParams);
                            return bannerViewHolder;
                        }
                    } else {
                        FooterViewHolder footerViewHolder = new FooterViewHolder(layoutInflater.inflate(2131558628, viewGroup, false));

                        View view = footerViewHolder.itemView;
                        footerViewHolder.titleText = (TextView) view.findViewById(2131362974);
                        footerViewHolder.actionText = (TextView) view.findViewById(2131361960);
                        return footerViewHolder;
                    }
                } else {
                    // List-mode pack row; unlike the grid row it has a progress view and a cover
                    // image.
                    PackViewHolder packViewHolder = new PackViewHolder(layoutInflater.inflate(2131558568, viewGroup, false));

                    View view = packViewHolder.itemView;
                    packViewHolder.nameView = (TextView) view.findViewById(2131362920);
                    packViewHolder.countView = (TextView) view.findViewById(2131362921);
                    packViewHolder.stickerList = (RecyclerView) view.findViewById(2131362615);
                    packViewHolder.coverImage = (ImageView) view.findViewById(2131362287);
                    packViewHolder.arrowImage = (ImageView) view.findViewById(2131362286);
                    packViewHolder.actionView = (TextView) view.findViewById(2131361966);
                    packViewHolder.progressView = (SquareProgressView) view.findViewById(2131362220);
                    packViewHolder.animationView = (LottieAnimationView) view.findViewById(2131362374);

                    return packViewHolder;
                }
            } else {
                PromoViewHolder promoViewHolder = new PromoViewHolder(layoutInflater.inflate(2131558629, viewGroup, false));

                View view = promoViewHolder.itemView;
                promoViewHolder.leftView = view.findViewById(2131362024);
                promoViewHolder.rightView = view.findViewById(2131362297);
                promoViewHolder.promoText = (TextView) view.findViewById(2131362878);
                return promoViewHolder;
            }
        } else {
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(layoutInflater.inflate(2131558556, viewGroup, false));

            View view = headerViewHolder.itemView;

            headerViewHolder.titleView = (TextView) view.findViewById(2131362151);
            headerViewHolder.topDivider = view.findViewById(2131362351);
            headerViewHolder.bottomDivider = view.findViewById(2131362442);
            return headerViewHolder;
        }
    }

    /**
     * Holder for the banner row; its banner view is sized when the holder is created.
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner bannerView;

        public BannerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Adapter for the list-mode featured strip, showing one card per promo entry with its icon
     * loaded by Glide.
     */
    public final class FeaturedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final HomeAdapter homeAdapter = HomeAdapter.this;
        public final Context context;
        public final List<StyleBean> promos;

        /**
         * The list passed in is stored as is, so later changes to it show through here without
         * copying.
         */
        public FeaturedAdapter(Context context, ArrayList items) {
            this.context = context;
            this.promos = items;
        }

        @Override
        public final int getItemCount() {
            return promos.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final FeaturedItemViewHolder itemHolder = (FeaturedItemViewHolder) holder;

            // Outer cards get a 12 dp outer margin and the rest an 8 dp gap at the start. A single
            // item is both first and last, so it gets 12 dp on both sides.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemHolder.container.getLayoutParams();
            int defaultMarginPx12 = DisplayUtils.dpToPx(HomeAdapter.this.context, 12.0f);
            int defaultMarginPx8 = DisplayUtils.dpToPx(HomeAdapter.this.context, 8.0f);

            if (position == 0) {
                layoutParams.setMarginStart(defaultMarginPx12);
            } else {
                layoutParams.setMarginStart(defaultMarginPx8);
            }

            List<StyleBean> styleBeans = promos;

            if (position == styleBeans.size() - 1) {
                layoutParams.setMarginEnd(defaultMarginPx12);
            } else {
                layoutParams.setMarginEnd(0);
            }

            ViewUtils.setVisibleOrGone(itemHolder.cardView, true);

            ImageView imageView = itemHolder.imageView;
            // The image visibility is set before loading, and the listener below receives the
            // image view together with the ToggleVisibilityHandler callback.
            ViewUtils.setVisibilityIfChanged(4, imageView);

            String url = StickerPackInfo.toAbsoluteUrl(styleBeans.get(position).iconUrl);

            ToggleVisibilityHandler callback = new ToggleVisibilityHandler(itemHolder);
            ImageReadyListenerAlt listener = new ImageReadyListenerAlt(callback, imageView);
            // An error resource of 0 is passed, and the listener is attached before the load is
            // started.
            Glide.with(imageView.getContext()).load((Object) url).error(0).listener((RequestListener) listener).into(imageView);
            // Each icon tap is handled with the position it was bound at.
            imageView.setOnClickListener(new ItemClickListener(FeaturedAdapter.this, position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ViewGroup.MarginLayoutParams layoutParams;
            Context context = this.context;
            View view = LayoutInflater.from(context).inflate(2131558538, viewGroup, false);

            CardView cardView = (CardView) view.findViewById(2131362170);
            layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();

            layoutParams.width = (int) context.getResources().getDimension(2131165729);
            layoutParams.height = (int) (layoutParams.width / 426.0f * 525.0f);
            cardView.setLayoutParams(layoutParams);

            FeaturedItemViewHolder holder = new FeaturedItemViewHolder(view);

            holder.container = (FrameLayout) ((FrameLayout) view.findViewById(2131362628));
            holder.imageView = (ImageView) view.findViewById(2131362240);
            holder.cardView = (CardView) view.findViewById(2131362170);
            return holder;
        }
    }

    /**
     * Holder for one featured strip card.
     */
    public final class FeaturedItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public FrameLayout container;
        public CardView cardView;

        public FeaturedItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callbacks the host supplies for pack actions; in this file only onPackOpen is called, from
     * both kinds of sticker strip.
     */
    public interface ItemActionListener {
        void onPackOpen(StickerPack pack);

        void onStickerClick(StickerPack pack);

        void onPackRemoved(String pack);

        void onRefresh();
    }

    /**
     * Callbacks for pack moves and selection.
     */
    public interface ItemChangeListener {
        void onItemMoved(int position, StickerPack pack);

        void onPackSelected(StickerPack pack);
    }

    /**
     * Spacing decoration for the nested sticker strips, with a gap of 6 dp converted using the
     * adapter's context.
     */
    public final class SpacingItemDecoration extends decoration.SpacingItemDecoration {
        public SpacingItemDecoration() {
            super(DisplayUtils.dpToPx(context, 6.0f));
        }
    }

    /**
     * Holder for grid pack rows, holding the strip, check mark, action text, two icons and the
     * preview animation.
     */
    public final class StickerPackViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;
        public RecyclerView stickerList;
        public ImageView checkView;
        public ImageView arrowImage;
        public TextView actionView;
        public ImageView leftIcon;
        public ImageView rightIcon;
        public LottieAnimationView animationView;

        public StickerPackViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the list-mode featured row: a tappable container around a horizontal list.
     */
    public final class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView featuredList;
        public LinearLayout containerLayout;

        public HorizontalListViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the featured banner card shown in grid mode.
     */
    public final class FeaturedViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public ImageView imageView;
        public CardView cardView;
        public TextView labelText;

        public FeaturedViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the list-mode footer: a title and a tappable action text.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView actionText;

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for list-mode pack rows, including the download progress view and cover image.
     */
    public final class PackViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;
        public RecyclerView stickerList;
        public ImageView coverImage;
        public ImageView arrowImage;
        public TextView actionView;
        public SquareProgressView progressView;
        public LottieAnimationView animationView;

        public PackViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the promo row: two tappable areas and its text.
     */
    public final class PromoViewHolder extends RecyclerView.ViewHolder {
        public View leftView;
        public View rightView;
        public TextView promoText;

        public PromoViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the header row; binding styles the title and wires only the bottom divider.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View topDivider;
        public View bottomDivider;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }
}
