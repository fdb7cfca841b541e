/*
 * Retrofit service that fetches whatever absolute URL it is given as a raw ResponseBody; the @Url
 * value replaces the base URL.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

interface FileDownloadService {
    @GET
    Call<ResponseBody> downloadFile(@Url String str);
}
