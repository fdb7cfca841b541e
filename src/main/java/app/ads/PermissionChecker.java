/*
 * Checks a permission for the calling process or the app itself, returning true only on
 * PERMISSION_GRANTED (0).
 */
package app.ads;

import android.content.Context;

public abstract class PermissionChecker {
    public static boolean hasPermission(Context context, String permission) {
        int result;
        try {
            result = context.checkCallingOrSelfPermission(permission);
        } catch (Throwable t) {
            ErrorLogger.log(null, androidx.activity.result.d_2.c("FPDataProvider: Unable to check ", permission, " permission! Unexpected throwable in Context.checkCallingOrSelfPermission() method - "), t);
            // If the check throws, the throwable is logged and the permission counts as denied
            // (-1).
            result = -1;
        }
        if (result == 0) {
            return true;
        }
        return false;
    }
}
