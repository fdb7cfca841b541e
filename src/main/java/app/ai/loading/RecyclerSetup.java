/*
 * Setup function that configures a RecyclerAdapter for a given RecyclerView. It registers a layout
 * for SettingBean items in either the multi-type or the single-type table, as
 * BindingSetupHelper.bindTyped decides. It then replaces the adapter's items with six SettingBean
 * entries built from string and drawable resources. The labels are read through the context of the
 * RecyclerView captured at construction, not through the one passed to invoke.
 */
package app.ai.loading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.SettingBean;
import binding.RecyclerAdapter;
import collections.VarargsList;
import xa.Unit;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import functions.Function2;
import runtime.ClassRefs;
import runtime.Intrinsics;
import runtime.Lambda;
import setup.BindingSetupHelper;

import java.util.ArrayList;

public final class RecyclerSetup extends Lambda implements Function2 {
    public final RecyclerView view;

    public RecyclerSetup(RecyclerView recyclerView) {
        super(2);
        this.view = recyclerView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the adapter being set up; the second, a RecyclerView, is only
        // handed on to bindTyped.
        RecyclerAdapter $this$setup = (RecyclerAdapter) obj;
        // Register the item layout for SettingBean, then fill the list with the six option entries
        if (BindingSetupHelper.bindTyped($this$setup, "$this$setup", (RecyclerView) obj2, "it", SettingBean.class)) {
            $this$setup.multiTypes.put(ClassRefs.classOf(SettingBean.class), new ResourceIdLambdaEleven(2));
        } else {
            $this$setup.singleTypes.put(ClassRefs.classOf(SettingBean.class), new ResourceIdLambdaTwelve(2));
        }
        View $this$onBind = this.view;
        // Each getString result is checked non-null before it goes into a SettingBean, and entries
        // come in pairs, each pair using one feature's two labels and two drawables.
        String string = $this$onBind.getContext().getString(R.string.enhance_photo_quality);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SettingBean settingBean = new SettingBean(R.drawable.enhance_photo_h, string);
        String string2 = $this$onBind.getContext().getString(R.string.enhanced_photo);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        SettingBean settingBean2 = new SettingBean(R.drawable.enhance_photo_d, string2);
        String string3 = $this$onBind.getContext().getString(R.string.background_extraction);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        SettingBean settingBean3 = new SettingBean(R.drawable.background_extraction_h, string3);
        String string4 = $this$onBind.getContext().getString(R.string.background_extracted);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        SettingBean settingBean4 = new SettingBean(R.drawable.background_extraction_d, string4);
        String string5 = $this$onBind.getContext().getString(R.string.color_Adjustment);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        SettingBean settingBean5 = new SettingBean(R.drawable.color_adjustment_h, string5);
        String string6 = $this$onBind.getContext().getString(R.string.color_adjusted);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        Object[] settingBeanArr = {settingBean, settingBean2, settingBean3, settingBean4, settingBean5, new SettingBean(R.drawable.color_adjustment_d, string6)};
        // The items are replaced rather than appended, so running setup again leaves exactly these
        // six entries in this order.
        $this$setup.items = new ArrayList<>(new VarargsList(settingBeanArr, true));
        return Unit.INSTANCE;
    }
}
