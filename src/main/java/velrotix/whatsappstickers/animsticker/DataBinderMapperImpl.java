/*
 * Data binding mapper for this module that owns no binding layouts of its own: its two lookup
 * tables start empty, and it lists the base adapters mapper as its one dependency so the framework
 * can consult that mapper for other layouts. With the tables as built here, getDataBinder returns
 * null and getLayoutId returns 0.
 */
package velrotix.whatsappstickers.animsticker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids; get returns 0 for any id missing from the table, and the table
     * is built empty.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static final class StringIdLookup {
        public static final HashMap<String, Integer> idsByName;

        static {
            // Tag name to layout id; built empty, so lookups find nothing.
            HashMap<String, Integer> result = new HashMap<String, Integer>(0);
            idsByName = result;
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // One base adapters mapper is returned so binding lookups this mapper cannot answer go on
        // to it.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Throws only when a layout has a positive table entry and its root view has no tag; with
        // the empty table every id reads 0, so this returns null without throwing.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    @SuppressWarnings("unused")
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array has no root view to check, so null returns before views[0] would be read.
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag maps to 0, the same answer as a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        tmpVal = StringIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // This module declares no binding variables, so no BR id has a name here.
    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }
}
