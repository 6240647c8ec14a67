/*
 * Decides at startup whether the app may open by probing the server with candidate pin sets in a
 * fixed order: the bundled set, then the stored set, then Remote Config, then the static file. A
 * set that probes TLS_OK becomes active through ActivePins and the app enters. An OFFLINE probe
 * ends the search at once. Every set except the bundled one must pass verifySignature and parse
 * before it is probed, and remote or static sets must also be newer than the stored version; those
 * that probe OK are saved. Two background methods refill the store outside startup.
 */
package com.welnozo.hosplatform.security

import android.content.Context
import android.util.Log
import com.welnozo.hosplatform.service.RetrofitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * เกต SSL pinning ตอน startup — ลอง pin ทีละ tier (hardcoded → ที่เก็บในเครื่อง → Remote Config → ไฟล์ static)
 * จนกว่า probe จะผ่าน. payload จากที่เก็บในเครื่อง / Remote / static ต้องผ่านลายเซ็นก่อนใช้เสมอ
 */
class SslPinningManager(
    private val hardcoded: PinPayload?,
    private val probe: (PinPayload) -> ProbeResult,
    private val fetchRemote: suspend () -> RemotePinFetcher.Remote?,
    private val fetchStatic: suspend () -> RemotePinFetcher.Remote?,
    private val store: PinStore,
    /** raw JSON + ลายเซ็น → ผ่านหรือไม่ */
    private val verifySignature: (raw: String, signature: String) -> Boolean
) {
    sealed class Result {
        object EnterApp : Result()
        /** probe บอกว่าออฟไลน์ */
        object Offline : Result()
        /** ไม่ผ่านทุก tier → ห้ามเข้าแอป */
        object Blocked : Result()
    }

    /**
     * Example: the bundled set fails pinning, the stored set verifies but fails, the remote fetch
     * is unsigned and leaves chosen alone, and the static set is newer, verified and fails. Chosen
     * then ends as the static payload, and only that payload decides the report-only fallback.
     */
    suspend fun run(): Result {
        // hardcoded ใน APK — ลองก่อนเสมอ
        val hard = hardcoded
        // Holds the most recent payload that may decide the report-only fallback. It starts as the
        // bundled set, which can be null.
        var chosen: PinPayload? = hard
        val firstTry = probeAndMaybePromote(hard)
        when (firstTry) {
            ProbeResult.TLS_OK -> return Result.EnterApp
            ProbeResult.OFFLINE -> return Result.Offline
            // The stored tier runs only after a pinning failure. If the stored set is missing,
            // fails its signature or fails to parse, chosen stays the bundled payload.
            ProbeResult.PINNING_FAIL -> {
                // pin ที่เก็บไว้ในเครื่อง — ต้องผ่านลายเซ็นก่อนใช้
                val stored = store.read()
                if (stored != null && verifySignature(stored.rawJson, stored.signature)) {
                    val storedPayload = PinPayload.parse(stored.rawJson)
                    if (storedPayload != null) {
                        chosen = storedPayload
                        when (probeAndMaybePromote(storedPayload)) {
                            ProbeResult.TLS_OK -> return Result.EnterApp
                            ProbeResult.OFFLINE -> return Result.Offline
                            ProbeResult.PINNING_FAIL -> Unit
                        }
                    }
                }
            }
        }

        // Remote Config
        val signedFallbackOrStop = trySignedTier(
            label = "STEP3 Remote Config",
            fetch = { fetchRemote() }
        )
        // FellThrough(null) leaves chosen unchanged, so an earlier candidate still decides the
        // fallback.
        when (signedFallbackOrStop) {
            SignedTierOutcome.Entered -> return Result.EnterApp
            SignedTierOutcome.OfflineStop -> return Result.Offline
            // จำ payload ที่ผ่านลายเซ็นแล้วไว้ใช้ตัดสินขั้นสุดท้าย
            is SignedTierOutcome.FellThrough -> signedFallbackOrStop.verified?.let { chosen = it }
        }

        // ไฟล์ static
        val staticVerdictEntry = trySignedTier(
            label = "STEP4 Static file",
            fetch = { fetchStatic() }
        )
        when (staticVerdictEntry) {
            SignedTierOutcome.Entered -> return Result.EnterApp
            SignedTierOutcome.OfflineStop -> return Result.Offline
            is SignedTierOutcome.FellThrough -> staticVerdictEntry.verified?.let { chosen = it }
        }

        // ไม่ผ่านสัก tier — ยอมให้เข้าแอปได้เฉพาะเมื่อ payload ล่าสุดยังไม่ enforce (report-only)
        val preSoftput = chosen
        // A null chosen, or one that PinEnforcement reports as enforcing, blocks entry. Otherwise
        // the failing set is still made active so later requests use it.
        return if (preSoftput != null && !PinEnforcement.isEnforcing(preSoftput)) {
            ActivePins.set(preSoftput)
            Log.w(
                "SslPinningGate",
                "pin ไม่ match ทุก tier แต่ payload สั่ง REPORT-ONLY (ถึง ${preSoftput.enforceUntilMillis}) — ให้เข้าแอปได้"
            )
            Result.EnterApp
        } else Result.Blocked
    }

    /**
     * ดึง Remote Config แบบเงียบ — เก็บลง store เฉพาะเมื่อลายเซ็นผ่าน, version ใหม่กว่าที่เก็บไว้ และ probe ผ่าน
     */
    suspend fun refreshFromRemoteConfig(): Boolean {
        // Each rejection returns false before the store is touched.
        val r = fetchRemote() ?: return false
        if (!verifySignature(r.rawJson, r.signature)) return false
        val p = PinPayload.parse(r.rawJson) ?: return false
        // Example: with stored version 5, a remote version of 5 returns false without a probe,
        // while version 6 goes on to be probed.
        if (p.version <= store.storedVersion()) return false
        // A TLS_OK probe also swaps ActivePins as a side effect, before the save.
        if (probeAndMaybePromote(p) != ProbeResult.TLS_OK) return false
        store.save(r.rawJson, r.signature, p.version)
        return true
    }

    /**
     * เติม local store จากไฟล์ static: fetch + verify ลายเซ็น + เช็ค version แล้ว save — ไม่ probe และไม่ตั้ง ActivePins
     *
     * คืน true เมื่อเก็บ pin ชุดใหม่ลงเครื่องสำเร็จ
     */
    suspend fun prefetchStaticPins(): Boolean {
        // Unlike refreshFromRemoteConfig, this saves without probing. The saved set is first
        // tested only when run reaches the stored tier.
        val r = fetchStatic()
        if (r == null) {
            Log.d("SslPinningGate", "prefetch — โหลดไฟล์ static ไม่ได้")
            return false
        }
        if (!verifySignature(r.rawJson, r.signature)) {
            Log.w("SslPinningGate", "prefetch — ไม่ได้เก็บ: ลายเซ็นไม่ผ่าน (กุญแจคนละชุดกับ environment นี้ หรือไฟล์ถูกแก้)")
            return false
        }
        val p = PinPayload.parse(r.rawJson)
        if (p == null) {
            Log.w("SslPinningGate", "prefetch — ไม่ได้เก็บ: parse JSON ไม่ได้")
            return false
        }
        if (p.version <= store.storedVersion()) {
            Log.d("SslPinningGate", "prefetch — ไม่ได้เก็บ: version ไม่ใหม่กว่าที่เก็บไว้ (static=${p.version} stored=${store.storedVersion()}) — pin ชุดนี้มีอยู่แล้ว")
            return false
        }
        val ok = store.save(r.rawJson, r.signature, p.version)
        if (ok) Log.i("SslPinningGate", "prefetch — เก็บ pin ชุดใหม่จากไฟล์ static (version=${p.version})")
        else Log.w("SslPinningGate", "prefetch — ไม่ได้เก็บ: เขียนลง secure storage ไม่สำเร็จ")
        return ok
    }

    /**
     * Lets run tell apart entering, stopping offline, and falling through with or without a
     * payload that may decide the fallback.
     */
    private sealed class SignedTierOutcome {
        object Entered : SignedTierOutcome()
        /** tier นี้ไม่ได้พาเข้าแอป — [verified] ไม่ null เมื่อลายเซ็นและ parse ผ่านแล้ว */
        data class FellThrough(val verified: PinPayload?) : SignedTierOutcome()
        object OfflineStop : SignedTierOutcome()
    }

    /**
     * Shared by the Remote Config and static tiers: fetch, verify, parse and version-check, then
     * probe. Only a TLS_OK probe saves the raw JSON and signature to the store.
     */
    private suspend fun trySignedTier(
        label: String,
        fetch: suspend () -> RemotePinFetcher.Remote?
    ): SignedTierOutcome {
        val remote = fetch()
        if (remote == null || !verifySignature(remote.rawJson, remote.signature)) {
            return SignedTierOutcome.FellThrough(null)
        }
        val p = PinPayload.parse(remote.rawJson) ?: return SignedTierOutcome.FellThrough(null)
        // A payload whose version is not newer than the stored one is never probed, and it does
        // not replace the payload that decides the report-only fallback.
        if (p.version <= store.storedVersion()) return SignedTierOutcome.FellThrough(null)

        return when (probeAndMaybePromote(p)) {
            ProbeResult.TLS_OK -> {
                store.save(remote.rawJson, remote.signature, p.version)
                SignedTierOutcome.Entered
            }
            ProbeResult.OFFLINE -> SignedTierOutcome.OfflineStop
            ProbeResult.PINNING_FAIL -> SignedTierOutcome.FellThrough(p)
        }
    }

    /**
     * A null payload counts as a pinning failure, so a missing bundled set moves on to the stored
     * tier instead of ending the run. The non-suspending probe is shifted to Dispatchers.IO.
     */
    private suspend fun probeAndMaybePromote(payload: PinPayload?): ProbeResult {
        if (payload == null) return ProbeResult.PINNING_FAIL
        return withContext(Dispatchers.IO) { probe(payload) }
            .also { result -> if (result == ProbeResult.TLS_OK) ActivePins.set(payload) }
    }

    companion object {
        /** ประกอบ manager ตัวจริงจาก context */
        fun real(context: Context): SslPinningManager {
            // Collaborators receive the application context, not the caller's context.
            val app = context.applicationContext
            val pubKey = PinPublicKeyProvider.load(app)
            // Uses the override base URL when one is set, otherwise the default. Trailing slashes
            // are trimmed so the join has one slash: "…/rest/" becomes
            // "…/rest/system/serverAvailable".
            val availUrl = (RetrofitUtils.overrideBaseUrl()?.toString() ?: "https://backend.example/ws/rest/").trimEnd('/') + "/system/serverAvailable"
            val probe = PinProbe(availUrl)
            val remoteFetcher = RemotePinFetcher()
            val staticFetcher = StaticPinFetcher()
            // If PinPublicKeyProvider returns no key, every signature check fails. Only the
            // bundled set can then pass or decide the fallback.
            return SslPinningManager(
                hardcoded = HardcodedPins.payload(),
                probe = { payload -> probe.probe(payload) },
                fetchRemote = { remoteFetcher.fetch() },
                fetchStatic = { staticFetcher.fetch() },
                store = PinStore.secure(app),
                verifySignature = { raw, sig ->
                    pubKey != null && PinSignatureVerifier.verify(raw, sig, pubKey)
                }
            )
        }
    }
}
