/*
 * Builds RewardedOffersRequest protobuf messages through a Kotlin DSL: a builder is wrapped in
 * Dsl, the caller's block runs against it, and _build returns the finished message.
 */
package quasavel.v1

import quasavel.v1.RewardedOffersRequestOuterClass.RewardedOffersRequest

@kotlin.jvm.JvmName("-initializerewardedOffersRequest")
public inline fun rewardedOffersRequest(block: RewardedOffersRequestKt.Dsl.() -> kotlin.Unit): RewardedOffersRequest =
  RewardedOffersRequestKt.Dsl._create(RewardedOffersRequest.newBuilder()).apply { block() }._build()
public object RewardedOffersRequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: RewardedOffersRequest.Builder,
    ) {
        public companion object {
            /**
             * Marked PublishedApi so the public inline functions can call this internal factory
             * once they are inlined into caller code.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: RewardedOffersRequest.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): RewardedOffersRequest = _builder.build()
    }
}
/**
 * Starts from this.toBuilder(), so the receiver stays unchanged and fields the block leaves alone
 * keep their current values.
 */
public inline fun RewardedOffersRequest.copy(block: RewardedOffersRequestKt.Dsl.() -> kotlin.Unit): RewardedOffersRequest =
  RewardedOffersRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
