/*
 * Sets up the feedback screen through the base activity's initData, initViews and initListeners
 * hooks. initData builds the reason adapter from the feedback_reasons array, an English copy of
 * the same strings, and the photo adapter over the static selectedPhotos list. initViews expects
 * those adapters and puts them in a two-column grid and a horizontal row. initListeners hands
 * back, send and add-file clicks to listener objects that take this activity, and keeps a
 * character count of the message. Photos picked in the album come back through onActivityResult
 * and are appended to selectedPhotos.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.feedback;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.base.BaseMvpActivity;
import app.model.PhotoModel;
import app.photo.OptionAdapter;
import app.photo.PhotoAdapter;
import app.sticker.FeedbackPresenter;
import feedback.AlbumPickListener;
import feedback.FeedbackCancelListener;
import feedback.FeedbackSendListener;
import feedback.ReasonType;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityFeedbackBinding;
import zaltavik.ui.PermissionHelper;

/**
 * The feedback screen: pick reasons, write the message, attach photos from the album and send it
 * all by mail. The attachments live in selectedPhotos, which the album picker and the adapters
 * share.
 */
public final class FeedbackActivity extends BaseMvpActivity<ActivityFeedbackBinding, FeedbackPresenter> implements PhotoAdapter.OnPhotoClickListener {
    /**
     * Static, so the list outlives this activity and keeps earlier picks for a new instance;
     * initData creates it only when null, and the photo adapter and onActivityResult use this same
     * list object.
     */
    public static ArrayList<PhotoModel> selectedPhotos;

    /** Asks for the media permission before the album opens. */
    public final PermissionHelper albumOpener = new PermissionHelper(this);
    public OptionAdapter reasonAdapter;
    /** The reasons in English, by position, for the mail. */
    public List<String> reasonTexts;
    public PhotoAdapter adapter;

    /** Told when a reason is toggled. */
    public interface OptionListener {
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        ArrayList<ReasonType> reasons = new ArrayList<>();
        for (String reason : getResources().getStringArray(R.array.feedback_reasons)) {
            reasons.add(new ReasonType(reason));
        }
        // OptionListener declares no methods, so this anonymous instance carries no code.
        reasonAdapter = new OptionAdapter(reasons, new OptionListener() {
        });
        // A copy of the current configuration set to English gives resources that read the same
        // array in English. The mail's reason texts then don't depend on the device language while
        // the screen shows them localised, and the two arrays line up by position.
        Configuration english = new Configuration(getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);
        reasonTexts = Arrays.asList(createConfigurationContext(english).getResources().getStringArray(R.array.feedback_reasons));
        // This activity is the photo click listener; the adapter is given the same selectedPhotos
        // list, so additions show after notifyDataSetChanged.
        adapter = new PhotoAdapter(selectedPhotos, this);
    }

    @Override
    public void initViews() {
        binding.rvType.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvType.setAdapter(reasonAdapter);
        binding.rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPhoto.setAdapter(adapter);
        // The counter starts at zero before any typing; afterTextChanged then writes the message
        // length after each edit.
        binding.tvInputNumber.setText("0");
    }

    @Override
    public void initListeners() {
        binding.ivBack.setOnClickListener(new FeedbackCancelListener(this));
        binding.tvSubmit.setOnClickListener(new FeedbackSendListener(this));
        binding.llAddFile.setOnClickListener(new AlbumPickListener(this));
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text's length is counted after each edit, so pasting and deleting both
                // update it.
                binding.tvInputNumber.setText(String.valueOf(s.length()));
            }
        });
    }

    /** The album picker (request 12288) hands back the photos picked there. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a null intent are ignored.
        if (requestCode == 12288 && resultCode == RESULT_OK && data != null) {
            // The picked photos arrive as a parcelable list under filePathList and are appended
            // rather than replacing earlier picks, with no check for duplicates.
            ArrayList<PhotoModel> picked = data.getParcelableArrayListExtra("filePathList");
            if (picked != null) {
                selectedPhotos.addAll(picked);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
