/*
 * A remote data source that sends requests for the given Api interface to one fixed REST base URL
 * and ignores toast messages. Its Retrofit instances share a single OkHttp client with Gson
 * conversion.
 */
package com.aliyun.auiplayerserver.flowfeed.repository

import github.leavesc.reactivehttp.datasource.RemoteExtendDataSource
import github.leavesc.reactivehttp.viewmodel.IUIActionEvent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ListDataFetcher<Api>(iActionEvent: IUIActionEvent?,
                       apiServiceClass: Class<Api>) : RemoteExtendDataSource<Api>(iActionEvent, apiServiceClass) {

    override fun showToast(msg: String) {
        // Toasts are not shown for this data source.
    }

    override fun getBaseUrl(): String {
        return "https://restapi.amap.com/v3/"
    }

    override fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        /**
         * The client is built on first access, then reused by every Retrofit this class creates,
         * whatever the Api type.
         */
        private val httpClient: OkHttpClient by lazy {
            createHttpClient()
        }

        /**
         * Each call returns a new client. It has 1000 ms read, write and connect timeouts, retries
         * failed connections, and runs FilterInterceptor on every request.
         */
        internal fun createHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .readTimeout(1000, TimeUnit.MILLISECONDS)
                .writeTimeout(1000, TimeUnit.MILLISECONDS)
                .connectTimeout(1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(FilterInterceptor())
                .build()
        }
    }

}
