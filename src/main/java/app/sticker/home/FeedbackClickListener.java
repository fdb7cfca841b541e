/*
 * Builds a SEND_MULTIPLE intent addressed to support and shows a chooser titled with the formatted
 * contact title. The subject adds the version name with a "v" prefix and the version code. The
 * intent is pinned to the Gmail package when that is installed, otherwise to the stock email
 * package when that is installed, and otherwise is left open to any handler.
 */
package app.sticker.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import feedback.FeedbackHelper;

public final class FeedbackClickListener implements View.OnClickListener {
  public final HomeAdapter presenter;

  public FeedbackClickListener(HomeAdapter presenter) {
    this.presenter = presenter;
  }

  @Override public final void onClick(View view) {
    Context applicationContext = presenter.context;
    String subject3;
    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
    intent.setType("application/octet-stream");
    int packageInfo = 0;
    String version = "unknown";
    // If the package lookup fails, the version text stays "unknown" and the code stays 0. If the
    // second lookup alone fails, the "v"-prefixed name is kept with code 0.
    try {
      version = "v" + applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
      packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    String key = applicationContext.getString(R.string.app_name);
    subject3 = String.format(applicationContext.getString(R.string.contact_us_title), key);
    // For version name 1.2 and code 12, the subject is the title followed by " v1.2  12", with two
    // spaces before the code.
    intent.putExtra(Intent.EXTRA_SUBJECT, subject3 + " " + version + "  " + packageInfo);
    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@mail.example" });
    FeedbackHelper.getInstance();
    if (FeedbackHelper.isGmailInstalled(applicationContext)) {
      intent.setPackage("com.google.android.gm");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    } else {
      FeedbackHelper.getInstance();
      if (FeedbackHelper.isEmailInstalled(applicationContext)) {
        intent.setPackage("com.android.email");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
    }
    applicationContext.startActivity(Intent.createChooser(intent, subject3));
  }
}
