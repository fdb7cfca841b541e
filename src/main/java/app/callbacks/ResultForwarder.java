/*
 * Forwards two kinds of callback to one stored target object, casting it on each call: ad results
 * go to it as a ResultHandler, finished tasks are copied into it as a TaskHandler, so the target
 * must implement whichever interface matches the callback that fires.
 */
package app.callbacks;

import app.ads.AdCallback;
import app.ads.AdResult;
import app.ads.AdResult2;

import app.tasks.Task;
import app.tasks.TaskCallback;
import app.tasks.TaskHandler;

import com.my.target.S_2;

public final class ResultForwarder implements S_2.b_2, TaskCallback {
    public final Object target;

    public ResultForwarder(Object target) {
        this.target = target;
    }

    @Override
    public void a(AdResult2 result, AdCallback callback) {
        ((ResultHandler) target).handleResult((AdResult) result, callback);
    }

    @Override
    public Object then(Task task) {
        TaskHandler handler = (TaskHandler) target;
        if (task.isSuccessful()) {
            handler.setResult(task.getResult());
        } else if (task.getException() != null) {
            handler.setException(task.getException());
        }
        return null;
    }
}
