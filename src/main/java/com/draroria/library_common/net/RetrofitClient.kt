/*
 * Lazily built singleton holding one Retrofit aimed at Constants.getHostUrl(), with the shared
 * OkHttp client and a Gson converter; create builds API service proxies.
 */
package com.draroria.library_common.net

import com.draroria.library_common.constant.Constants
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    companion object {
        val instance: RetrofitClient
            get() = SingletonHolder.instance
        private lateinit var retrofit: Retrofit
    }

    private object SingletonHolder {
        val instance: RetrofitClient = RetrofitClient()
    }

    /**
     * Runs once, when SingletonHolder first builds the instance, filling the lateinit retrofit
     * that create uses.
     */
    init {
        retrofit = Retrofit.Builder()
            .baseUrl(Constants.getHostUrl())
            .client(OkhttpClientHelper.getInstance().okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * A fresh Gson per read, parsing dates as day/month/year.
     */
    private val gson: Gson
        get() = GsonBuilder().setDateFormat("dd/MM/yyyy").create()

    //设置Api服务对象
    fun <T> create(service: Class<T>?): T {
        val t: T? = retrofit.create(service!!)
        return t ?: throw RuntimeException("Api service is null!")
    }
}
