/*
 * Binds the activity_setting_debug layout, a RelativeLayout with four required children: an ad
 * container, a ListView, a toolbar and a version label. inflate builds the tree and calls bind,
 * which resolves the children in that order and throws naming the first ID it cannot find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivitySettingDebugBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout adLayout;

    public final ListView settingList;

    public final Toolbar toolbar;

    public final TextView version;

    private ActivitySettingDebugBinding(RelativeLayout rootView, LinearLayout adLayout, ListView settingList, Toolbar toolbar, TextView version) {
        this.rootView=rootView;
        this.adLayout=adLayout;
        this.settingList=settingList;
        this.toolbar=toolbar;
        this.version=version;
    }

    /**
     * Each lookup is guarded by a null check and sets id beforehand; for example, a layout missing
     * settingList leaves id at R.id.settingList and the exception names it, while the adLayout
     * found first is simply discarded.
     */
    public static ActivitySettingDebugBinding bind(View rootView) {
        int id=R.id.adLayout;
        LinearLayout adLayout=(LinearLayout)AdBlockChecker.findChildViewById(R.id.adLayout, rootView);
        if(adLayout!=null) {
            id=R.id.settingList;
            ListView settingList=(ListView)AdBlockChecker.findChildViewById(R.id.settingList, rootView);
            if(settingList!=null) {
                id=R.id.toolbar;
                Toolbar toolbar=(Toolbar)AdBlockChecker.findChildViewById(R.id.toolbar, rootView);
                if(toolbar!=null) {
                    id=R.id.version;
                    TextView version=(TextView)AdBlockChecker.findChildViewById(R.id.version, rootView);
                    if(version!=null) {
                        // The RelativeLayout cast of the root runs only after all four children
                        // are found.
                        return new ActivitySettingDebugBinding((RelativeLayout)rootView, adLayout, settingList, toolbar, version);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivitySettingDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root itself when asked; parent must
     * be non-null in that case.
     */
    public static ActivitySettingDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting_debug, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
