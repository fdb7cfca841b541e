/*
 * Thin asynchronous wrappers over the shared Tenor Retrofit service: each method builds one call
 * and enqueues it, so results arrive only through the supplied Retrofit Callback and nothing is
 * returned.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.AutocompleteResponse
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.Categories
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchResponse
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.TenorApiResponse
import retrofit2.Callback

object TenorApi {


    fun categories(callBack : Callback<Categories>) {
        TenorClient.INSTANCE.tenorApi.categories().enqueue(callBack)
    }

    /**
     * next is the pagination position sent as pos; gifSearch picks between the plain search and
     * the sticker-filtered search on the same endpoint.
     */
    fun search(
        query: String, next: String, gifSearch: Boolean = true, call : Callback<SearchResponse>
    ) {
        val tenorApi = TenorClient.INSTANCE.tenorApi
        if(gifSearch) {
            tenorApi.searchGifs(query, next).enqueue(call)
        }else{
            tenorApi.searchStickers(query,next).enqueue(call)
        }
    }

    /**
     * Requests one page of featured results starting at next, using the service's default media
     * filter and limit.
     */
    fun featured(next: String,callBack : Callback<TenorApiResponse>){
        TenorClient.INSTANCE.tenorApi.featured(next).enqueue(callBack)
    }
    fun autocomplete(query : String , call : Callback<AutocompleteResponse>){
        TenorClient.INSTANCE.tenorApi.autocomplete(query).enqueue(call)
    }
}
