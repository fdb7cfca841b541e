/*
 * Shows a debug screen with two rows, one for card ads and one for banner ads, each summarised by
 * the names currently checked in the shared AdsConfig arrays. Tapping a row opens a multi-choice
 * dialog. Each toggle in that dialog writes straight into those arrays, stores a bracketed list of
 * options on AdsConfig and saves a comma-separated 1/0 flag string through AdPreferences. The list
 * is then rebuilt. AdsConfig is loaded in initData, and refreshItems depends on the adapter that
 * initViews creates.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.util.debug;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import base.BaseActivity;

import lib.core.app.ads.config.AdsConfig;
import lib.core.app.setting.SettingAdapter;
import lib.core.app.setting.SettingItem;
import lib.core.app.prefs.AdPreferences;

import java.util.ArrayList;

public class DebugAdActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Toolbar toolbar;
    private ListView listView;
    private SettingAdapter settingAdapter;
    /**
     * Backing list handed to SettingAdapter; refreshItems clears and refills this same instance so
     * the adapter keeps seeing it.
     */
    private ArrayList<SettingItem> settingItems = new ArrayList<>();

    private void closeActivity() {
        finish();
    }

    private void refreshItems() {
        // Cleared first so each refresh yields exactly two rows instead of appending duplicates.
        settingItems.clear();

        SettingItem itemCardAds = new SettingItem();
        itemCardAds.setType(0);
        itemCardAds.setTitle("CardAds Config");
        itemCardAds.setSummary(joinSelected(AdsConfig.cardAdsNames, AdsConfig.cardAdsSelected));
        settingItems.add(itemCardAds);


        SettingItem itemBannerAds = new SettingItem();
        itemBannerAds.setType(0);
        itemBannerAds.setTitle("BannerAds Config");
        itemBannerAds.setSummary(joinSelected(AdsConfig.bannerAdsNames, AdsConfig.bannerAdsSelected));
        settingItems.add(itemBannerAds);

        // Needs settingAdapter from initViews; without this notify the ListView keeps showing
        // stale summaries.
        settingAdapter.notifyDataSetChanged();
    }


    @Override
    public void initData() {
        // Fills the AdsConfig arrays that the summaries and dialogs read.
        AdsConfig.load(this);
    }

    @Override
    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setTitle("DEBUG ads");
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.settingList);
        settingAdapter = new SettingAdapter(this, settingItems);
        listView.setAdapter(settingAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_debug;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are matched by title, so these strings must equal the titles set in refreshItems
        // exactly.
        SettingItem item = settingItems.get(position);

        if ("CardAds Config".equals(item.getTitle())) {
            showMultiChoiceDialog("CardAds Config",AdsConfig.cardAdsNames, AdsConfig.cardAdsSelected,AdsConfig.cardAdsOptions);
        } else if ("BannerAds Config".equals(item.getTitle())) {
            showMultiChoiceDialog("BannerAds Config",AdsConfig.bannerAdsNames, AdsConfig.bannerAdsSelected,AdsConfig.bannerAdsOptions);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes the activity, then still passes the key to the superclass.
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                closeActivity();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume keeps the summaries in step with AdsConfig.
        refreshItems();
    }

    // Join selected values into a string
    private String joinSelected(String[] names, boolean[] selected) {
        // For names {A,B,C} and selected {true,false,true}, the loop builds "A,C," and the trim
        // below leaves "A,C".
        StringBuilder selectedValues = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (selected[i]) {
                selectedValues.append(names[i]).append(",");
            }
        }
        // Drops the trailing comma; an empty selection returns an empty string.
        if (selectedValues.length() >= 1 && selectedValues.charAt(selectedValues.length() - 1) == ',') {
            selectedValues.deleteCharAt(selectedValues.length() - 1);
        }
        return selectedValues.toString();
    }

    private void showMultiChoiceDialog(String configName, String[] names, boolean[] selected,String[] options) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMultiChoiceItems(names, selected, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The array here is the AdsConfig array itself, so the new state stays in memory
                // for later dialogs and summaries.
                selected[which] = isChecked;

                // Build bracketed list of the selected options
                StringBuilder selectedValues = new StringBuilder();
                selectedValues.append("[");

                // Build "1"/"0" flag string
                StringBuilder onOffValues = new StringBuilder();
                // Loops over options but indexes selected by the same position, so names, selected
                // and options are treated as parallel arrays.
                for (int i = 0; i < options.length; i++) {
                    if (selected[i]) {
                        selectedValues.append(options[i]).append(",");
                        onOffValues.append("1").append(",");
                    } else {
                        onOffValues.append("0").append(",");
                    }
                }

                // With none selected the last char is '[', so nothing is trimmed and the result is
                // "[]". Options {x,y,z} with {true,false,true} give "[x,z]" and the flags
                // "1,0,1,", whose trailing comma is kept.
                if (selectedValues.length() >= 1 && selectedValues.charAt(selectedValues.length() - 1) == ',') {
                    selectedValues.deleteCharAt(selectedValues.length() - 1);
                }

                selectedValues.append("]");

                // Update the DEBUG config
                if (configName.equals("CardAds Config")) {
                    AdsConfig.cardAdsDebug = selectedValues.toString(); // Save updated string
                    // The flag string is persisted under a per-config key, while the bracketed
                    // list only goes to the in-memory field.
                    AdPreferences.getInstance(DebugAdActivity.this).putString("card_ads_debug_config", onOffValues.toString());
                } else if (configName.equals("BannerAds Config")) {
                    AdsConfig.bannerAdsDebug = selectedValues.toString(); // Save updated string
                    AdPreferences.getInstance(DebugAdActivity.this).putString("banner_ads_debug_config", onOffValues.toString());
                }

                // Runs while the dialog is still open, so the row summary changes with each
                // toggle.
                refreshItems(); // Update UI
            }
        });

        // The dialog has no OK or Cancel buttons, and each toggle has already been applied and
        // saved.
        builder.show();
    }
}
