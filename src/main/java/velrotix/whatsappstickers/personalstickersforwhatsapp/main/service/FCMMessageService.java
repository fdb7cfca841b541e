/*
 * Reacts to Firebase Cloud Messaging pushes for a pending sticker-pack generation task, and keeps
 * the device's messaging token in app preferences. A push is acted on only when its task_id equals
 * the one saved in AppPrefs and GlobalState.currentTask holds a non-empty zip URL. In that case
 * onMessageReceived launches ZaltaVikPackSuccessCoroutine on the IO dispatcher, and its result
 * reaches TaskResultCallback through UnzipResultLambda. On success the callback signals the
 * ZaltaVikManager LiveData observers, or hands off to the main thread when nothing observes
 * activeStatus, then clears the manager's handler and elapsed-time counter.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.service;

import app.ads.CoroutineLauncher;

import app.tallemex.DispatchRunnable2;

import app.settings.AppPrefs;

import zaltavik.ui.ZaltaVikManager;
import zaltavik.ui.ZaltaVikPackSuccessCoroutine;
import zaltavik.ui.AppUtils;
import zaltavik.ui.UnzipResultLambda;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.image.Logger;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import app.bean.AiTaskBean;
import app.bean.GlobalState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FCMMessageService extends FirebaseMessagingService {

    /**
     * Log tag shared by both Firebase callbacks.
     */
    public final String tag = "FCMMessageService";
    public static final int defaultCount = 0;

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String str = "onMessageReceived: " + remoteMessage.getData();
        String str2 = this.tag;
        Logger.debug(str2, str);
        // A missing key gives null, which TextUtils.isEmpty treats as empty, so pushes without a
        // task_id are ignored.
        String taskId = (String) remoteMessage.getData().get("task_id");
        String saveTaskId = AppPrefs.getZaltaVikPackTaskId();
        Logger.debug(str2, "saveTaskId: " + saveTaskId);
        // Only a push for the task this device saved goes further. For example, task_id "a1"
        // against a saved "a1" proceeds, while against "b2" the message is dropped after the two
        // debug logs.
        if (!TextUtils.isEmpty(taskId) && TextUtils.equals(taskId, saveTaskId)) {
            // Called with true once the generated sticker pack is ready
            final class TaskResultCallback extends Lambda implements Function1 {
                public TaskResultCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    // A false result only returns Unit, so a failed or skipped download leaves
                    // every status LiveData and the handler untouched.
                    if (((Boolean) obj).booleanValue()) {
                        MutableLiveData<String> status = ZaltaVikManager.defaultStatus;
                        // postValue hands the value to the main thread, so these signals can be
                        // posted from whichever thread delivers the result.
                        if (status.hasActiveObservers()) {
                            status.postValue("update");
                        }
                        int count = FCMMessageService.defaultCount;
                        FCMMessageService fCMMessageService = FCMMessageService.this;
                        fCMMessageService.getClass();
                        LiveData<String> liveData = ZaltaVikManager.activeStatus;
                        // With no active observer of activeStatus, the service and the original
                        // message go to DispatchRunnable2 on the main thread instead of a
                        // "success" post.
                        if (liveData == null || !liveData.hasActiveObservers()) {
                            AppUtils.runOnMainThread(new DispatchRunnable2(4, fCMMessageService, remoteMessage));
                        } else {
                            MutableLiveData<String> status2 = ZaltaVikManager.activeStatus;
                            if (status2 != null) {
                                status2.postValue("success");
                            }
                        }
                        // Passing null removes every pending callback and message on the shared
                        // handler, and the elapsed counter restarts from zero, so any timing
                        // running for this task stops.
                        ZaltaVikManager.handler.removeCallbacksAndMessages(null);
                        ZaltaVikManager.elapsedMillis = 0L;
                    }
                    return Unit.INSTANCE;
                }
            }

            TaskResultCallback resultCallback = new TaskResultCallback();
            AiTaskBean aiTaskBean = GlobalState.currentTask;
            // No current task, or an empty zip URL, takes the same path as a failed download, so
            // nothing is signalled.
            if (aiTaskBean == null || aiTaskBean.zip.length() == 0) {
                resultCallback.invoke(Boolean.FALSE);
            } else {
                AiTaskBean aiTaskBean2 = GlobalState.currentTask;
                Intrinsics.checkNotNull(aiTaskBean2);
                UnzipResultLambda unzipResultLambda = new UnzipResultLambda(resultCallback);
                String zip = aiTaskBean2.zip;
                Intrinsics.checkNotNullParameter(zip, "url");
                ZaltaVikPackSuccessCoroutine zaltaVikPackSuccessCoroutine = new ZaltaVikPackSuccessCoroutine(unzipResultLambda, zip, null);
                // The coroutine runs in a freshly created IO scope rather than one bound to the
                // service.
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, zaltaVikPackSuccessCoroutine, 3);
            }
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String str) {
        // Kotlin null check: a null token throws before anything is logged or stored.
        Intrinsics.checkNotNullParameter(str, "token");
        String str2 = "刷新的令牌: ".concat(str);
        String str3 = this.tag;
        // Priority 3 is Android's debug log level.
        Logger.log(3, str3, str2);
        // apply() writes asynchronously, and each new token overwrites the previous one under the
        // "FCMToken" key.
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putString("FCMToken", str).apply();
    }
}
