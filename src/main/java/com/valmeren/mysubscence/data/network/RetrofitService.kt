/*
 * Builds the Retrofit client that creates PostAPI proxies. The default client logs basic request
 * lines and adds a device id header to each request, and a system property can override its base
 * URL. changeService replaces the stored Retrofit with one for another host, so later getService
 * calls target that host too.
 */
package com.valmeren.mysubscence.data.network

import com.valmeren.mysubscence.utilities.layout.Constants

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitService {
    /**
     * Shared by getService and changeService, so whichever built it last decides the host and
     * client that new proxies use.
     */
    private var retrofit: Retrofit

    init {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(logging)
        // Requests are immutable, so the header goes on a rebuilt copy, which is then passed down
        // the chain.
        httpClient.addInterceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                    .addHeader("x-device-id", Constants.deviceId)
                    .build()
            chain.proceed(request)
        }
        val builder = Retrofit.Builder()
                .baseUrl(System.getProperty("subscence.api.url", API_ENDPOINT))
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        retrofit = builder.build()
    }

    fun getService(): PostAPI {
        return retrofit.create(PostAPI::class.java)
    }

    /**
     * This client has only the logging interceptor, so requests built from it carry no x-device-id
     * header.
     */
    fun changeService(host: String): PostAPI {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(logging)
        val builder = Retrofit.Builder()
                .baseUrl(host)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        retrofit = builder.build()
        return retrofit.create(PostAPI::class.java)
    }

    companion object {
        private const val API_ENDPOINT = "https://backend.example"
    }
}
