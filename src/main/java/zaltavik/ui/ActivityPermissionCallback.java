/*
 * Handles the result of a multi-permission request made from an activity, where the result maps
 * each permission name to whether it was granted. On API 34 and above, a grant of the
 * user-selected visual media permission is enough on its own: the picker repository is refreshed
 * and a partial-access task from PermissionHelper is launched, both in the activity's lifecycle
 * scope. Without that grant, the owner is told of the denial. Below API 34, one false entry counts
 * as a denial, and the refresh-and-launch path runs only when every entry is true, this time with
 * the full-access task.
 */
package zaltavik.ui;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.Map;

import app.image.Logger;
import app.repository.PickerRepository;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityPermissionCallback implements ActivityResultCallback {
  public final AppCompatActivity activity;
  public final PermissionHelper owner;

  public ActivityPermissionCallback(AppCompatActivity activity, PermissionHelper owner) {
    this.activity = activity;
    this.owner = owner;
  }

  @Override
  public void onActivityResult(Object value) {
    Map map = (Map) value;
    Logger.log("permission", "permissionResult: " + map);
    if (Build.VERSION.SDK_INT >= 34) {
      // Android 14+: access to user-selected media only is enough to continue
      if (Boolean.TRUE.equals(map.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))) {
        // The picker data is refreshed before the follow-up coroutine is launched, and both use
        // the activity's lifecycle scope, so they are bound to that activity's lifecycle.
        PickerRepository.Companion.getInstance().refresh(LifecycleOwnerKt.getLifecycleScope(activity));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionHelper.ActivityPartialAccessTask(owner, null));
      } else {
        // A refusal here is reported with the partial-access denial marker, which differs from the
        // marker used below API 34.
        owner.onPermissionDenied(activity, PermissionHelper.ActivityPartialAccessDenied.INSTANCE);
      }
    } else {
      // Older versions: every requested permission has to be granted
      Iterator iterator = map.entrySet().iterator();
      // An empty result map never enters this loop, so it falls through to the granted path.
      while (iterator.hasNext()) {
        // Each value is unboxed as a Boolean, so the map is expected to hold Boolean values only.
        if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
          owner.onPermissionDenied(activity, PermissionHelper.ActivityAccessDenied.INSTANCE);
          return;
        }
      }
      PickerRepository.Companion.getInstance().refresh(LifecycleOwnerKt.getLifecycleScope(activity));
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionHelper.ActivityAccessTask(owner, null));
    }
  }
}
