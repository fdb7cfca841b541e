/*
 * Declares the Tenor endpoints as Retrofit calls. Each path is relative, so it resolves against
 * the base URL of whichever Retrofit instance creates this interface. Kotlin callers fill in the
 * defaulted parameters, so these query values are sent even when the caller omits them.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.AutocompleteResponse
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.Categories
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchResponse
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.TenorApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TenorApiService {
    @GET("categories")
    fun categories(): Call<Categories>

    @GET("trending_terms")
    fun trending_terms(): Call<TenorApiResponse>

    /**
     * Plain search with no filter; limit defaults to 20 results per page, and pos continues from a
     * previous page.
     */
    @GET("search")
    fun searchGifs(
        @Query("q") query: String,
        @Query("pos") posKey: String,
        @Query("limit") limit: Int = 20
    ): retrofit2.Call<SearchResponse>

    /**
     * Same endpoint as searchGifs, but searchfilter narrows the results to static stickers by
     * default.
     */
    @GET("search")
    fun searchStickers(
        @Query("q") query: String,
        @Query("pos") posKey: String,
        @Query("searchfilter") searchFilter : String ="sticker,static",
        @Query("limit") limit: Int = 20
    ): retrofit2.Call<SearchResponse>

    /**
     * media_filter restricts which rendition formats come back in each result.
     */
    @GET("featured")
    fun featured(
        @Query("pos") posKey: String,
        @Query("media_filter") mediaFilter: String = "tinygif,webp_transparent,tinywebp_transparent,nanowebp_transparent",
        @Query("limit") limit: Int = 20
    ): retrofit2.Call<TenorApiResponse>

    /**
     * Sends only the partial query text, with no pagination or limit.
     */
    @GET("autocomplete")
    fun autocomplete(@Query("q") q : String):retrofit2.Call<AutocompleteResponse>
}
