/*
 * Runs one unit of background work chosen by taskType: resolving a click URL, computing a
 * ResultTask into a TaskHandler, or reporting a released decoder name.
 */
package app.ads;

import android.content.Context;

import platform.DeviceInfo;
import tasks.TaskHandler;
import video.VideoEventListener;
import work.ResultTask;

public final class TaskRunnable implements Runnable {
    public final Object payload;
    public final Object target;
    public final int taskType;

    public TaskRunnable(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.taskType) {
            case 0:
                UrlResolveTask task = (UrlResolveTask) payload;
                task.getClass();
                // Follows redirects synchronously on the current thread, with target used as the
                // Context.
                String resolvedUrl = (String) new RedirectResolver().execute((Context) target, task.url, null, null).data;
                // The result is posted back as CallbackRunnable kind 0 only while a listener is
                // set, and that callback checks the listener again.
                if (task.listener != null) {
                    AiLoadingCallback.post(new CallbackRunnable(0, task, resolvedUrl));
                    return;
                }
                return;
            case 1:
                TaskHandler taskHandler = (TaskHandler) target;
                ResultTask resultTask = (ResultTask) payload;
                resultTask.getClass();
                try {
                    taskHandler.setResult(resultTask.call());
                    return;
                } catch (Exception e) {
                    taskHandler.setException(e);
                    return;
                }
            default:
                VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) payload;
                dispatcher.getClass();
                int sdkVersion = DeviceInfo.sdkVersion;
                // In this case target carries the decoder name rather than a Context.
                dispatcher.listener.onDecoderReleased((String) target);
                return;
        }
    }
}
