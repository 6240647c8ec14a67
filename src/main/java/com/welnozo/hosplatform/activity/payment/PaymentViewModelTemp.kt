/*
 * An empty ViewModel that only holds a Context and a PaymentRepository and defines no behavior.
 */
package com.welnozo.hosplatform.activity.payment

import android.content.Context
import androidx.lifecycle.ViewModel
import com.welnozo.hosplatform.repository.PaymentRepository

class PaymentViewModelTemp (private val context: Context, private val paymentRepository: PaymentRepository) : ViewModel ()
