package app.gallery

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment

/** Once the photo permissions are answered with access, the gallery reloads what it may show. */
class MorePhotosPermissionCallback(private val fragment: GalleryFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshMedia()
    }
}
