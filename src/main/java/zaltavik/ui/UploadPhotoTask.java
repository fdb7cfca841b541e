/*
 * Coroutine body that uploads one local file or app asset to Firebase Storage and reports the
 * result through a (path, float) callback. Each run builds a reference under
 * osm_sticker/upload/<GMT+8 day>/<random UUID>.jpg and compresses the image with fallbacks on
 * OutOfMemoryError. It starts the upload, stores it in UploadStateHolder.currentRequest and hands
 * it a failure listener and a success chain. It then blocks up to 60 seconds on the task. On
 * success the callback gets the remote path and the compression scale; on failure it gets an empty
 * path with -1 for network errors and 1 otherwise.
 */
package zaltavik.ui;

import android.accounts.NetworkErrorException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.internal.Slashes;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.image.ImageUtils;
import app.image.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda of arity two, started as (scope, continuation). The annotation only supplies
 * coroutine debug metadata.
 */
@DebugMetadata(
        c = "velrotix.whatsappstickers.personalstickersforwhatsapp.util.UploadPhotoUtil$upload$1",
        f = "UploadPhotoUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UploadPhotoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String logTag;
    public final String imagePath;
    public final AppCompatActivity activity;
    public final Function2<String, Float, Unit> callback;

    public UploadPhotoTask(String logTag, String imagePath, AppCompatActivity activity,
        Function2<? super String, ? super Float, Unit> callback,
        Continuation<? super UploadPhotoTask> continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (Continuation) continuation);
        this.logTag = logTag;
        this.imagePath = imagePath;
        this.activity = activity;
        this.callback = (Function2<String, Float, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance carrying the same captured arguments, so runs never
        // share state. The scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new UploadPhotoTask(logTag, imagePath, activity, callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Starts a fresh copy with Unit as the initial result. The body has no suspending call, so
        // it either returns Unit or throws.
        return ((UploadPhotoTask) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows first if the value passed in carries a failure.
            ResultKt.throwOnFailure(result);
            FirebaseApp app = FirebaseApp.getInstance();
            if (!"gs://upload-bucket.example".toLowerCase().startsWith("gs://")) {
                throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
            }
            FirebaseStorage storage;
            try {
                // 使编译器接受下方对解析异常的捕获
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                // An UnsupportedEncodingException while parsing the bucket URI is turned into
                // IllegalArgumentException.
                storage = FirebaseStorage.getInstanceImpl(app, Uri.parse("gs://upload-bucket.example"));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse url:".concat("gs://upload-bucket.example"), e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }

            String bucketName = storage.mBucketName;
            // A null or empty bucket name cannot form the root URI below and fails with
            // IllegalStateException.
            if (TextUtils.isEmpty(bucketName)) {
                throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
            }
            Uri rootUri = new Uri.Builder().scheme("gs").authority(bucketName).path("/").build();
            Preconditions.checkNotNull(rootUri, "uri must not be null");
            Preconditions.checkArgument(TextUtils.isEmpty(bucketName)
                    || rootUri.getAuthority().equalsIgnoreCase(bucketName),
                    "The supplied bucketname does not match the storage bucket of the current instance.");

            long currentTimeMillis = System.currentTimeMillis();
            int imageTime = TimeConstants.defaultValue;
            Locale locale = Locale.US;
            // Current time formatted in the device's default zone to the second, then parsed back
            // below so it can be shifted to GMT+8.
            String dayTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(new Date(currentTimeMillis));
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
            TimeZone source = TimeZone.getDefault();
            TimeZone target = TimeZone.getTimeZone("GMT+8:00");

            // 将当前时间换算为GMT+8时区的日期
            try {
                Date date = sdf.parse(dayTime);
                Date targetDate;
                if (date == null) {
                    targetDate = null;
                } else {
                    int sourceOffset = source.getOffset(date.getTime());
                    // offset is how far the device zone is ahead of GMT+8, and subtracting it
                    // gives GMT+8 wall-clock time. For example, a device at UTC showing 20:00 gets
                    // offset = 0 − 8 h = −8 h, so 8 h are added, giving 04:00 on the next day.
                    int offset = sourceOffset - target.getOffset(date.getTime());
                    targetDate = new Date(date.getTime() - offset);
                }
                // Only the day is kept as the folder name. If parsing fails, dayTime keeps the
                // full second-precision string.
                dayTime = new SimpleDateFormat("yyyy-MM-dd", locale).format(targetDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The random UUID gives each upload on the same day a distinct object name. This
            // unnormalized string is also what the success callback receives.
            String remote = "osm_sticker/upload/" + dayTime + "/" + UUID.randomUUID() + ".jpg";
            Preconditions.checkArgument(!TextUtils.isEmpty(remote), "childName cannot be null or empty");
            String uploadPath = Slashes.normalizeSlashes(remote);
            Uri.Builder builder = rootUri.buildUpon();
            String encodedPath;
            if (TextUtils.isEmpty(uploadPath)) {
                encodedPath = "";
            } else {
                String encoded = Uri.encode(uploadPath);
                Preconditions.checkNotNull(encoded);
                // Uri.encode escapes '/' as %2F; restoring it keeps each folder as its own path
                // segment, e.g. "a b/c.jpg" becomes "a%20b/c.jpg".
                encodedPath = encoded.replace("%2F", "/");
            }
            Uri childUri = builder.appendEncodedPath(encodedPath).build();
            StorageReference reference = new StorageReference(childUri, storage);

            InputStream inStream = null;
            try {
                // Paths containing "sample" (case-sensitive) are opened from the app's assets, and
                // all other paths are treated as files. A missing or zero-length file ends the run
                // with Unit and no callback.
                if (!StringsKt.contains(imagePath, "sample", false)) {
                    File file = new File(imagePath);
                    if (!file.exists() || file.length() == 0L) {
                        return Unit.INSTANCE;
                    }
                    inStream = new FileInputStream(file);
                } else {
                    inStream = activity.getAssets().open(imagePath);
                }

                // Stays 1.0 if the uncompressed fallback is used; otherwise it takes the numeric
                // second value returned by compression.
                Ref.FloatRef scale = new Ref.FloatRef();
                scale.element = 1.0F;
                UploadTask uploadTask;
                if (StringsKt.contains(imagePath, "sample", false)) {
                    try {
                        // Compression yields a Pair of the stream to upload and a scale. On
                        // OutOfMemoryError it is retried with 512, 512, and after a second failure
                        // the stream opened above is uploaded as is.
                        Pair pair = ImageUtils.compressAssetImage(activity, imagePath, 720, 720);
                        InputStream first = (InputStream) pair.first;
                        Object second = pair.second;
                        scale.element = ((Number) second).floatValue();
                        uploadTask = reference.putStream(first);
                    } catch (OutOfMemoryError e) {
                        try {
                            Logger.log(logTag, "OutOfMemoryError: 上传图片时压缩失败,宽高降级712， 重新压缩");
                            Pair pair = ImageUtils.compressAssetImage(activity, imagePath, 512, 512);
                            InputStream first = (InputStream) pair.first;
                            Object second = pair.second;
                            scale.element = ((Number) second).floatValue();
                            uploadTask = reference.putStream(first);
                        } catch (OutOfMemoryError e1) {
                            Logger.log(logTag, "OutOfMemoryError: 上传图片时压缩失败 : 直接用原图不压缩");
                            uploadTask = reference.putStream(inStream);
                        }
                    }
                } else {
                    try {
                        // Same three-step fallback for files: 720, 720, then 512, 512, then the
                        // raw file stream.
                        Pair pair = ImageUtils.compressImageFile(720, 720, imagePath);
                        InputStream first = (InputStream) pair.first;
                        Object second = pair.second;
                        scale.element = ((Number) second).floatValue();
                        uploadTask = reference.putStream(first);
                    } catch (OutOfMemoryError e) {
                        try {
                            Logger.log(logTag, "OutOfMemoryError: 上传图片时压缩失败,宽高降级712， 重新压缩");
                            Pair pair = ImageUtils.compressImageFile(512, 512, imagePath);
                            InputStream first = (InputStream) pair.first;
                            Object second = pair.second;
                            scale.element = ((Number) second).floatValue();
                            uploadTask = reference.putStream(first);
                        } catch (OutOfMemoryError e1) {
                            Logger.log(logTag, "OutOfMemoryError: 上传图片时压缩失败 : 直接用原图不压缩");
                            uploadTask = reference.putStream(inStream);
                        }
                    }
                }

                // Published in a static field so other code can reach or cancel the running
                // upload; the catch block below reads it back too.
                UploadStateHolder.currentRequest = uploadTask;
                uploadTask.y();
                StorageTask task = UploadStateHolder.currentRequest;
                if (task != null) {
                    // UploadFailureListener reports an empty path with -1 or 1 on its own.
                    UploadFailureListener failureListener = new UploadFailureListener(callback, logTag);
                    task.failureManager.a(failureListener, null);
                    // The callback receives remote, the storage path, not the local imagePath,
                    // together with the shared scale.
                    UploadCompleteCallback completeCallback = new UploadCompleteCallback(logTag, remote, callback, scale);
                    UploadSuccessListener successListener = new UploadSuccessListener(completeCallback);
                    task.successManager.a(successListener, null);
                }
                // Blocks at most 60 seconds. A failed task surfaces here as ExecutionException and
                // a timeout as TimeoutException. Tasks.await throws IllegalStateException on the
                // main thread, so this must run on a worker thread.
                Tasks.await(UploadStateHolder.currentRequest, 60L, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
                StorageTask task = UploadStateHolder.currentRequest;
                // A failure is reported only when the upload was not cancelled, the task's own
                // failure was not already reported by UploadFailureListener, and the activity is
                // neither destroyed nor finishing. Otherwise it is only printed.
                if ((task == null || !task.isCanceled())
                        && !(e instanceof ExecutionException)
                        && !TextUtils.equals(e.getLocalizedMessage(), "Task is already canceled")
                        && !activity.isDestroyed() && !activity.isFinishing()) {
                    AppUtils.recordCrash(e);
                    Logger.log(logTag, "上传失败  : " + e.getLocalizedMessage());
                    // NetworkErrorException maps to -1 and every other reported exception to 1,
                    // matching UploadFailureListener.
                    if (e instanceof NetworkErrorException) {
                        callback.invoke("", -1.0F);
                    } else {
                        callback.invoke("", 1.0F);
                    }
                }
                // After a timeout the upload is cancelled so it does not keep running once this
                // run has given up.
                if (e instanceof TimeoutException && task != null) {
                    task.cancel();
                }
            } finally {
                if (inStream != null) {
                    // Closes whichever stream was opened. An IOException from close propagates
                    // through the outer catch.
                    inStream.close();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves invokeSuspend unchanged.
            throw sneakyThrow(t);
        }
    }

    // 原样抛出异常，无需在方法签名中声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the same object is thrown. The return
        // type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
