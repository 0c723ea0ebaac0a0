package com.unity3d.ads.core.extensions

import com.google.protobuf.Timestamp
import kotlin.time.TimeMark

/** Time since the mark, in milliseconds. */
fun TimeMark.elapsedMillis(): Double = elapsedNow().inWholeMilliseconds.toDouble()

/** A protobuf timestamp for epoch milliseconds. */
fun fromMillis(millis: Long): Timestamp = Timestamp.newBuilder()
    .setSeconds(Math.floorDiv(millis, 1000L))
    .setNanos((Math.floorMod(millis, 1000L) * 1_000_000L).toInt())
    .build()
