/*
 * Fetches weather for a coordinate pair through two use cases and publishes each outcome on its
 * own state flow: Loading first, then Error or Success. getWeather feeds a String state from
 * GetWeatherUseCase. getNativeWeather feeds a list of display sections from
 * GetNativeWeatherUseCase, and hundleSucces builds that list. Both methods write the same
 * last-request coordinate fields, so those fields reflect whichever coroutine started most
 * recently. Work runs in viewModelScope and is cancelled when the view model is cleared.
 */
package com.melremex.vxstream.mobile.mvvm.weather.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.pray.model.entity.WeatherRootResource
import com.melremex.pray.model.viewEntity.WeatherSectionViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.usecase.GetNativeWeatherUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetWeatherUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WeatherViewModel @Inject constructor(
    private val getWeatherUseCase: GetWeatherUseCase,
    private val getNativeWeatherUseCase: GetNativeWeatherUseCase
) : ViewModel() {

    /**
     * Set by both fetch methods before the request runs, so it keeps the latest coordinates even
     * when that request fails. It stays null until the first call.
     */
    var latLastRequest: Double? = null
    var lonLastRequest: Double? = null


    /**
     * Starts as Loading, so collectors see a loading state before any request has been made.
     */
    private val _getWeatherLocationViewState =
        MutableStateFlow<ScreenViewState<String>>(ScreenViewState.Loading)
    val getWeatherLocationViewState: StateFlow<ScreenViewState<String>> =
        _getWeatherLocationViewState


    private val _getWeatherNativeViewState =
        MutableStateFlow<ScreenViewState<List<WeatherSectionViewEntity>>>(ScreenViewState.Loading)
    val getWeatherNativeViewState: StateFlow<ScreenViewState<List<WeatherSectionViewEntity>>> =
        _getWeatherNativeViewState


    fun getWeather(lat: Double, lon: Double) {
        viewModelScope.launch {
            latLastRequest = lat
            lonLastRequest = lon
            // Reset to Loading on every call, so a retry replaces an earlier Error or Success
            // while the new request is in flight.
            _getWeatherLocationViewState.emit(ScreenViewState.Loading)
            when (val result = getWeatherUseCase.getWeather(lat, lon)){
                is Resource.Failure -> {
                    _getWeatherLocationViewState.emit(
                        ScreenViewState.Error(
                            result.message,
                            result.code
                        )
                    )
                }
                is Resource.Success -> {
                    // A Success carrying null data emits nothing, so the flow stays at the Loading
                    // emitted above.
                    result.data?.let {
                        _getWeatherLocationViewState.emit(
                            ScreenViewState.Success(
                                it
                            )
                        )
                    }

                }
            }

        }
    }

    fun getNativeWeather(lat: Double, lon: Double) {
        viewModelScope.launch {
            latLastRequest = lat
            lonLastRequest = lon
            _getWeatherNativeViewState.emit(ScreenViewState.Loading)
            when (val result = getNativeWeatherUseCase.getNativeWeather(lat, lon)){
                is Resource.Failure -> {
                    _getWeatherNativeViewState.emit(
                        ScreenViewState.Error(
                            result.message,
                            result.code
                        )
                    )
                }
                is Resource.Success -> {
                    // Unlike getWeather, a Success with null data still emits Success, carrying an
                    // empty list.
                    _getWeatherNativeViewState.emit(
                        ScreenViewState.Success(
                            hundleSucces(result.data)
                        )
                    )
                }
            }

        }
    }

    /**
     * Adds sections in the fixed order current, hourly, daily, and skips any part that is null.
     * Each section kind has a fixed id ("1", "2" or "3"). For example, data with only hourly and
     * daily gives two items, with ids "2" and "3". Null data gives an empty list.
     */
    private fun hundleSucces(data: WeatherRootResource?): List<WeatherSectionViewEntity> {
        val myWeatherSectionViewEntity = mutableListOf<WeatherSectionViewEntity>()

        data?.current?.let {
            val myWeatherCurrentViewEntity = WeatherSectionViewEntity.WeatherCurrentItem(
                weatherCurrentViewEntity = it,
                id = "1"
            )
            myWeatherSectionViewEntity.add(myWeatherCurrentViewEntity)
        }

        data?.hourly?.let {
            val myWeatherCurrentViewEntity = WeatherSectionViewEntity.WeatherHourlyItem(
                weatherHourlyViewEntity = it,
                id = "2"
            )
            myWeatherSectionViewEntity.add(myWeatherCurrentViewEntity)
        }

        data?.daily?.let {
            val myWeatherCurrentViewEntity =
                WeatherSectionViewEntity.WeatherDailyItem(weatherDailyViewEntity =it,id = "3")
            myWeatherSectionViewEntity.add(myWeatherCurrentViewEntity)
        }

        return myWeatherSectionViewEntity
    }

}
