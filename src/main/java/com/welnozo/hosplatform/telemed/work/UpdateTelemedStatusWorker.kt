/*
 * Sends one telemed status update to the server as WorkManager work. enqueue packs the verify
 * code, status and HN number into input data and schedules a unique, network-constrained request
 * with exponential backoff. On each run, doWork checks the input and report makes the asynchronous
 * server call, blocking on a latch until a callback classifies the result.
 * TelemedStatusRetryPolicy then maps that outcome and the attempt count to success, retry or
 * failure. Duplicate enqueues for the same status and room collapse while earlier work is pending.
 */
package com.welnozo.hosplatform.telemed.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welnozo.hosplatform.Logger
import com.welnozo.hosplatform.body.BodyUpdateConferenceEvent
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.service.TelemedConnectionManager
import com.welnozo.hosplatform.telemed.push.CancelTargetResolver
import com.welnozo.hosplatform.util.StoreData
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Reports a telemed status as durable work, so it survives process death and
 * the network being down.
 */
class UpdateTelemedStatusWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    /**
     * A missing verify code or status ends the work as failure, not retry, since no later attempt
     * would receive different input data.
     */
    override fun doWork(): Result {
        val verifyCode = inputData.getString(KEY_VERIFY_CODE)
        val status = inputData.getString(KEY_STATUS)
        if (verifyCode.isNullOrBlank() || status.isNullOrBlank()) {
            Logger.i("UpdateTelemedStatusWorker: dropped — verify=<$verifyCode> status=<$status>")
            return Result.failure()
        }
        // The HN number is optional; an absent value is sent as an empty string.
        val hnNo = inputData.getString(KEY_HN_NO).orEmpty()

        val outcome = report(verifyCode, status, hnNo)
        // runAttemptCount is 0 on the first run, so a transient failure is retried after runs 0 to
        // 3 and gives up on run 4, because 4 + 1 >= 5.
        val verdict = TelemedStatusRetryPolicy.verdict(outcome, runAttemptCount)
        Logger.i("UpdateTelemedStatusWorker: status=$status verify=<$verifyCode> " +
            "outcome=$outcome attempt=$runAttemptCount verdict=$verdict")

        return when (verdict) {
            TelemedStatusRetryPolicy.Verdict.SUCCESS -> Result.success()
            TelemedStatusRetryPolicy.Verdict.RETRY -> Result.retry()
            TelemedStatusRetryPolicy.Verdict.GIVE_UP -> Result.failure()
        }
    }

    private fun report(
        verifyCode: String,
        status: String,
        hnNo: String,
    ): TelemedStatusRetryPolicy.Outcome {
        // The device id is read again on every attempt.
        val deviceId = StoreData(applicationContext).deviceId
        val body = BodyUpdateConferenceEvent(hnNo, status, verifyCode, deviceId)
        // The latch turns the callback-based call into the blocking result doWork must return;
        // each callback sets the outcome before counting down.
        val latch = CountDownLatch(1)
        // Transient until the server proves otherwise — the safe default for a durability contract.
        val outcome = AtomicReference(TelemedStatusRetryPolicy.Outcome.TRANSIENT)

        try {
            TelemedConnectionManager(applicationContext, true).callUpdateConferenceEvent(
                body,
                object : OnCallbackListener<Any, Any> {
                    override fun onResponse(call: Call<Any>?, response: Any?) {
                        outcome.set(TelemedStatusRetryPolicy.Outcome.DELIVERED)
                        latch.countDown()
                    }

                    override fun onBodyError(responseBodyError: ResponseBody?) {
                        // The server answered; counting it DELIVERED stops retrying.
                        outcome.set(TelemedStatusRetryPolicy.Outcome.DELIVERED)
                        latch.countDown()
                    }

                    override fun onBodyErrorIsNull() {
                        outcome.set(TelemedStatusRetryPolicy.Outcome.DELIVERED)
                        latch.countDown()
                    }

                    // An error reported by the request is treated as final and is not retried.
                    override fun onRequestError(msgError: String?) {
                        Logger.i("UpdateTelemedStatusWorker: server rejected — $msgError")
                        outcome.set(TelemedStatusRetryPolicy.Outcome.PERMANENT)
                        latch.countDown()
                    }

                    // Besides throws and timeouts, only a network failure leaves the outcome
                    // transient and so eligible for retry.
                    override fun onFailure(t: Throwable?) {
                        Logger.i("UpdateTelemedStatusWorker: network failed — $t")
                        outcome.set(TelemedStatusRetryPolicy.Outcome.TRANSIENT)
                        latch.countDown()
                    }

                    override fun onTokenExpire(msg: String?) {
                        // An expired session is not retried.
                        Logger.i("UpdateTelemedStatusWorker: token expired — $msg")
                        outcome.set(TelemedStatusRetryPolicy.Outcome.PERMANENT)
                        latch.countDown()
                    }
                },
            )
        } catch (e: Exception) {
            // A throw while starting the call is retried like a network failure.
            Logger.i("UpdateTelemedStatusWorker: could not send — $e")
            return TelemedStatusRetryPolicy.Outcome.TRANSIENT
        }

        // Every callback counts down; a timeout or interruption counts as transient.
        val answered = try {
            // Waits at most 30 seconds; a callback arriving after the timeout still sets the
            // outcome, but this attempt has already been reported as transient.
            latch.await(CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so WorkManager can still see that the worker was
            // interrupted.
            Thread.currentThread().interrupt()
            false
        }
        return if (answered) outcome.get()
        else TelemedStatusRetryPolicy.Outcome.TRANSIENT
    }

    companion object {
        const val KEY_VERIFY_CODE = "verify_code"
        const val KEY_HN_NO = "hn_no"
        const val KEY_STATUS = "status"

        const val STATUS_NO_ACTION = "noAction"

        /**
         * Upper bound on how long one run blocks waiting for a callback.
         */
        private const val CALL_TIMEOUT_SECONDS = 30L
        /**
         * Initial delay of the exponential backoff, so retries wait about 10, 20, 40 seconds and
         * so on.
         */
        private const val BACKOFF_SECONDS = 10L

        /**
         * Unique by status and room, so work for one room is never dedup-collapsed onto
         * work for another. Under `KEEP`, overlapping enqueues for the same status and room
         * collapse into one request.
         */
        @JvmStatic
        fun uniqueName(status: String, verifyCode: String?): String =
            "telemed-status-$status-${CancelTargetResolver.normalize(verifyCode).orEmpty()}"

        /**
         * Blank verify codes are rejected here as well as in doWork, so no unique name is built
         * with an empty room part.
         */
        @JvmStatic
        fun enqueue(context: Context, status: String, verifyCode: String?, hnNo: String?) {
            if (verifyCode.isNullOrBlank()) {
                Logger.i("UpdateTelemedStatusWorker: not enqueued — no verify code for $status")
                return
            }
            val request = OneTimeWorkRequest.Builder(UpdateTelemedStatusWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString(KEY_VERIFY_CODE, verifyCode)
                        .putString(KEY_HN_NO, hnNo.orEmpty())
                        .putString(KEY_STATUS, status)
                        .build(),
                )
                // The work runs only once connectivity is available.
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL, BACKOFF_SECONDS, TimeUnit.SECONDS,
                )
                .build()
            try {
                // Under KEEP, while unfinished work of the same name exists, the new request is
                // dropped, including any new HN number.
                WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                    uniqueName(status, verifyCode),
                    ExistingWorkPolicy.KEEP,
                    request,
                )
                Logger.i("UpdateTelemedStatusWorker: enqueued $status for <$verifyCode>")
            } catch (e: Exception) {
                // A failed enqueue must not crash the caller.
                Logger.i("UpdateTelemedStatusWorker: enqueue failed — $e")
            }
        }
    }
}
