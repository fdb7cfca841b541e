/*
 * Handles the result of a multi-permission request made from a fragment, where the result maps
 * each permission name to whether it was granted. On API 34 and above, a grant of the
 * user-selected visual media permission is enough: the picker repository is refreshed and a
 * fragment partial-access task is launched in the fragment's lifecycle scope. Below API 34, every
 * entry must be true before the refresh and full-access task run. Denials are reported to the
 * owner together with the owner's activity field rather than the fragment.
 */
package zaltavik.ui;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.Map;

import app.image.Logger;
import app.repository.PickerRepository;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentPermissionCallback implements ActivityResultCallback {
  public final Fragment fragment;
  public final PermissionHelper owner;

  public FragmentPermissionCallback(Fragment fragment, PermissionHelper owner) {
    this.fragment = fragment;
    this.owner = owner;
  }

  @Override
  public void onActivityResult(Object value) {
    Map map = (Map) value;
    Logger.log("permission", "permissionResult: " + map);
    if (Build.VERSION.SDK_INT >= 34) {
      // Android 14+: access to user-selected media only is enough to continue
      if (Boolean.TRUE.equals(map.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))) {
        // The refresh comes before the follow-up coroutine, and both are scoped to the fragment's
        // lifecycle.
        PickerRepository.getInstance().refresh(LifecycleOwnerKt.getLifecycleScope(fragment));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionHelper.FragmentPartialAccessTask(owner, null));
      } else {
        // A refusal here is reported with the fragment partial-access denial marker.
        owner.onPermissionDenied(owner.activity, PermissionHelper.FragmentPartialAccessDenied.INSTANCE);
      }
    } else {
      // Older versions: every requested permission has to be granted
      Iterator iterator = map.entrySet().iterator();
      // An empty result map skips this loop and is treated as fully granted.
      while (iterator.hasNext()) {
        // Each value is unboxed as a Boolean, so the map is expected to hold Boolean values only.
        if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
          owner.onPermissionDenied(owner.activity, PermissionHelper.FragmentAccessDenied.INSTANCE);
          return;
        }
      }
      PickerRepository.getInstance().refresh(LifecycleOwnerKt.getLifecycleScope(fragment));
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionHelper.FragmentAccessTask(owner, null));
    }
  }
}
