/*
 * Builds camera intents for photo and video capture and turns the result into a local file path.
 * createIntent picks the output target and keeps its path in photoPath, and parseResult reads that
 * same field, so the two calls must be paired on one instance in that order. The contracts are
 * shared statics, so a second launch on one contract before the first returns replaces the
 * remembered path. Android 11 and later write to a MediaStore entry, and earlier releases write to
 * a timestamped file in AppConstants.cameraDirectory.
 */
package zaltavik.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.FileProvider;
import util.CameraType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraUtils {
    public static final CameraContract videoContract;
    public static final CameraContract photoContract;

    static {
        LazyKt.lazy(ContextProvider.instance);
        videoContract = new CameraContract(CameraType.VIDEO);
        photoContract = new CameraContract(CameraType.PHOTO);
    }


    @Nullable
    public static final File createCameraTempFile(@NonNull CameraType type) throws IOException {
        // Locale.US keeps the digits ASCII whatever the device language. The stamp is
        // year-month-day, an underscore, then 24-hour hours-minutes-seconds.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        switch (type) {
            // Only PHOTO and VIDEO are handled; any other CameraType throws.
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case PHOTO: {
                String imgPrefix = "IMG_";
                String imgSuffix = ".jpg";
                String imageFileName = imgPrefix + timeStamp + "_";
                File cameraFolder = new File(AppConstants.cameraDirectory);
                if (!cameraFolder.exists()) {
                    // mkdir creates only the last folder level and its result is ignored. If the
                    // folder is still missing, createTempFile throws IOException.
                    cameraFolder.mkdir();
                }
                // createTempFile inserts generated characters between prefix and suffix, so two
                // captures in the same second still get distinct names, e.g.
                // IMG_<stamp>_<digits>.jpg.
                File imageFile = File.createTempFile(imageFileName, imgSuffix, cameraFolder);
                Log.e("CameraUtils", "createCameraTempFile:" + imageFile.getAbsolutePath());
                return imageFile;
            }
            case VIDEO: {
                String videoTempPrefix = "VID_";
                String videoTempSuffix = ".mp4";
                String videoFileName = videoTempPrefix + timeStamp + "_";
                File cameraFolder = new File(AppConstants.cameraDirectory);
                if (!cameraFolder.exists()) {
                    cameraFolder.mkdir();
                }
                File videoFile = File.createTempFile(videoFileName, videoTempSuffix, cameraFolder);
                Log.e("CameraUtils", "createCameraTempFile:" + videoFile.getAbsolutePath());

                return videoFile;
            }
        }
    }

    public static final class CameraContract extends ActivityResultContract<Object, String> {
        public final CameraType cameraType;
        /**
         * Absolute path of the current capture target. It is cleared at the start of createIntent
         * and read back by parseResult.
         */
        public String photoPath;

        public CameraContract(@NonNull CameraType cameraType) {
            Intrinsics.checkNotNullParameter(cameraType, "cameraType");
            this.cameraType = cameraType;
        }

        @NonNull
        @Override
        public final Intent createIntent(@NonNull Context context,
                                         @NonNull Object input) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(input, "input");
            photoPath = null;
            final Uri photoUri;
            File mFile;
            CameraType cameraType = this.cameraType;
            Intent intent;
            switch (cameraType) {
                default: {
                    throw new NoWhenBranchMatchedException();
                }
                case PHOTO: {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    break;
                }
                case VIDEO: {
                    intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    break;
                }
            }
            // When no activity handles the capture action, the bare intent is returned and
            // photoPath stays null, so parseResult returns null.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                try {
                    if (AppUtils.isAndroid11OrNewer()) {
                        switch (cameraType) {
                            default: {
                                throw new NoWhenBranchMatchedException();

                            }
                            case PHOTO: {
                                photoUri = StickerMediaStore.insertCameraImage(context);
                                break;
                            }
                            case VIDEO: {
                                photoUri = StickerMediaStore.insertVideo(context);
                                break;
                            }
                        }
                    } else {
                        mFile = createCameraTempFile(cameraType);
                        photoPath = mFile.getAbsolutePath();
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            photoUri = FileProvider.getUriForFile(context, StickerApplication.getAppContext().getPackageName() + ".fileprovider", mFile);
                        } else {
                            photoUri = Uri.fromFile(mFile);
                        }
                    }

                    String path = photoPath;
                    // Empty only on the MediaStore branch. The URI is mapped back to a file path
                    // so parseResult can check and scan the file, and a null URI fails
                    // checkNotNull and lands in the catch below.
                    if (path == null || path.length() == 0) {
                        Intrinsics.checkNotNull(photoUri);
                        path = UriPathResolver.getPathFromUri(context, photoUri);
                        photoPath = path;
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // setFlags replaces every flag, so the read grant has to be added after it,
                    // not before.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Exception e) {
                    Log.e("CameraUtils", "take photo create file failed!", e);
                    e.printStackTrace();
                }

            }
            return intent;
        }

        @Nullable
        @Override
        public final String parseResult(int resultCode, Intent intent) {
            // -1 is Activity.RESULT_OK. Any other code, such as a cancel, deletes the prepared
            // file and returns null.
            if (resultCode == -1) {
                String path = photoPath;
                if (path != null && path.length() > 0) {
                    File file = new File(path);
                    final long ll = file.length();
                    // File.length() is 0 for a missing file as well as an empty one, and in both
                    // cases the file is deleted and null returned.
                    if (ll > 0) {
                        Context context = StickerApplication.getAppContext();
                        try {
                            String filePath = path;
                            if (TextUtils.isEmpty(filePath)) {
                                FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("mediaScannerScanFile:filePath=null"));
                                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                                Bundle bundle = new Bundle();
                                bundle.putString("Content", "mediaScannerScanFile:filePath=null");
                                firebaseAnalytics.logEvent("Error", bundle);
                            } else {
                                // Asks the media scanner to index the new file; if the scan call
                                // throws, BroadcastScanner is tried with the same path.
                                MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScanListener(context, filePath));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("MediaLibraryUtils", "scannerFile occur exception: use send broadcast scan file");
                            BroadcastScanner.scan(context, path);
                        }
                    } else {
                        //非法空文件
                        FileUtils.deleteFile(photoPath);
                        return null;
                    }
                }
                // Also reached when photoPath is null or empty, which returns that value
                // unchanged.
                return path;
            } else {
                FileUtils.deleteFile(photoPath);
                return null;
            }
        }
    }
}
