package com.unity3d.ads.core.data.repository

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import com.unity3d.ads.core.extensions.fromMillis
import com.unity3d.ads.core.log.Logger
import quasavel.v1.DynamicDeviceInfoOuterClass.AccelerometerSample
import quasavel.v1.accelerometerSample
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Bounded in-memory accelerometer sample buffer.
 *
 * Subscribes to `Sensor.TYPE_ACCELEROMETER` and keeps the most recent
 * samples until they are drained with [drainSamples].
 *
 * Feature + cadence + cap are driven by `AccelerometerCollectionConfiguration`
 * delivered inside the `NativeConfiguration`. When the feature is disabled
 * the listener is never registered and the buffer stays empty.
 *
 * Each sample carries the wall-clock time in ms as `client_timestamp` and
 * the raw x / y / z values. Samples are throttled by [nanoTimeProvider]
 * (default `SystemClock.elapsedRealtimeNanos`), see [shouldAccept].
 */
class AccelerometerRepository(
    private val context: Context,
    private val sessionRepository: SessionRepository,
    private val logger: Logger,
    private val nanoTimeProvider: () -> Long = {
        SystemClock.elapsedRealtimeNanos()
    },
) {
    private val running = AtomicBoolean(false)

    private var maxSamples = DEFAULT_MAX_SAMPLES

    private val buffer = ArrayDeque<AccelerometerSample>(DEFAULT_MAX_SAMPLES)

    private var samplingIntervalNanos = DEFAULT_SAMPLING_INTERVAL_MS.toLong() * NANOS_PER_MS

    // Null means no sample has been accepted in this run, so the next one always passes the
    // throttle.
    private var lastAcceptedNanos: Long? = null

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return
            // Time is read from nanoTimeProvider rather than the event, so tests can drive the
            // throttle with a fake clock.
            if (!shouldAccept(nanoTimeProvider())) {
                return
            }
            record(
                accelerometerSample {
                    clientTimestamp = fromMillis(System.currentTimeMillis())
                    // Only the first three values are read; an accelerometer event carries x, y
                    // and z in that order.
                    x = event.values[0]
                    y = event.values[1]
                    z = event.values[2]
                },
            )
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // No-op: accuracy changes are ignored.
        }
    }

    // A second call while running returns at once and keeps the buffer; a stopped repository
    // clears it on restart even if collection then stays off.
    fun start() {
        // Reset per-run state before bailing out on the early-return paths
        if (running.get()) return

        synchronized(buffer) {
            buffer.clear()
            lastAcceptedNanos = null
        }

        // Config must be present
        if (!sessionRepository.isNativeConfigReady()) return

        val nativeConfig = sessionRepository.nativeConfiguration
        if (!nativeConfig.featureFlags.collectAccelerometer) return

        // Resolve effective cap & interval
        val collection = nativeConfig.accelerometerCollection
        // Zero or negative config values fall back to defaults, e.g. 0 ms gives 100 ms and a cap
        // of 50.
        val samplingIntervalMs = if (collection.samplingIntervalMs > 0) {
            collection.samplingIntervalMs
        } else {
            DEFAULT_SAMPLING_INTERVAL_MS
        }
        val configuredMaxSamples = if (collection.maxSamples > 0) {
            collection.maxSamples
        } else {
            DEFAULT_MAX_SAMPLES
        }

        // Cap and interval are swapped under the buffer lock so shouldAccept and record never see
        // a half-updated pair.
        synchronized(buffer) {
            maxSamples = configuredMaxSamples
            samplingIntervalNanos = samplingIntervalMs.toLong() * NANOS_PER_MS
        }

        val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        if (manager == null) {
            logger.error("AccelerometerRepository: SENSOR_SERVICE unavailable")
            return
        }

        val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (sensor == null) {
            logger.error("AccelerometerRepository: TYPE_ACCELEROMETER sensor unavailable")
            return
        }

        // registerListener takes microseconds, so 100 ms becomes 100_000 us; the OS treats this
        // only as a hint, hence the extra throttle in shouldAccept.
        val samplingPeriodUs = samplingIntervalMs * 1_000
        val registered = try {
            manager.registerListener(sensorListener, sensor, samplingPeriodUs)
        } catch (e: IllegalArgumentException) {
            logger.error("AccelerometerRepository: registerListener rejected arguments", e)
            false
        } catch (e: SecurityException) {
            logger.error("AccelerometerRepository: registerListener denied", e)
            false
        }
        // running is set only after registration succeeds, so a failed start leaves stop a no-op
        // and a later start may retry.
        running.set(registered)
        if (!registered) {
            logger.error("AccelerometerRepository: registerListener failed")
        }
    }

    fun stop() {
        // getAndSet makes stop idempotent: only the call that flips running from true unregisters.
        if (!running.getAndSet(false)) return
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        try {
            manager.unregisterListener(sensorListener)
        } catch (e: IllegalArgumentException) {
            logger.error("AccelerometerRepository: unregisterListener rejected arguments", e)
        }
    }

    /**
     * Throttle gate. Returns true if no sample was accepted yet or at least
     * [samplingIntervalNanos] have passed since the last accepted one.
     */
    private fun shouldAccept(nowNanos: Long): Boolean = synchronized(buffer) {
        val previous = lastAcceptedNanos
        // With a 100 ms interval, ticks at 0, 60 and 110 ms keep 0 and 110; 60 is dropped and does
        // not move the anchor.
        if (previous == null || (nowNanos - previous) >= samplingIntervalNanos) {
            // The anchor moves to every accepted tick
            lastAcceptedNanos = nowNanos
            true
        } else {
            false
        }
    }

    private fun record(sample: AccelerometerSample) {
        synchronized(buffer) {
            // A loop rather than one poll, because the cap can shrink between runs while older
            // samples remain.
            while (buffer.size >= maxSamples) {
                buffer.pollFirst()
            }
            buffer.addLast(sample)
        }
    }

    /**
     * Test hook: bypasses [sensorListener] and injects a fully-prepared
     * sample straight into the buffer.
     */
    @VisibleForTesting
    internal fun recordSampleForTest(sample: AccelerometerSample) {
        record(sample)
    }

    /**
     * Test hook: passes the sample through the throttle gate using [nanoTimeProvider].
     */
    @VisibleForTesting
    internal fun recordThrottledSampleForTest(sample: AccelerometerSample) {
        if (shouldAccept(nanoTimeProvider())) {
            record(sample)
        }
    }

    /**
     * Snapshot + clear the buffer. An empty buffer returns an empty list.
     */
    fun drainSamples(): List<AccelerometerSample> = synchronized(buffer) {
        // Copy and clear under one lock, so a sample recorded concurrently lands either in this
        // snapshot or the next, never lost.
        val snapshot = buffer.toList()
        buffer.clear()
        snapshot
    }

    companion object {
        private const val NANOS_PER_MS = 1_000_000L

        // Defaults used when the configured values are not positive.
        const val DEFAULT_MAX_SAMPLES = 50

        const val DEFAULT_SAMPLING_INTERVAL_MS = 100
    }
}
