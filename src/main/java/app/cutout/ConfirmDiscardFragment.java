/*
 * A confirmation screen for leaving an edit. Cancel detaches the fragment. Exit detaches it and
 * then posts a CloseEvent on the default EventBus for subscribers to act on. A null view or any
 * other id does nothing. onViewCreated runs two signature-slice checks that halt the process on a
 * mismatch, then sets fonts and click listeners.
 */
package app.cutout;

import zaltavik.ui.FontManager;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.ViewUtils;
import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import app.sticker.CommonPresenter;
import app.event.CloseEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import integrity.SignatureVerifier;
import kotlin.text.Charsets;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentConfirmDiscardBinding;

import java.util.Arrays;

public final class ConfirmDiscardFragment extends BaseRatingFragment<FragmentConfirmDiscardBinding, BasePresenter> implements View.OnClickListener {

    @Override
    public final BasePresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public final void onClick(View v) {
        // A boxed id lets a null view fall through: null matches neither button, so the method
        // just returns.
        Integer viewId = null;
        if (v != null) {
            viewId = v.getId();
        }
        // Any view that is not Cancel goes here, and only Exit acts.
        if (viewId == null || viewId != R.id.btn_cancel) {
            if (viewId != null && viewId == R.id.btn_exit) {
                //点击exit按钮
                FragmentNavigator.detachFragment((AppCompatActivity) getActivity(), ConfirmDiscardFragment.class);
                // Posted after detaching, so subscribers react once the dialog is already removed.
                EventBus.getDefault().post(new CloseEvent());
            }
            return;
        }
        // Cancel only removes the dialog; no event is posted.
        FragmentNavigator.detachFragment((AppCompatActivity) getActivity(), ConfirmDiscardFragment.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        try {
            // Compares a 31-character slice of the signature text with an expected value. A
            // mismatch or any exception, including a signature too short for the slice, calls
            // haltJvm.
            String obj = SignatureVerifier.getSignature(activity).substring(1112, 1143);
            Intrinsics.checkNotNullExpressionValue(obj, "this as java.lang.String…ing(startIndex, endIndex)");
            byte[] bytes = obj.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expectBytes = "633649b4877d8f64ac7b7f6c9e978da".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(expectBytes, "this as java.lang.String).getBytes(charset)");
            // on even timestamps only a random-length prefix is compared, otherwise the whole value
            if (System.currentTimeMillis() % 2 == 0) {
                // The bound is bytes.length / 2 and is excluded, so with 31 bytes between 1 and 15
                // leading bytes are compared.
                int checkedLength = SignatureVerifier.seed.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > checkedLength) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != expectBytes[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                // A full prefix match sets 134217728, which is 0x8000000 and XORs to 0; a mismatch
                // sets 16 and halts.
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expectBytes, bytes)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        try {
            // A second check on a different slice, with the same timing rule and the same halt on
            // failure.
            String obj2 = SignatureVerifier.getSignature(activity).substring(417, 448);
            Intrinsics.checkNotNullExpressionValue(obj2, "this as java.lang.String…ing(startIndex, endIndex)");
            byte[] bytes2 = obj2.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            byte[] expectBytes2 = "3550406130255533113301106035504".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(expectBytes2, "this as java.lang.String).getBytes(charset)");
            if (System.currentTimeMillis() % 2 == 0) {
                int checkedLength = SignatureVerifier.seed.nextInt(0, bytes2.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > checkedLength) {
                        result = 134217728;
                        break;
                    }
                    if (bytes2[i] != expectBytes2[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expectBytes2, bytes2)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        // Runs only after both checks pass. The binding is cast each time, as written for an
        // untyped base class.
        FontManager.applyFont(((FragmentConfirmDiscardBinding) FragmentConfirmDiscardBinding.class.cast(binding)).tvTip, "Montserrat-Bold-3.otf");
        FontManager.applyFont(((FragmentConfirmDiscardBinding) FragmentConfirmDiscardBinding.class.cast(binding)).btnCancel, "Montserrat-Bold-3.otf");
        FontManager.applyFont(((FragmentConfirmDiscardBinding) FragmentConfirmDiscardBinding.class.cast(binding)).btnExit, "Montserrat-Bold-3.otf");
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        ViewUtils.setClickListener(((FragmentConfirmDiscardBinding) FragmentConfirmDiscardBinding.class.cast(binding)).btnCancel, this);
        ViewUtils.setClickListener(((FragmentConfirmDiscardBinding) FragmentConfirmDiscardBinding.class.cast(binding)).btnExit, this);
    }
}
