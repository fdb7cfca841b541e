/*
 * Helpers for the ad code: unwrap a coroutine completion value, compare free external storage with
 * a configured minimum, compare a resource time with the clock, and register a back-press
 * callback.
 */
package ads.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletedExceptionally;

import config.JsonUtil;
import kotlin.ResultKt;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;

/**
 * 广告模块工具类库
 */
public final class AdUtils {
    /**
     * 解包特殊状态对象，其他值原样返回
     */
    public static final Object unwrapValue(Object obj) {
        // A CompletedExceptionally becomes a Kotlin Result failure holding its cause. Any other
        // value, null included, passes through unchanged.
        if (obj instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) obj).cause);
        }
        return obj;
    }

    /**
     * 检查外部存储可用空间是否达到配置要求（单位 MB）
     */
    public static boolean hasEnoughStorage(Context context) {
        boolean enough;
        int i = 0;
        try {
            // The minimum is in MB with a default of 50 and is compared in bytes: 50 × 1,048,576 =
            // 52,428,800. Any exception, from the config read or from StatFs, is printed and the
            // method then reports enough space.
            i = JsonUtil.getInt(context, null, "AD_AvailableSpace", 50);
            File storageDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(storageDir.getAbsolutePath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            long total = availableBlocks * blockSize;
            if (total < (i * 1048576L)) {
                // 可用空间低于要求
                enough = false;
                return enough;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        enough = true;
        return enough;
    }

    /**
     * 资源中配置的时间值晚于当前时间时返回 true
     */
    public static boolean isAdDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        long timestamp = 0;
        try {
            // The resource integer is multiplied by 10,000 to give epoch milliseconds, so
            // 170,000,000 becomes 1,700,000,000,000. A failed read leaves 0, which is never later
            // than now, so the result is false.
            int integer = context.getResources().getInteger(2131427332);
            timestamp = integer * 10000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp > System.currentTimeMillis();
    }

    /**
     * 注册返回键回调
     */
    public static OnBackPressedCallback addBackPressedCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner lifecycle, boolean enabled, Function1<OnBackPressedCallback, Unit> onBackPressed) {
        // With a lifecycle owner the callback follows that lifecycle, otherwise it stays until
        // removed. The callback is returned so the caller keeps it.
        return OnBackPressedDispatcherKt.addCallback(dispatcher, lifecycle, enabled, onBackPressed);
    }
}
