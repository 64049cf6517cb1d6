/*
 * Sets up, once per view model, a client for the breaking-weather service and serves paged results
 * as LiveData. The init block assigns api, so it must finish before loadBreakingWeather is called.
 */
package com.belmerix.launcher3.weather.vm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.belmerix.launcher3.app.HttpClientInitializer

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import o.bm0
import o.bo1
import o.c31
import o.ce
import o.kf2
import o.ly
import o.ms1
import o.n2
import o.pi1
import o.th0
import o.v4

@HiltViewModel
class BreakingWeatherViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    private val api: BreakingWeatherApi

    init {
        // Shared HTTP client extended with the app's request interceptors
        val client = HttpClientInitializer.getHttpClient(context).z()
                .a(kf2(context))
                .a(n2(context))
                .a(pi1(context))
                .a(ly())
                .c()
        // The service builder is given the client built above, so every fetch goes through it.
        api = ms1.con().c("https://content.appvendor.example/")
                .g(client)
                .a(c31())
                .b(bm0.f())
                .e().b(BreakingWeatherApi::class.java)
    }


    /**
     * The arguments are handed on in the opposite order, page number first. Page size is not a
     * parameter because the request path fixes it at 25, so callers change only pageNo.
     */
    fun loadBreakingWeather(screenName: String, pageNo: Int): LiveData<v4<ce>> = api.fetchBreakingWeather(pageNo, screenName)
    interface BreakingWeatherApi {
        @th0("api/breakingweather?pageSize=25")
        fun fetchBreakingWeather(@bo1("pageNo") pageNo: Int, @bo1("screenName") screenName: String): LiveData<v4<ce>>
    }
}
