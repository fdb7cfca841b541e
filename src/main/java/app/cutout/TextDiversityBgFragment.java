/*
 * Text preset page: a horizontal title list over a ViewPager2 with one preset-list fragment per
 * section from the cloud store. When sections are missing at creation, it shows one untyped page
 * and registers for store progress. onStateChanged then rebuilds pages and titles once loading
 * ends. currentPage, selectedTypeId and pages are shared with the click listeners, the pager
 * adapter and the None handler. The pager, title list and editor are kept in sync through them.
 */
package app.cutout;

import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.NetworkUtilsKt;
import zaltavik.ui.PreferenceUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.backup.LoadingDialog;
import app.drawing.TextItemBean;
import app.drawing.TextItemSection;
import app.imageedit.item.ItemHolder;
import app.imageedit.item.TextItem;
import app.imageedit.item.TextStyle;
import app.ui.base.BaseFragment;

import cloudstore.CloudStoreManager;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextDiversityBgBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;

import app.recycler.RecyclerSetup;
import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import toast.ToastUtils;
import app.recycler.RecyclerAdapter;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TextDiversityBgFragment extends BaseFragment<FragmentTextDiversityBgBinding, LoadingDialog> implements CloudStoreManager.ProgressListener {
    /**
     * Index of the shown page. It is -1 after "None" is chosen, and readers check for values of 0
     * or more before indexing pages.
     */
    public int currentPage;
    /**
     * Pro status cached at view creation and compared in onResume.
     */
    public boolean isProUser;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Built on first use, because setup needs the view binding. Any access must come after
     * onViewCreated.
     */
    public final Lazy recyclerAdapter = LazyKt.lazy(() -> createRecyclerAdapter(this));
    /**
     * itemId of the preset on the selected text item, or "" when none applies.
     */
    public String selectedTypeId = "";
    /**
     * Page fragments in pager order; the pager adapter reads size and items from this list
     * directly.
     */
    public final ArrayList pages = new ArrayList();
    public TextPagerAdapter pagerAdapter;
    public StyleEditText textEditor;
    /**
     * Editor fragment found in the activity, possibly null. Its pro layout is hidden by the None
     * handler.
     */
    public ImageTextFragment textStyleFragment;

    @Override
    public final void onStateChanged(int i, boolean z) {
        // The rebuild runs only for state code 6 with the flag set; other store notifications are
        // ignored.
        if (i == 6 && z) {
            ((RecyclerAdapter) this.recyclerAdapter.getValue()).setModels(CloudStoreManager.getInstance().textItemDiversityBgs);
            // Old page fragments are removed at once so the fresh adapter below creates pages from
            // the new list rather than restoring stale ones.
            FragmentTransaction removal = getChildFragmentManager().beginTransaction();
            for (Fragment page : getChildFragmentManager().getFragments()) {
                removal.remove(page);
            }
            removal.commitNowAllowingStateLoss();
            this.pages.clear();
            List<TextItemSection> textItemDiversityBgs2 = CloudStoreManager.getInstance().textItemDiversityBgs;
            Intrinsics.checkNotNullExpressionValue(textItemDiversityBgs2, "getServerStoreTextItemDiversityTypeList(...)");
            for (TextItemSection textItemSection : textItemDiversityBgs2) {
                String str = textItemSection.itemType;
                Intrinsics.checkNotNullParameter(str, "type");
                TextDiversityBgListFragment stylePresetFragment = new TextDiversityBgListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", str);
                stylePresetFragment.setArguments(bundle);
                this.pages.add(stylePresetFragment);
            }
            // A new adapter is needed because FragmentStateAdapter caches fragments per item;
            // setting it on the pager discards the old one.
            this.pagerAdapter = new TextPagerAdapter(this);
            this.pagerAdapter.notifyDataSetChanged();
            ((FragmentTextDiversityBgBinding) getBinding()).viewPager.setAdapter(this.pagerAdapter);
        }
    }

    @Override // app.ui.base.BaseFragment
    public final String getScreenName() {
        return "TextDiversityBgFragment";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        CloudStoreManager instance = CloudStoreManager.getInstance();
        // Stops store callbacks from reaching a fragment whose binding is gone.
        instance.removeProgressListener(this);
        if (this.pageChangeCallback != null) {
            ViewPager2 viewPager2 = ((FragmentTextDiversityBgBinding) getBinding()).viewPager;
            ViewPager2.OnPageChangeCallback onPageChangeCallback = this.pageChangeCallback;
            Intrinsics.checkNotNull(onPageChangeCallback);
            viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // currentPage is -1 after the "None" preset was picked
        if (this.isProUser != PreferenceUtils.isProUser() && this.currentPage >= 0) {
            TextDiversityBgListFragment stylePresetFragment = (TextDiversityBgListFragment) this.pages.get(this.currentPage);
            stylePresetFragment.getAdapter().notifyDataSetChanged();
        }
    }

    @Override // app.ui.base.BaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        String str;
        TextItem textItem;
        TextStyle textStyle;
        TextItemBean textModel;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Analytics.logEvent(getAppActivity(), EventName.PV_UV, "Text_PresetProPage");
        this.isProUser = PreferenceUtils.isProUser();
        // Only a notice: setup continues offline using whatever sections are cached.
        if (!NetworkUtilsKt.isNetworkConnected(getAppActivity())) {
            ToastUtils.show(R.string.no_wifi);
        }
        // The listener is added even when offline, so a later load can still rebuild the page.
        if (CloudStoreManager.getInstance().textItemDiversityBgs.isEmpty()) {
            if (NetworkUtilsKt.isNetworkConnected(getAppActivity())) {
                CloudStoreManager.getInstance().initIfEmpty();
            }
            CloudStoreManager.getInstance().addProgressListener(this);
        }
        ItemHolder instance = ItemHolder.getInstance();
        if (instance.getSelectedItem() instanceof TextItem) {
            textItem = (TextItem) instance.getSelectedItem();
        } else {
            textItem = null;
        }
        // Any missing link in the chain from selected item to itemId yields "", which makes
        // selectTypePage do nothing.
        if (textItem == null || (textStyle = textItem.style) == null || (textModel = textStyle.textModel) == null || (str = textModel.itemId) == null) {
            str = "";
        }
        this.selectedTypeId = str;
        Fragment findFragment = FragmentNavigator.findFragment(getAppActivity(), ImageTextFragment.class);
        if (findFragment instanceof ImageTextFragment) {
            this.textStyleFragment = (ImageTextFragment) findFragment;
        }
        this.pages.clear();
        // With no sections, one page with an empty type keeps the pager non-empty until
        // onStateChanged replaces it.
        if (CloudStoreManager.getInstance().textItemDiversityBgs.isEmpty()) {
            TextDiversityBgListFragment stylePresetFragment = new TextDiversityBgListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "");
            stylePresetFragment.setArguments(bundle2);
            this.pages.add(stylePresetFragment);
        } else {
            List<TextItemSection> textItemDiversityBgs = CloudStoreManager.getInstance().textItemDiversityBgs;
            Intrinsics.checkNotNullExpressionValue(textItemDiversityBgs, "getServerStoreTextItemDiversityTypeList(...)");
            for (TextItemSection textItemSection : textItemDiversityBgs) {
                String str2 = textItemSection.itemType;
                Intrinsics.checkNotNullParameter(str2, "type");
                TextDiversityBgListFragment stylePresetFragment2 = new TextDiversityBgListFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", str2);
                stylePresetFragment2.setArguments(bundle3);
                this.pages.add(stylePresetFragment2);
            }
        }
        this.pagerAdapter = new TextPagerAdapter(this);
        // First access runs createRecyclerAdapter, which sets up the title list before models are
        // assigned.
        RecyclerAdapter recyclerAdapter2 = (RecyclerAdapter) this.recyclerAdapter.getValue();
        recyclerAdapter2.setModels(CloudStoreManager.getInstance().textItemDiversityBgs);
        ((FragmentTextDiversityBgBinding) getBinding()).viewPager.setOffscreenPageLimit(3);
        ((FragmentTextDiversityBgBinding) getBinding()).viewPager.setAdapter(this.pagerAdapter);
        // A swipe updates currentPage and redraws the titles so the highlight follows. It also
        // scrolls the title strip to the same index.
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                TextDiversityBgFragment fragment = TextDiversityBgFragment.this;
                fragment.currentPage = position;
                ((RecyclerAdapter) fragment.recyclerAdapter.getValue()).notifyDataSetChanged();
                ((FragmentTextDiversityBgBinding) fragment.getBinding()).recyclerView.smoothScrollToPosition(position);
            }
        };
        ViewPager2 viewPager2 = ((FragmentTextDiversityBgBinding) getBinding()).viewPager;
        ViewPager2.OnPageChangeCallback onPageChangeCallback = this.pageChangeCallback;
        Intrinsics.checkNotNull(onPageChangeCallback);
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        // The editor view lives in the activity layout, not in this fragment. It can be null if
        // that id is absent.
        this.textEditor = (StyleEditText) getAppActivity().findViewById(R.id.style_edit_text);
        ((FragmentTextDiversityBgBinding) getBinding()).ivNone.setOnClickListener(new PresetNoneClickListener(this));
        ((FragmentTextDiversityBgBinding) getBinding()).viewPager.postDelayed(() -> selectTypePage(this), 50L);
    }

    /**
     * Configures the title RecyclerView, installs TextTypeListSetup to register bindings and set
     * models, and attaches TextDiversityTitleBinder for per-row binding.
     */
    private static RecyclerAdapter createRecyclerAdapter(TextDiversityBgFragment textDiversityBgFragment) {
        RecyclerView recyclerView = ((FragmentTextDiversityBgBinding) textDiversityBgFragment.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        RecyclerSetup.setupLinear(recyclerView, 0, 14);
        recyclerView.setHasFixedSize(true);
        RecyclerAdapter c = RecyclerSetup.createAdapter(recyclerView, TextTypeListSetup.INSTANCE);
        c.onBind = new TextDiversityTitleBinder(textDiversityBgFragment);
        return c;
    }

    // Moves the pager to the section that holds the selected text item
    private static void selectTypePage(TextDiversityBgFragment textDiversityBgFragment) {
        // The scan has no break, so when several sections hold the id, the last one wins. For
        // example, with sections A, B and C and the id in B, currentPage becomes 1. The pager then
        // jumps to item 1 without animation.
        if (!TextUtils.isEmpty(textDiversityBgFragment.selectedTypeId)) {
            List<TextItemSection> textItemDiversityBgs = CloudStoreManager.getInstance().textItemDiversityBgs;
            Intrinsics.checkNotNullExpressionValue(textItemDiversityBgs, "getServerStoreTextItemDiversityTypeList(...)");
            int i = 0;
            for (Object obj : textItemDiversityBgs) {
                int i2 = i + 1;
                // Guard for index overflow past Int range; the else branch throws.
                if (i >= 0) {
                    Iterable<TextItemBean> iterable = (Iterable) ((TextItemSection) obj).items;
                    boolean z = false;
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator<TextItemBean> it = iterable.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            if (Intrinsics.areEqual(it.next().itemId, textDiversityBgFragment.selectedTypeId)) {
                                z = true;
                                break;
                            }
                        }
                    }
                    if (z) {
                        textDiversityBgFragment.currentPage = i;
                        ((FragmentTextDiversityBgBinding) textDiversityBgFragment.getBinding()).viewPager.setCurrentItem(i, false);
                    }
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }
}
