package app.tenor

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity
import android.os.Bundle
import zaltavik.ui.FragmentNavigator
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import app.cutout.AiErrorType
import app.cutout.ErrorBottomSheet
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage

/** Shows the error bottom sheet on top of the activity with the back callback disabled;
 * cancelling or dismissing it re-enables the callback only while search results are shown. */
fun showErrorBottomActivity(
    activity: TenorActivity, errorType: AiErrorType, image: MergeImage
) {
    // Disabled first, so a back press while the sheet is up is not handled by the activity's own
    // callback.
    activity.backPressedCallback?.isEnabled = false
    val arguments = Bundle().apply {
        // AiErrorType must stay Serializable to be passed this way.
        putSerializable("errorType", errorType)
    }
    val errorBottomSheet = FragmentNavigator.createFragment(
        activity,
        ErrorBottomSheet::class.java,
        arguments,
        R.id.all_container,
        true,
        true
    ) as ErrorBottomSheet
    // Retry repeats the selection with the same image.
    errorBottomSheet.onRetry = { TenorActivity.onImageSelected(activity, image) }
    errorBottomSheet.onCancel =
        { activity.backPressedCallback?.isEnabled = activity.binding.pageSearchResult.isShown }
    errorBottomSheet.onDismiss =
        { activity.backPressedCallback?.isEnabled = activity.binding.pageSearchResult.isShown }
}
