/*
 * Downloads a finished sticker pack archive into the app's cache directory, unpacks it into the
 * sticker directory, and records the pack's name and style under the current task's id. It then
 * reports one Boolean to onResult, posted on ZaltaVikManager's main-looper handler. invoke always
 * goes through create, so each run gets a fresh instance that carries only onResult and url. The
 * state it shares with the rest of the app is GlobalState.currentTask, which
 * ZaltaVikManager.cancelTask clears.
 */
package zaltavik.ui;

import android.content.Context;

import java.io.File;

import app.api.RetrofitUtil;
import app.bean.AiTaskBean;
import app.bean.GlobalState;
import app.ui.base.StickerPackManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

/**
 * Downloads the finished AI sticker pack archive from its URL and unpacks it among the sticker
 * packs under the current task's name and style; the result (true when both steps worked)
 * reaches onResult on the main thread.
 */
public final class ZaltaVikPackSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives true only when the download, the unzip and the pack bookkeeping all completed, and
     * false otherwise; it is always called on the main looper.
     */
    public final Function1 onResult;
    public final String url;

    /**
     * The 2 passed to super is the arity of the lambda: a scope and a continuation.
     */
    public ZaltaVikPackSuccessCoroutine(Function1 onResult, String url, Continuation<? super ZaltaVikPackSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onResult = onResult;
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a copy that carries the same callback and URL, so every invoke runs on its own
        // instance.
        return (Continuation<Unit>) (Continuation) new ZaltaVikPackSuccessCoroutine(this.onResult, this.url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body has no suspension point, so this call runs the whole download and unzip on
        // whatever thread invoked it.
        return ((ZaltaVikPackSuccessCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        Context context = StickerApplication.getAppContext();
        // The archive always goes to this one fixed name, and the finally block deletes it
        // afterwards.
        File zip = new File(context.getCacheDir(), "zaltavik_pack.zip");
        boolean success = false;
        try {
            // If the download reports false, nothing is unpacked and success stays false.
            if (RetrofitUtil.downloadFile(this.url, zip.getPath(), null)) {
                ZipUtils.unzip(zip.getPath(), StickerPackUtil.getStickerDirectory(context));
                // If the task was cancelled in the meantime, currentTask is null; the pack still
                // unpacks and counts as success, but it gets no name or style.
                AiTaskBean task = GlobalState.currentTask;
                if (task != null) {
                    StickerPackManager manager = StickerPackManager.getInstance(context);
                    // Both values are keyed by taskId: label becomes the pack name and remark the
                    // style id. Both are written before persist saves them.
                    manager.putPackName(task.taskId, task.label);
                    manager.putPackStyleId(task.taskId, task.remark);
                    manager.persist(context);
                }
                success = true;
            }
        } catch (Exception e) {
            // Any exception in the download, unzip or persist lands here. Because success is set
            // only after every step has finished, the result stays false.
            e.printStackTrace();
        } finally {
            zip.delete();
        }
        // Copied into a final local so the posted lambda can capture it.
        final boolean result = success;
        // A cancelTask call made before this post runs removes it through
        // removeCallbacksAndMessages(null), and onResult is then never called.
        ZaltaVikManager.handler.post(() -> this.onResult.invoke(result));
        return Unit.INSTANCE;
    }
}
