/*
 * Turns off the high-text-contrast flag on an AccessibilityManager through reflection, then
 * invokes a private no-argument notifier so the manager acts on the change. The notifier is
 * notifyHighTextContrastStateChanged on API 26 and above and
 * handleNotifyHighTextContrastStateChanged below it. Either one is found by walking from the
 * runtime class up through its superclasses. Every reflective failure is caught and printed, so
 * callers get no signal of success.
 */
package app.image;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class AccessibilityHelper {
    @SuppressLint({"SoonBlockedPrivateApi"})
    public static void disableHighTextContrast(AccessibilityManager accessibilityManager) {
        // A null manager is a silent no-op.
        if (accessibilityManager != null) {
            try {
                // The field is looked up only on the runtime class itself, not its superclasses;
                // if it is absent, the resulting exception skips both notifier calls.
                Field declaredField = accessibilityManager.getClass().getDeclaredField("mIsHighTextContrastEnabled");
                declaredField.setAccessible(true);
                declaredField.set(accessibilityManager, Boolean.valueOf(false));
                // This branch always returns or throws, so the code after it runs only below API
                // 26.
                if (Build.VERSION.SDK_INT >= 26) {
                    ArrayList<Class<?>> parameterTypes = new ArrayList<>();
                    ArrayList<Object> arguments = new ArrayList<>();
                    Class<?> type = accessibilityManager.getClass();
                    // The parameter list is empty, so only a no-argument overload matches.
                    Class<?>[] types = parameterTypes.toArray(new Class<?>[parameterTypes.size()]);
                    if (types == null) {
                        throw new NullPointerException("Object can not be null.");
                    }
                    // Search the class hierarchy for the private notifier.
                    while (type != null) {
                        Method declaredMethod;
                        try {
                            declaredMethod = type.getDeclaredMethod("notifyHighTextContrastStateChanged", types);
                        } catch (NoSuchMethodException e) {
                            // Not declared here, so the search retries on the superclass; past
                            // Object the type becomes null and the loop exits.
                            type = type.getSuperclass();
                            continue;
                        }
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(accessibilityManager, arguments.toArray());
                        return;
                    }
                    // Reached only when no class in the hierarchy declares the notifier; the outer
                    // catch prints it.
                    throw new NoSuchMethodException();
                }
                ArrayList<Class<?>> parameterTypes = new ArrayList<>();
                ArrayList<Object> arguments = new ArrayList<>();
                Class<?> type = accessibilityManager.getClass();
                Class<?>[] types = parameterTypes.toArray(new Class<?>[parameterTypes.size()]);
                if (types == null) {
                    throw new NullPointerException("Object can not be null.");
                }
                while (type != null) {
                    Method declaredMethod2;
                    try {
                        declaredMethod2 = type.getDeclaredMethod("handleNotifyHighTextContrastStateChanged", types);
                    } catch (NoSuchMethodException e) {
                        type = type.getSuperclass();
                        continue;
                    }
                    declaredMethod2.setAccessible(true);
                    declaredMethod2.invoke(accessibilityManager, arguments.toArray());
                    return;
                }
                throw new NoSuchMethodException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
