/*
 * Names a cancellable job whose String result arrives as a Task.
 */
package task.source;

import com.google.android.gms.tasks.Task;

public interface Tracker {

    String getName();

    Task<String> getResult();

    void cancel();
}
