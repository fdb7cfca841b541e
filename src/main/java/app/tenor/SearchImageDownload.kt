/*
 * Downloads the image at the MergeImage's downloadUrl through DownloadManager, handing the
 * caller's success and error callbacks straight through; being suspend, it must run inside a
 * coroutine.
 */
package app.tenor

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api.DownloadManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage

/**
 * @desc: 下载图片的方法
 */
suspend fun searchImageDownload(mergeImage: MergeImage,onSuccess: (String) -> Unit,onError: (Throwable) -> Unit){
    StickerApplication.getInstance()
    DownloadManager.downLoadImage(mergeImage.downloadUrl,onSuccess,onError)
}
