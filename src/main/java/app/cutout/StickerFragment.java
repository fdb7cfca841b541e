/*
 * Hosts the sticker picker panel: a ViewPager of tabs with a page indicator, a title label, an
 * apply button and a drag handle that resizes the panel. The tab data lives in six parallel static
 * lists of BaseStickerPanel, which buildPanels refills with a fixed emoji tab first and then one
 * tab per cloud sticker pack. While no packs are loaded, the fragment acts as backup callback and
 * progress listener, so onBackupRestored can start loading and onStateChanged can rebuild the
 * tabs. onDestroyView drops both registrations and empties the shared bitmap cache.
 */
package app.cutout;

import zaltavik.ui.FontManager;
import zaltavik.ui.NetworkUtilsKt;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BasePresenter;
import app.sticker.BasePanelPresenter;
import app.sticker.CollapseAndCloseRunnable;
import app.sticker.ExpandPanelRunnable;
import app.sticker3.StickerCollection;
import app.sticker3.StickerStore;
import app.model3.TextInfo;
import app.image.Logger;
import app.image.DisplayUtils;
import cloudstore.CloudStoreManager;
import backup.BackupCallback;
import backup.BackupManager;
import toast.ToastUtils;
import app.cache.BitmapCache;
import banner.AdBannerLoader;
import integrity.SignatureVerifier;
import app.analytics.Analytics;
import app.sticker.ui.ScreenPagerAdapter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentStickerLayoutBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.HorizontalTabPageIndicator;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.TouchScrollLinearLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StickerFragment extends BaseStickerPanel implements HorizontalTabPageIndicator.TabReselectedListener, CloudStoreManager.ProgressListener, TouchScrollLinearLayout.ScrollChangeListener, BackupCallback {
	public ScreenPagerAdapter pagerAdapter;
	public HorizontalTabPageIndicator tabIndicator;
	public ViewPager viewPager;
	/**
	 * Title of the last tab the user chose. It starts as "Unknown", which onPageSelected treats as
	 * nothing chosen yet.
	 */
	public String selectedTab;
	public static final int FIRST_TAB_INDEX;

	static {
		FIRST_TAB_INDEX = 0;
	}

	public StickerFragment() {
		super();
		this.selectedTab = "Unknown";
	}

	/**
	 * Acts only when data index 0 reports a change: it rebuilds the lists, refreshes the adapter
	 * and the indicator, then drops the progress listener. buildPanels registers this listener
	 * again, so the removal must come after it or the fragment would stay registered.
	 */
	@Override public final void onStateChanged(int dataIndex, boolean changed) {
		Logger.log("StickerFragment", "onStoreDataChanged : " + changed);
		if (dataIndex == 0 && changed) {
			((BasePanelPresenter)presenter).getClass();
			this.buildPanels();
			if (this.viewPager != null && this.viewPager.getAdapter() != null) {
				PagerAdapter adapter = this.viewPager.getAdapter();
				adapter.notifyDataSetChanged();
			}

			tabIndicator.populateTabs();
			CloudStoreManager.getInstance().removeProgressListener(this);
		}

	}

	@Override public final String getTagName() {
		return "StickerFragment";
	}

	@Override public final BasePresenter createPresenter() {
		return new BasePanelPresenter();
	}

	@Override public final String getStickerCategory() {
		return "RecentSticker";
	}

	/**
	 * Refills the parallel lists so that index i in each one describes tab i. Every add must go to
	 * all six lists, or the lists fall out of step and page positions read the wrong entries. Tab
	 * 0 is always the emoji tab, so the lists are never empty afterwards and pendingPaths.get(0)
	 * at the end cannot fail.
	 */
	public final void buildPanels() {
		pendingItems.clear();
		pendingNames.clear();
		pendingPaths.clear();
		pendingKeys.clear();
		pendingFlags.clear();
		pendingChecks.clear();
		pendingItems.add(R.drawable.btn_tab_sticker_tw_bg);
		pendingNames.add("TwitterStickerFragment");
		pendingPaths.add("Emoji");
		pendingKeys.add("sticker_emoji");
		pendingFlags.add(false);
		pendingChecks.add(false);

		StickerCollection sticker;
		String title;
		List stickerPacks = CloudStoreManager.getInstance().stickerPacks;
		// With no packs yet, this fragment becomes the backup callback so onBackupRestored can
		// start loading. An offline user is also told why only the emoji tab appears.
		if (stickerPacks.size() == 0) {
			BackupManager.getInstance().callbackHolder.callback = this;
			if (!NetworkUtilsKt.isNetworkConnected(this.appContext)) {
				ToastUtils.show(this.getString(R.string.no_network));
			}
		}

		// Registered on every build; onStateChanged and onDestroyView remove it.
		CloudStoreManager.getInstance().addProgressListener(this);
		Iterator packIterator = stickerPacks.iterator();

		while (packIterator.hasNext()) {
			sticker = (StickerCollection)packIterator.next();
			title = null;
			// A pack without a title map keeps a null title.
			if (sticker.titleMap != null) {
				Locale currentLocale = null;
				Context appContext = StickerApplication.getAppContext();
				if (appContext != null) {
					Configuration configuration = appContext.getResources().getConfiguration();
					currentLocale = configuration.locale;
				}

				if (currentLocale == null) {
					currentLocale = Locale.getDefault();
				}

				// Chinese keeps the region (e.g. zh_CN); other languages use the bare code
				String language = currentLocale.getLanguage();
				if (language.equalsIgnoreCase("zh")) {
					// For example, zh_TW gives the key "zh_TW", a bare "zh" stays "zh", and en_US
					// gives "en".
					if (currentLocale.toString().length() >= 5) {
						language = currentLocale.toString().substring(0, 5);
					} else {
						language = currentLocale.toString();
					}
				} else {
					int dashIndex = language.indexOf('-');
					if (dashIndex != -1) {
						language = language.substring(0, dashIndex);
					}
				}

				// Fall back to English, then to any available title
				TextInfo textInfo = (TextInfo)sticker.titleMap.get(language);
				if (textInfo == null || TextUtils.isEmpty(textInfo.title)) {
					textInfo = (TextInfo)sticker.titleMap.get("en");
					if (textInfo == null && sticker.titleMap.size() > 0) {
						// Which entry comes first depends on the map's iteration order.
						textInfo = (TextInfo)((Map.Entry)sticker.titleMap.entrySet().iterator().next()).getValue();
					}
				}

				if (textInfo != null) {
					title = textInfo.title;
				}
			}

			// A pack whose title is already listed is skipped, and this includes a second pack
			// with a null title, so each tab title appears once.
			if (!pendingPaths.contains(title)) {
				pendingItems.add(sticker.tabIconURL);
				pendingNames.add("CloudStickerPanel");
				pendingPaths.add(title);
				pendingKeys.add(sticker.packageId);
				pendingFlags.add(false);
				pendingChecks.add(false);
			}
		}

		((FragmentStickerLayoutBinding)this.binding).tvName.setText((CharSequence)pendingPaths.get(0));
		Logger.log("StickerFragment", "BaseStickerPanel.sStickerPanelLabel = " + pendingPaths.size());
	}

	/**
	 * Sets the container height to the distance from the drag handle's top to the screen bottom,
	 * minus distanceY. Returns false once both views exist; it returns true only when either view
	 * is missing.
	 */
	@Override public final boolean onScroll(float distanceY, boolean isLast) {
		BasePanelPresenter panelPresenter = (BasePanelPresenter)this.presenter;
		View ivScroll = ((FragmentStickerLayoutBinding)this.binding).ivScroll;
		LinearLayout container = ((FragmentStickerLayoutBinding)this.binding).container;
		panelPresenter.getClass();
		boolean handled = true;
		if (ivScroll != null && container != null) {
			int[] imageLocation = new int[2];
			ivScroll.getLocationOnScreen(imageLocation);
			Context presenterContext = panelPresenter.context;
			int maxTabHeight = DisplayUtils.getScreenHeight(presenterContext);
			int minTabHeight = DisplayUtils.dpToPx(presenterContext, 100.0f);
			int normalTabHeight = DisplayUtils.dpToPx(presenterContext, 326.0f);
			// For example, on a 2000px screen where 100dp, 326dp and 120dp come to 200px, 652px
			// and 240px: minTabHeight is 200, normalTabHeight is 652 and maxContentHeight is 1760.
			int maxContentHeight = maxTabHeight - DisplayUtils.dpToPx(presenterContext, 120.0f);
			// Resize the panel to follow the drag, capped at the maximum content height
			ViewGroup.LayoutParams params;
			// For a positive distanceY the height is not capped. With the handle at y 1200 and
			// distanceY 100, the height is 2000 - 1200 - 100 = 700.
			if (distanceY > 0.0f) {
				if ((float)(maxTabHeight - imageLocation[1]) - distanceY < (float)normalTabHeight) {
					params = container.getLayoutParams();
					params.height = (int)((float)(maxTabHeight - imageLocation[1]) - distanceY);
				} else {
					params = container.getLayoutParams();
					params.height = (int)((float)(maxTabHeight - imageLocation[1]) - distanceY);
				}
			} else if ((float)(maxTabHeight - imageLocation[1]) - distanceY > (float)maxContentHeight) {
				container.getLayoutParams().height = maxContentHeight;
			} else {
				container.getLayoutParams().height = (int)((float)(maxTabHeight - imageLocation[1]) - distanceY);
			}

			handled = false;
			// On release, a height under 452 (normal minus min) collapses and closes the panel,
			// and a height strictly between 452 and 652 springs back to 652. Exactly 452, or 652
			// and above, stays as dragged.
			if (isLast) {
				if (container.getLayoutParams().height < normalTabHeight - minTabHeight) {
					// The collapse is posted only when the handle's context is an
					// AppCompatActivity. Either way, the method returns here without
					// requestLayout.
					if (ivScroll.getContext() instanceof AppCompatActivity) {
						AppCompatActivity activity = (AppCompatActivity)ivScroll.getContext();
						if (activity != null) {
							container.post(new CollapseAndCloseRunnable(container, activity));
						}
					}

					return handled;
				}

				if (container.getLayoutParams().height < normalTabHeight && container.getLayoutParams().height > normalTabHeight - minTabHeight) {
					container.post(new ExpandPanelRunnable(container, normalTabHeight));
					return handled;
				}
			}

			if (container.getLayoutParams().height >= 0) {
				container.requestLayout();
			}
		}

		return handled;
	}

	/**
	 * An inflation error is logged and then surfaces as a NullPointerException, because every
	 * later method reads the binding.
	 */
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			this.binding = FragmentStickerLayoutBinding.inflate(inflater, container, false);
		} catch (Exception e) {
			Logger.log("StickerFragment", "mBinding初始化失败: " + e.getLocalizedMessage());
		}

		if (this.binding == null) {
			throw new NullPointerException("binding = null");
		}
		return ((FragmentStickerLayoutBinding)this.binding).getRoot();
	}

	/**
	 * Undoes the registrations made in buildPanels, so those singletons stop calling back into a
	 * destroyed view.
	 */
	@Override public final void onDestroyView() {
		super.onDestroyView();
		BackupManager.getInstance().callbackHolder.callback = null;
		CloudStoreManager.getInstance().removeProgressListener(this);
		if (this.getActivity() != null && this.getActivity().findViewById(R.id.item_view) != null) {
			this.getActivity().findViewById(R.id.item_view).invalidate();
		}

		if (StickerStore.bitmapCache != null) {
			BitmapCache bitmapCache = StickerStore.bitmapCache;
			// The lock is the cache object itself, so any code that synchronizes on it sees
			// memoryCache and entries cleared together. A failure is printed rather than thrown,
			// so teardown continues to the end.
			synchronized (bitmapCache) {
				bitmapCache = StickerStore.bitmapCache;
				bitmapCache.getClass();

				 try {
					 bitmapCache.memoryCache.evictAll();
					 bitmapCache.entries.clear();
				 } catch (Throwable error) {
					 error.printStackTrace();
				 }
			}
		}

		System.gc();
	}

	@Override public final void onResume() {
		super.onResume();
	}

	/**
	 * Order matters here: buildPanels must fill the lists before pendingKeys.get(0) is read for
	 * the first analytics event, and binding.tvName must exist before buildPanels sets its text.
	 */
	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AdBannerLoader.loadBanner(this.activity);
		SignatureVerifier.verifySignature(this.activity);
		LinearLayout topTabLayout = ((FragmentStickerLayoutBinding)this.binding).topTabLayout;
		this.tabIndicator = ((FragmentStickerLayoutBinding)this.binding).pageIndicator;
		View btnApply = ((FragmentStickerLayoutBinding)this.binding).btnApply;
		this.viewPager = ((FragmentStickerLayoutBinding)this.binding).viewPager;
		btnApply.setOnClickListener(new ApplyClickListener(this));
		FontManager.applyFont(((FragmentStickerLayoutBinding)this.binding).tvName, "Montserrat-Bold-3");
		tabIndicator.setOnTabReselectedListener(this);
		((FragmentStickerLayoutBinding)this.binding).ivScroll.setOnScrollChangeListener(this);
		this.pagerAdapter = new ScreenPagerAdapter(this.getChildFragmentManager());
		this.buildPanels();
		this.viewPager.setAdapter(this.pagerAdapter);
		// Keeps one page on each side of the current one alive in the adapter.
		this.viewPager.setOffscreenPageLimit(1);
		tabIndicator.setViewPager(this.viewPager);
		Analytics.logEvent(this.getContext(), EventName.StickerClick, (String)BaseStickerPanel.pendingKeys.get(0));
		ViewPager viewPager = this.viewPager;
		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override public final void onPageScrollStateChanged(int i) {
			}

			@Override public final void onPageScrolled(int i, float v, int i2) {
			}

			@Override public final void onPageSelected(int position) {
				String tabName;
				// A position outside the lists falls back to tab 0 for the selected-tab tracking.
				if (position >= 0 && position < BaseStickerPanel.pendingPaths.size()) {
					tabName = (String)BaseStickerPanel.pendingPaths.get(position);
				} else {
					tabName = (String)BaseStickerPanel.pendingPaths.get(0);
				}

				int firstTabIndex = StickerFragment.FIRST_TAB_INDEX;
				StickerFragment fragment = StickerFragment.this;
				fragment.getClass();
				// The titles Apply, Cancel and Return do not replace an earlier real selection;
				// they are stored only while selectedTab is still "Unknown".
				if (!"Apply".equals(tabName) && !"Cancel".equals(tabName) && !"Return".equals(tabName)) {
					fragment.selectedTab = tabName;
				} else if ("Unknown".equals(fragment.selectedTab)) {
					fragment.selectedTab = tabName;
				}

				((FragmentStickerLayoutBinding)fragment.binding).tvName.setText((CharSequence)BaseStickerPanel.pendingPaths.get(position));
				// Each page change logs the pack key of the new tab, and tab 0 logs
				// "sticker_emoji".
				Analytics.logEvent(fragment.getContext(), EventName.StickerClick, (String)BaseStickerPanel.pendingKeys.get(position));
			}
		};
		viewPager.addOnPageChangeListener(pageChangeListener);
	}

	@Override public final void onBackupRestored() {
		// If the pack list is still empty after a restore, CloudStoreManager is asked to
		// initialise it.
		if (CloudStoreManager.getInstance().stickerPacks.size() == 0) {
			CloudStoreManager.getInstance().initIfEmpty();
		}
	}
}
