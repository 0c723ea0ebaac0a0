/*
 * Wraps an AdViewerRequest builder in a mutable DSL so that a Kotlin block can set, clear and test
 * fields with property syntax. Every property and method forwards straight to the one builder
 * passed to _create, so changes are made in place and appear only in the message that _build
 * returns. The four message fields each have a has check. The two ByteString fields have only set
 * and clear, so through this DSL an unset value cannot be told apart from its default.
 */
package quasavel.v1

/**
 * Protobuf type `AdViewerRequest`
 */
public object AdViewerRequestKt {
  /**
   * As a DSL marker, this stops a nested block from implicitly reaching the members of an outer
   * Dsl receiver.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so _create is the only way to get a Dsl; it wraps the given
       * builder as is rather than copying it.
       */
      @JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline adViewerRequest and copy functions call this internal
     * member from their inlined bodies.
     */
    @kotlin.PublishedApi
    internal fun _build(): quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest = _builder.build()

    /**
     * Reading returns the builder's value, which for an unset message field is its default
     * instance rather than null; use hasSessionCounters to test presence.
     */
    public var sessionCounters: quasavel.v1.SessionCountersOuterClass.SessionCounters
      @JvmName("getSessionCounters")
      get() = _builder.getSessionCounters()
      @JvmName("setSessionCounters")
      set(value) {
        _builder.setSessionCounters(value)
      }
    public fun clearSessionCounters() {
      _builder.clearSessionCounters()
    }
    /**
     * @return Whether the sessionCounters field is set.
     */
    public fun hasSessionCounters(): kotlin.Boolean {
      return _builder.hasSessionCounters()
    }

    public var staticDeviceInfo: quasavel.v1.StaticDeviceInfoOuterClass.StaticDeviceInfo
      @JvmName("getStaticDeviceInfo")
      get() = _builder.getStaticDeviceInfo()
      @JvmName("setStaticDeviceInfo")
      set(value) {
        _builder.setStaticDeviceInfo(value)
      }
    public fun clearStaticDeviceInfo() {
      _builder.clearStaticDeviceInfo()
    }
    /**
     * @return Whether the staticDeviceInfo field is set.
     */
    public fun hasStaticDeviceInfo(): kotlin.Boolean {
      return _builder.hasStaticDeviceInfo()
    }

    public var dynamicDeviceInfo: quasavel.v1.DynamicDeviceInfoOuterClass.DynamicDeviceInfo
      @JvmName("getDynamicDeviceInfo")
      get() = _builder.getDynamicDeviceInfo()
      @JvmName("setDynamicDeviceInfo")
      set(value) {
        _builder.setDynamicDeviceInfo(value)
      }
    public fun clearDynamicDeviceInfo() {
      _builder.clearDynamicDeviceInfo()
    }
    /**
     * @return Whether the dynamicDeviceInfo field is set.
     */
    public fun hasDynamicDeviceInfo(): kotlin.Boolean {
      return _builder.hasDynamicDeviceInfo()
    }

    public var campaignState: quasavel.v1.CampaignStateOuterClass.CampaignState
      @JvmName("getCampaignState")
      get() = _builder.getCampaignState()
      @JvmName("setCampaignState")
      set(value) {
        _builder.setCampaignState(value)
      }
    public fun clearCampaignState() {
      _builder.clearCampaignState()
    }
    /**
     * @return Whether the campaignState field is set.
     */
    public fun hasCampaignState(): kotlin.Boolean {
      return _builder.hasCampaignState()
    }

    public var impressionOpportunityId: com.google.protobuf.ByteString
      @JvmName("getImpressionOpportunityId")
      get() = _builder.getImpressionOpportunityId()
      @JvmName("setImpressionOpportunityId")
      set(value) {
        _builder.setImpressionOpportunityId(value)
      }
    public fun clearImpressionOpportunityId() {
      _builder.clearImpressionOpportunityId()
    }

    public var payload: com.google.protobuf.ByteString
      @JvmName("getPayload")
      get() = _builder.getPayload()
      @JvmName("setPayload")
      set(value) {
        _builder.setPayload(value)
      }
    public fun clearPayload() {
      _builder.clearPayload()
    }
  }
}
