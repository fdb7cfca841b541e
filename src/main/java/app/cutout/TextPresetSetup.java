/*
 * Configures a recycler adapter for a fragment's text preset list. It registers a binder for
 * TextItemBean, reads the fragment's type tag from its arguments, and fills the adapter with the
 * matching group from the cloud store. When there is no tag, it fills the adapter with generated
 * beans instead. It writes typeTag back onto the fragment, where the preset click listener later
 * reads it for its analytics label.
 */
package app.cutout;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import setup.BindingSetupHelper;
import cloudstore.CloudStoreManager;
import app.recycler.RecyclerAdapter;
import app.drawing.TextItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TextPresetSetup extends Lambda<Unit> implements Function2<RecyclerAdapter, RecyclerView, Unit> {
    public final TextDiversityBgListFragment owner;

    public TextPresetSetup(TextDiversityBgListFragment fragment) {
        super(2);
        this.owner = fragment;
    }

    @Override
    public final Unit invoke(RecyclerAdapter setup, RecyclerView recyclerView) {
        // The helper's check decides whether the binder goes into the multi-type or the
        // single-type map; both binders inflate the same item layout.
        if (BindingSetupHelper.isInterfaceType(setup, "$this$setup", recyclerView, "", TextItemBean.class)) {
            setup.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(TextItemBean.class), new PresetBinderLambdaA(2));
        } else {
            setup.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(TextItemBean.class), new PresetBinderLambdaB(2));
        }

        Bundle arguments = owner.getArguments();
        // A missing argument bundle or a missing type key falls back to an empty tag.
        owner.typeTag = arguments != null ? arguments.getString("type") : null;
        if (owner.typeTag == null) {
            owner.typeTag = "";
        }
        // Only a non-empty tag searches the cloud store groups; an empty tag builds the local list
        // below instead.
        if (!owner.typeTag.isEmpty()) {
            int size = CloudStoreManager.getInstance().textItemDiversityBgs.size();
            for (int i = 0; i < size; i++) {
                // The first group whose itemType equals the tag wins; if no group matches,
                // setItems is never called and the adapter keeps whatever it already had.
                if (Intrinsics.areEqual(CloudStoreManager.getInstance().textItemDiversityBgs.get(i).itemType, owner.typeTag)) {
                    setup.setItems(CloudStoreManager.getInstance().textItemDiversityBgs.get(i).items);
                    break;
                }
            }
        } else {
            ArrayList<TextItemBean> list = new ArrayList<>();
            // With no tag, twelve beans each parsed from a new, empty JSONObject make up the list.
            for (int i = 0; i < 12; i++) {
                list.add(TextItemBean.JsonParser.fromJson(new JSONObject()));
            }
            setup.setItems(list);
        }
        return Unit.INSTANCE;
    }
}
