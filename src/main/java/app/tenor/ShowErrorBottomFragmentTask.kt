package app.tenor

import android.os.Bundle
import zaltavik.ui.FragmentNavigator
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import app.cutout.AiErrorType
import app.cutout.ErrorBottomSheet
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage

/** Shows the error bottom sheet on top of the fragment with the back callback disabled;
 * cancelling or dismissing it re-enables the callback only while search results are shown. */
fun showErrorBottomFragment(
    fragment: TenorFragment, errorType: AiErrorType, image: MergeImage
) {
    // Disabled first, so a back press while the sheet is up is not handled by the fragment's own
    // callback.
    fragment.backCallback?.isEnabled = false
    val arguments = Bundle().apply {
        // AiErrorType must stay Serializable to be passed this way.
        putSerializable("errorType", errorType)
    }
    val errorBottomSheet = FragmentNavigator.createFragment(
        fragment.appActivity,
        ErrorBottomSheet::class.java,
        arguments,
        rootViewId = R.id.all_container,
        setAsRoot = true,
        showImmediately = true
    ) as ErrorBottomSheet
    // Retry repeats the selection with the same image.
    errorBottomSheet.onRetry = { fragment.onImageSelected(image) }
    errorBottomSheet.onCancel =
        { fragment.backCallback?.isEnabled = fragment.vb.pageSearchResult.isShown }
    errorBottomSheet.onDismiss =
        { fragment.backCallback?.isEnabled = fragment.vb.pageSearchResult.isShown }
}
