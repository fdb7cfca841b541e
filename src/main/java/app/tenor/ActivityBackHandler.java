/*
 * Back-press handler for TenorActivity. While the search result page is shown it clears the search
 * box; otherwise it does nothing. Both binding reads throw UninitializedPropertyAccessException
 * naming mBinding if the activity's binding has not been set yet.
 */
package app.tenor;

import androidx.activity.OnBackPressedCallback;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityTenorBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityBackHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity this$0;

    public ActivityBackHandler(TenorActivity tenorActivity) {
        super(1);
        this.this$0 = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object DATA) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) DATA, "$this$addCallback");
        TenorActivity tenorActivity = this.this$0;
        ActivityTenorBinding activityTenorBinding = tenorActivity.binding;
        if (activityTenorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Visibility 0 is View.VISIBLE. A GONE or INVISIBLE result page leaves nothing for this
        // press to undo.
        if (activityTenorBinding.pageSearchResult.getVisibility() == 0) {
            ActivityTenorBinding activityTenorBinding2 = tenorActivity.binding;
            if (activityTenorBinding2 != null) {
                // The binding is read again rather than reused, so it is checked for null a second
                // time.
                activityTenorBinding2.searchTenor.clearSearch();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
