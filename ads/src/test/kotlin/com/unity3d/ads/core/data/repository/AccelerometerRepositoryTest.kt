/*
 * Tests AccelerometerRepository against the emulated sensor manager, with a clock the test sets so
 * sample times are exact. Its settings come from the native configuration's feature flag, sampling
 * interval and sample cap, and tick moves the clock and delivers one event.
 */
package com.unity3d.ads.core.data.repository

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.unity3d.ads.core.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import gateway.v1.NativeConfigurationOuterClass.AccelerometerCollectionConfiguration
import gateway.v1.NativeConfigurationOuterClass.FeatureFlags
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration

@RunWith(RobolectricTestRunner::class)
class AccelerometerRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private var nowNanos = 0L

    private fun repository(collect: Boolean, intervalMs: Int, maxSamples: Int): AccelerometerRepository {
        val session = AndroidSessionRepository("http://127.0.0.1:1/")
        session.setNativeConfiguration(
            NativeConfiguration.newBuilder()
                .setFeatureFlags(FeatureFlags.newBuilder().setCollectAccelerometer(collect))
                .setAccelerometerCollection(
                    AccelerometerCollectionConfiguration.newBuilder().setSamplingIntervalMs(intervalMs).setMaxSamples(maxSamples),
                )
                .build(),
        )
        // The lambda is the repository's clock in nanoseconds, read from nowNanos.
        return AccelerometerRepository(app, session, Logger()) { nowNanos }
    }

    private fun tick(atMs: Long, x: Float) {
        // Converts milliseconds to nanoseconds: 110 ms becomes 110,000,000.
        nowNanos = atMs * 1_000_000
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, 2f, 3f)).setTimestamp(nowNanos).build(),
        )
    }

    @Test
    fun samplesAreThrottledCappedAndDrained() {
        shadowOf(sensorManager).addSensor(sensor)
        val repository = repository(collect = true, intervalMs = 100, maxSamples = 2)
        repository.start()

        // Trace with interval 100 and cap 2: 0 is accepted; 60 is rejected because 60 − 0 < 100;
        // 110 is accepted; 250 is accepted and pushes out the sample from 0, leaving x values 3
        // and 4.
        listOf(0L to 1f, 60L to 2f, 110L to 3f, 250L to 4f).forEach { (at, x) -> tick(at, x) }

        // 60 ms is inside the interval; the cap of 2 drops the oldest accepted sample.
        assertEquals(listOf(3f, 4f), repository.drainSamples().map { it.x })
        // Draining empties the buffer.
        assertTrue(repository.drainSamples().isEmpty())
        repository.stop()
        // After stop, new events are no longer recorded.
        tick(400, 5f)
        assertTrue(repository.drainSamples().isEmpty())
    }

    @Test
    fun nothingIsCollectedWhenTheFlagIsOff() {
        shadowOf(sensorManager).addSensor(sensor)
        // With the flag off, start records nothing even though the sensor is present.
        val repository = repository(collect = false, intervalMs = 0, maxSamples = 0)
        repository.start()
        tick(0, 1f)
        assertTrue(repository.drainSamples().isEmpty())
    }
}
