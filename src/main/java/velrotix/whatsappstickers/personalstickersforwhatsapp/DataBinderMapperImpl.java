/*
 * Maps this module's layout resources to their generated data-binding classes, for the Data
 * Binding runtime to call. Two static tables share one numbering: LayoutTagMap turns a view tag
 * string into a layout id, and layoutIds turns a layout id into a local index from 1 to 14 that
 * picks a case in getDataBinder. Each getDataBinder path reads the root view's tag and checks that
 * it equals the expected "layout/<name>_0" string, then builds the matching binding or throws.
 * collectDependencies lists the mappers of library modules so that their layouts are resolved as
 * well.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp;

import bindinghelpers.LayoutTagFiller;

import stringhelpers.MessageFormatter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityGalleryBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentErrorBottomBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGalleryBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemAutocompleteBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemFeaturedBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemFolderBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemGalleryBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemHeadBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTagBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTextDiversityBgBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutEmptyErrorBindingImpl;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ViewSearchLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its local index. SparseIntArray.get returns 0 for a missing
     * key, and both getDataBinder methods treat 0 as a layout not owned by this module and return
     * null.
     */
    public static final SparseIntArray layoutIds;

    public static final class LayoutTagMap {
        /**
         * Maps a tag string to its layout resource id and is read by getLayoutId. The tags have
         * the same "layout/<name>_0" form that getDataBinder compares against, so this table and
         * layoutIds must list the same fourteen layouts.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(14);

        static {
            // each call registers two tag -> layout id entries
            LayoutTagFiller.putPair(R.layout.activity_gallery, layoutTags, "layout/activity_gallery_0", R.layout.activity_tenor, "layout/activity_tenor_0");
            LayoutTagFiller.putPair(R.layout.fragment_error_bottom, layoutTags, "layout/fragment_error_bottom_0", R.layout.fragment_gallery, "layout/fragment_gallery_0");
            LayoutTagFiller.putPair(R.layout.fragment_tenor, layoutTags, "layout/fragment_tenor_0", R.layout.item_autocomplete, "layout/item_autocomplete_0");
            LayoutTagFiller.putPair(R.layout.item_featured, layoutTags, "layout/item_featured_0", R.layout.item_folder, "layout/item_folder_0");
            LayoutTagFiller.putPair(R.layout.item_gallery, layoutTags, "layout/item_gallery_0", R.layout.item_head, "layout/item_head_0");
            LayoutTagFiller.putPair(R.layout.item_tag, layoutTags, "layout/item_tag_0", R.layout.item_text_diversity_bg, "layout/item_text_diversity_bg_0");
            LayoutTagFiller.putPair(R.layout.layout_empty_error, layoutTags, "layout/layout_empty_error_0", R.layout.view_search_layout, "layout/view_search_layout_0");
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(14);
        layoutIds = sparseIntArray;
        // The index order here must match the case numbers in getDataBinder. For example,
        // R.layout.item_head maps to 10, and case 10 checks for "layout/item_head_0" and builds
        // ItemHeadBindingImpl. A new layout needs an entry here, one in LayoutTagMap and a new
        // case.
        sparseIntArray.put(R.layout.activity_gallery, 1);
        layoutIds.put(R.layout.activity_tenor, 2);
        layoutIds.put(R.layout.fragment_error_bottom, 3);
        layoutIds.put(R.layout.fragment_gallery, 4);
        layoutIds.put(R.layout.fragment_tenor, 5);
        layoutIds.put(R.layout.item_autocomplete, 6);
        layoutIds.put(R.layout.item_featured, 7);
        layoutIds.put(R.layout.item_folder, 8);
        layoutIds.put(R.layout.item_gallery, 9);
        layoutIds.put(R.layout.item_head, 10);
        layoutIds.put(R.layout.item_tag, 11);
        layoutIds.put(R.layout.item_text_diversity_bg, 12);
        layoutIds.put(R.layout.layout_empty_error, 13);
        layoutIds.put(R.layout.view_search_layout, 14);
    }

    /**
     * Returns the mappers of four library modules, which the Data Binding runtime merges with this
     * one so that layouts declared in those modules also get binders.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.drake.brv.DataBinderMapperImpl());
        arrayList.add(new velrotix.whatsappstickers.animsticker.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns the layout id for a tag, or 0 when the tag is null or not in LayoutTagMap. For
     * example, "layout/item_tag_0" gives R.layout.item_tag, while "layout/item_tag_1" gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition looks the tag up once and keeps the boxed result for
        // the return.
        if (tag == null || (tmpVal = LayoutTagMap.layoutTags.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Builds the binding for a single root view. layoutId is translated to the local index, and
     * the view's tag must then be present and equal the tag expected for that layout. An unknown
     * layout id gives null without the tag being read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tagObj;
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            tagObj = view.getTag();
            // A layout of this module whose root view has no tag is an error, not a null result.
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with equals on the tag object. A tag that is not a String, or a
            // String for another layout, falls through to an IllegalArgumentException whose
            // message MessageFormatter.withPrefix builds from the fixed text and the received tag.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_gallery_0".equals(tagObj)) {
                        return new ActivityGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for activity_gallery is invalid. Received: "));
                case 2:
                    if ("layout/activity_tenor_0".equals(tagObj)) {
                        return new ActivityTenorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for activity_tenor is invalid. Received: "));
                case 3:
                    if ("layout/fragment_error_bottom_0".equals(tagObj)) {
                        return new FragmentErrorBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for fragment_error_bottom is invalid. Received: "));
                case 4:
                    if ("layout/fragment_gallery_0".equals(tagObj)) {
                        return new FragmentGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for fragment_gallery is invalid. Received: "));
                case 5:
                    if ("layout/fragment_tenor_0".equals(tagObj)) {
                        return new FragmentTenorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for fragment_tenor is invalid. Received: "));
                case 6:
                    if ("layout/item_autocomplete_0".equals(tagObj)) {
                        return new ItemAutocompleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for item_autocomplete is invalid. Received: "));
                case 7:
                    if ("layout/item_featured_0".equals(tagObj)) {
                        return new ItemFeaturedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for item_featured is invalid. Received: "));
                case 8:
                    if ("layout/item_folder_0".equals(tagObj)) {
                        return new ItemFolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for item_folder is invalid. Received: "));
                case 9:
                    if ("layout/item_gallery_0".equals(tagObj)) {
                        return new ItemGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for item_gallery is invalid. Received: "));
                case 10:
                    if ("layout/item_head_0".equals(tagObj)) {
                        return new ItemHeadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for item_head is invalid. Received: "));
                case 11:
                    if ("layout/item_tag_0".equals(tagObj)) {
                        return new ItemTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for item_tag is invalid. Received: "));
                case 12:
                    if ("layout/item_text_diversity_bg_0".equals(tagObj)) {
                        return new ItemTextDiversityBgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for item_text_diversity_bg is invalid. Received: "));
                case 13:
                    if ("layout/layout_empty_error_0".equals(tagObj)) {
                        return new LayoutEmptyErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for layout_empty_error is invalid. Received: "));
                case 14:
                    if ("layout/view_search_layout_0".equals(tagObj)) {
                        // The view_search_layout binding takes an array of root views, so the
                        // single view is wrapped in a one-element array. The View[] overload below
                        // passes its whole array to the same constructor.
                        return new ViewSearchLayoutBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for view_search_layout is invalid. Received: "));
            }
            // Reached only for a positive index outside 1 to 14, which layoutIds as filled above
            // does not hold.
            return null;
        }
        return null;
    }

    /**
     * Variant for layouts with several root views; only the first view's tag is checked.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no root view to read a tag from, so it gives null.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // After the shift to a zero-based index, 13 stands for local index 14, view_search_layout.
        // For example, R.layout.item_tag gives 11, then 10, so the call returns null after the tag
        // check.
        int localizedLayoutId2 = localizedLayoutId - 1;
        Object tagObj = views[0].getTag();
        // The tag check comes before the layout test, so any known layout whose first view has no
        // tag throws here, even though only view_search_layout is built by this overload.
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId2 != 13) {
            return null;
        }
        if ("layout/view_search_layout_0".equals(tagObj)) {
            return new ViewSearchLayoutBindingImpl(component, views);
        }
        throw new IllegalArgumentException(MessageFormatter.withPrefix(tagObj, "The tag for view_search_layout is invalid. Received: "));
    }

    /**
     * Returns null for every id, so this mapper supplies no names for binding-resource ids.
     */
    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }
}
