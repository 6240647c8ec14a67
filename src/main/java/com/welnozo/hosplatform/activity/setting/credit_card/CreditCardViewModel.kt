/*
 * Backs a saved credit card screen by fetching the card list and deleting single cards.
 * getCreditCardList and deleteCreditCard each set loading, launch a coroutine in viewModelScope
 * and collect a repository flow of NetworkResult values. A success body with a true status flag
 * and code 200 is posted to creditCardLists or creditCardDelete. Any other body, or an error
 * result, goes to onError or onErrorNetwork, which post an ErrorResponse to error or errorNetwork.
 * loading is cleared after every emission, so observers should read it together with the result
 * and error fields.
 */
package com.welnozo.hosplatform.activity.setting.credit_card

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.service.ErrorStatus
import com.application.service.NetworkResult
import com.welnozo.hosplatform.body.CreditCardDeleteBody
import com.welnozo.hosplatform.model.BasicResponse
import com.welnozo.hosplatform.model.CardDetailListItem
import com.welnozo.hosplatform.model.ErrorResponse
import com.welnozo.hosplatform.repository.CreditCardRepository
import com.welnozo.hosplatform.util.StoreData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreditCardViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val creditCardRepository: CreditCardRepository
) : ViewModel() {

    /**
     * Gets rejected responses and non-network failures; errorNetwork gets only failures tagged
     * ErrorStatus.NETWORK_ERROR.
     */
    val error = MutableLiveData<ErrorResponse>()
    val errorNetwork = MutableLiveData<ErrorResponse>()
    /**
     * Written with value rather than postValue, so the public methods must be called from the main
     * thread, where viewModelScope also runs the collectors.
     */
    val loading = MutableLiveData<Boolean>()
    val creditCardLists: MutableLiveData<List<CardDetailListItem>> = MutableLiveData()
    val creditCardDetail: MutableLiveData<CardDetailListItem> = MutableLiveData()
    val creditCardDelete = MutableLiveData<BasicResponse>()
    val toList = MutableLiveData<Boolean>()
    fun getCreditCardList() {
        loading.value = true
        viewModelScope.launch {
            creditCardRepository.getCreditCardList().collect {
                // A result without a status code is reported as 500; the value is only used when
                // an error is posted.
                val status = it.statusCode ?: 500
                when (it) {
                    is NetworkResult.Success -> {
                        // A success with a null body posts nothing but still clears loading below.
                        it.body?.let {
                            if (it.status) {
                                when (it.code) {
                                    200 -> {
                                        // Null entries are dropped, and a null cardDetailList
                                        // posts null rather than an empty list.
                                        creditCardLists.postValue(it.cardDetailList?.filterNotNull())
                                    }
                                    else -> {
                                        onError(it.message, status)
                                    }
                                }
                            } else {
                                onError(it.message, status)
                            }
                        }
                        loading.value = false
                    }
                    is NetworkResult.Error -> {
                        when (it.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(it.message, status)
                            }
                            else -> {
                                onError(it.message, status)
                            }
                        }
                        loading.value = false
                    }
                }
            }
        }
    }

    fun deleteCreditCard(card: CardDetailListItem) {
        val storeData = StoreData(context)
        loading.value = true
        // listOfNotNull turns a null cardToken into an empty list, and the request is still sent;
        // the hospital code is read from StoreData at each call.
        val body = CreditCardDeleteBody(listOfNotNull(card.cardToken), storeData.selectedHospitalCode)
        viewModelScope.launch {
            creditCardRepository.deleteCreditCard(body).collect {
                val status = it.statusCode ?: 500
                when (it) {
                    is NetworkResult.Success -> {
                        it.body?.let {
                            if (it.isStatus) {
                                when (it.code) {
                                    200 -> {
                                        creditCardDelete.postValue(it)
                                    }
                                    else -> {
                                        onError(it.message, status)
                                    }
                                }
                            } else {
                                onError(it.message, status)
                            }
                        }
                        loading.value = false
                    }
                    is NetworkResult.Error -> {
                        when (it.errorStatus) {
                            ErrorStatus.NETWORK_ERROR -> {
                                onErrorNetwork(it.message, status)
                            }
                            else -> {
                                onError(it.message, status)
                            }
                        }
                        loading.value = false
                    }
                }
            }
        }
    }

    private fun onError(message: String?, status: Int) {
        // A null message becomes an empty string, so the ErrorResponse is never built with a null
        // message.
        error.postValue(ErrorResponse(status, message ?: ""))
        loading.value = false
    }

    private fun onErrorNetwork(message: String?, status: Int) {
        errorNetwork.postValue(ErrorResponse(status, message ?: ""))
        loading.value = false
    }
}
