/*
 * Turns the feedback form into an outgoing email. It rejects messages shorter than ten characters,
 * puts the selected reasons before the text, collects log and photo files as FileProvider URIs,
 * and adds app, device, locale and time-zone details. It then starts a SEND_MULTIPLE intent. It
 * reads FeedbackActivity's input binding, reasonAdapter.items, reasonTexts and the static
 * selectedPhotos. The first intent is pinned to a mail app when one is detected, and a plain
 * intent is tried if no activity handles it. After sending, it sets the activity result, clears
 * selectedPhotos and finishes.
 */
package feedback;

import zaltavik.ui.AppUtils;
import zaltavik.ui.LanguageHelper;

import app.image.Logger;
import app.model.PhotoModel;

import text.Strings;

import app.analytics.Analytics;

import androidx.core.content.FileProvider;

import parcel.StringConcat;


import tracking.EventTracker;


import toast.ToastUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityFeedbackBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class FeedbackSendListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackSendListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList<PhotoModel> arrayList = FeedbackActivity.selectedPhotos;
        FeedbackActivity feedbackActivity = this.activity;
        Editable text = ((ActivityFeedbackBinding) feedbackActivity.binding).etInput.getText();
        Objects.requireNonNull(text);
        String text2 = text.toString();
        String str = "";
        // The check uses the raw text, so spaces count: nine spaces plus one letter has length 10
        // and passes.
        if (text2.length() < 10) {
            ToastUtils.showToast(R.string.feedback_message_too_short);
            return;
        }
        ArrayList<ReasonType> arrayList2 = feedbackActivity.reasonAdapter.items;
        List<PhotoModel> list = FeedbackActivity.selectedPhotos;
        // Logged only after the length check passes, so a rejected attempt produces no analytics
        // event.
        Analytics.logEvent(feedbackActivity.appContext, EventName.FeedbackClick, "Summit");
        if (arrayList2 != null) {
            // The same index i10 picks the matching reasonTexts entry, so reasonTexts must cover
            // every position that can be selected in the adapter's items.
            for (int i10 = 0; i10 < arrayList2.size(); i10++) {
                ReasonType reasonType = arrayList2.get(i10);
                if (reasonType.selected) {
                    // CJK languages add only '#' and the content, each entry followed by two
                    // spaces; with reasons A and B selected, str goes from "" to "#A  " to "#A  #B
                    // ". Other languages go through Strings.appendSeparator with '#', then add the
                    // reasonTexts entry and the content, each followed by two spaces.
                    if (LanguageHelper.isCjkLanguage()) {
                        str = StringConcat.concat(str, "#", reasonType.content, "  ");
                    } else {
                        StringBuilder appendSeparator = Strings.appendSeparator(str, "#");
                        appendSeparator.append((String) feedbackActivity.reasonTexts.get(i10));
                        appendSeparator.append("  ");
                        appendSeparator.append(reasonType.content);
                        appendSeparator.append("  ");
                        str = appendSeparator.toString();
                    }
                }
            }
        }
        Logger.debug("FeedbackActivity", "reasonTypeList = " + str);
        // The reason line and the user's message are separated by a blank line.
        StringBuilder obj = new StringBuilder();
        obj.append(str);
        obj.append("\n");
        obj.append("\n");
        obj.append(text2);
        String sb2 = obj.toString();
        // Raw list of content URIs sent as EXTRA_STREAM: the two log files first when they exist,
        // then each selected photo whose file still exists on disk.
        ArrayList arrayList3 = new ArrayList();
        String logFilePath = AppUtils.getLogFilePath(feedbackActivity);
        File file = new File(StringConcat.concat(logFilePath, "/ownSticker0.log"));
        if (file.exists()) {
            // The authority is the package name plus ".fileprovider"; it must match a FileProvider
            // declared with that authority, or getUriForFile throws.
            arrayList3.add(FileProvider.getUriForFile(feedbackActivity, feedbackActivity.getPackageName() + ".fileprovider", file));
        }
        File file2 = new File(StringConcat.concat(logFilePath, "/ownSticker1.log"));
        if (file2.exists()) {
            arrayList3.add(FileProvider.getUriForFile(feedbackActivity, feedbackActivity.getPackageName() + ".fileprovider", file2));
        }
        if (list != null && list.size() > 0) {
            for (PhotoModel photoModel : list) {
                File file3 = new File(photoModel.path);
                if (file3.exists()) {
                    arrayList3.add(FileProvider.getUriForFile(feedbackActivity, feedbackActivity.getPackageName() + ".fileprovider", file3));
                }
            }
        }
        String str2 = "";
        try {
            // If the package lookup fails, str2 stays empty and the footer reads "(App , Model
            // ..." with no version.
            str2 = "v" + feedbackActivity.getPackageManager().getPackageInfo(feedbackActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e10) {
            EventTracker.trackError(feedbackActivity, "EmailUtils-1 " + e10.toString());
            e10.printStackTrace();
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(sb2)) {
            stringBuffer.append(sb2);
        }
        stringBuffer.append("\n\n");
        stringBuffer.append(feedbackActivity.getString(R.string.send_email_content));
        stringBuffer.append("(App " + str2);
        stringBuffer.append(", Model " + Build.MODEL);
        stringBuffer.append(", OS v" + Build.VERSION.RELEASE);
        stringBuffer.append(", Screen ");
        // Screen size is written as width x height in pixels, for example 1080x2340.
        stringBuffer.append(feedbackActivity.getResources().getDisplayMetrics().widthPixels + "x" + feedbackActivity.getResources().getDisplayMetrics().heightPixels);
        stringBuffer.append(", ");
        Locale locale = feedbackActivity.getResources().getConfiguration().locale;
        stringBuffer.append(locale.getLanguage() + " _ " + locale.getCountry());
        stringBuffer.append(", ");
        // Short display name of the default zone in standard time, since daylight is false and
        // style 0 is TimeZone.SHORT.
        stringBuffer.append(TimeZone.getDefault().getDisplayName(false, 0));
        stringBuffer.append(")");
        System.out.println(stringBuffer.toString());
        // send_email_title is used as a format string whose single argument is app_common_name.
        String format = String.format(feedbackActivity.getString(R.string.send_email_title), feedbackActivity.getString(R.string.app_common_name));
        try {
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("application/octet-stream");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
            intent.putExtra("android.intent.extra.SUBJECT", format);
            intent.putExtra("android.intent.extra.TEXT", stringBuffer.toString());
            // The stream extra is set only when at least one file was found, so with no logs or
            // photos the mail carries only text.
            if (!arrayList3.isEmpty()) {
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList3);
            }
            // Setting a package limits the intent to that one mail app; if neither check passes,
            // any handler of SEND_MULTIPLE may take it.
            if (FeedbackHelper.getInstance().isGmailInstalled(feedbackActivity)) {
                intent.setPackage("com.google.android.gm");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (FeedbackHelper.getInstance().isEmailInstalled(feedbackActivity)) {
                intent.setPackage("com.android.email");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            feedbackActivity.startActivity(intent);
        } catch (ActivityNotFoundException e11) {
            EventTracker.trackError(feedbackActivity, "EmailUtils-2 " + e11.toString());
            try {
                e11.printStackTrace();
                Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
                intent2.setType("application/octet-stream");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                intent2.putExtra("android.intent.extra.SUBJECT", format);
                intent2.putExtra("android.intent.extra.TEXT", stringBuffer.toString());
                if (!arrayList3.isEmpty()) {
                    intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList3);
                }
                feedbackActivity.startActivity(intent2);
            } catch (ActivityNotFoundException e12) {
                EventTracker.trackError(feedbackActivity, "EmailUtils-3 " + e11.toString());
                e12.printStackTrace();
            }
        }
        // Runs after every send attempt, even when both intents failed, so the caller receives
        // RESULT_OK (-1) with isSendFeedback set to true.
        Intent intent3 = new Intent();
        intent3.putExtra("isSendFeedback", true);
        feedbackActivity.setResult(-1, intent3);
        FeedbackActivity.selectedPhotos = null;
        feedbackActivity.finish();
    }
}
