/*
 * Downloads one image from a URL into an app-specific external folder on the IO dispatcher, then
 * reports the local path or an error through callbacks that run on the main dispatcher.
 * downLoadImage splits the URL into a Retrofit base URL and a file name, builds a fresh client for
 * each call, and hands the response body to saveToLocal. saveToLocal never throws; on error it
 * deletes the partial file instead, so downLoadImage decides success only by whether the output
 * file exists afterwards.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api

import zaltavik.ui.isNetworkConnected
import android.accounts.NetworkErrorException
import android.util.Log
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

object DownloadManager {

    /**
     * Name of the subfolder created under the app's external files directory, where every download
     * is stored.
     */
    private const val ImagePath = "ImagePath"
    private const val TAG = "DownloadManager"

    suspend fun downLoadImage(
        imageUrl: String,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        withContext(IO) {
            val context = StickerApplication.appContext
            // Splitting at the last slash keeps that slash at the end of the base URL, which
            // Retrofit requires: for a URL ending in stickers/cat.gif, baseUrl ends with stickers/
            // and fileName is cat.gif.
            val fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1)
            val baseUrl  = imageUrl.substring(0, imageUrl.lastIndexOf("/") + 1)
            val dir = File(context.getExternalFilesDir(null),ImagePath)
            if(!dir.exists()){
                dir.mkdirs()
            }
            // The local copy gets a timestamp prefix; the remote name stays unchanged
            val localFileName = "${System.currentTimeMillis()}_$fileName"

            val outputFile = File(dir.absolutePath,localFileName)

            val outputFilePath = outputFile.absolutePath

            if(outputFile.exists()){
                withContext(Main) {
                    onSuccess(outputFilePath)
                }
                Log.i(TAG, "downLoadImage: 已经保存")
                return@withContext
            }

            if(!isNetworkConnected(context)){
                withContext(Main) {
                    // The failure is reported half a second later, still on the main dispatcher.
                    delay(500)
                    onFailure(NetworkErrorException("网络不可用"))
                }
                return@withContext
            }

            Log.i(TAG, "downLoadImage: 开始下载")

            // A new client and Retrofit instance are built for every download because the base URL
            // comes from each image URL; connecting may take up to 5 seconds and each read up to
            // 15.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()

            val service = retrofit.create(FileDownloadService::class.java)

            try {
                // execute() blocks the calling thread, which is acceptable here only because this
                // block runs on the IO dispatcher.
                val response: Response<ResponseBody> =
                    service.downloadFile(fileName).execute()

                if(response.isSuccessful) {
                    response.body()?.let { responseBody ->
                        Log.i(TAG, "onResponse: 开始保存")
                        saveToLocal(responseBody, outputFilePath)
                    }
                }
                // A non-2xx response, an empty body and a swallowed save error all leave no file
                // behind, so each of them ends here as the generic failure.
                withContext(Main) {
                    if (outputFile.exists())
                         onSuccess(outputFilePath)
                    else
                         onFailure(Exception("文件下载失败，原因未知"))
                }
            } catch (ex: Throwable) {
                // Removes any partly written file so that a failed download leaves nothing on
                // disk.
                outputFile.delete()
                Log.i(TAG, "onFailure: 处理下载失败")
                withContext(Main) {
                    onFailure(ex)
                }
            }
        }
    }

    /**
     * Copies the body to the given path in 4096-byte chunks; use closes both streams even on
     * error, and any failure is swallowed after the file is deleted, so callers must check for the
     * file's existence.
     */
    fun saveToLocal(responseBody: ResponseBody, outputFilePath: String) {
        try {
            responseBody.byteStream().use { inputStream ->
                FileOutputStream(outputFilePath).use { outputStream ->

                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    // read returns -1 at the end of the stream; also stores the count so that only
                    // the bytes actually read are written.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        // 写入本地文件
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
        } catch (ex: Throwable) {
            File(outputFilePath).delete()
            Log.i(TAG, "onResponse: 保存失败")
            ex.printStackTrace()
        }
    }
}
