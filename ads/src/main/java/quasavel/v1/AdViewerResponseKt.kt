/*
 * Wraps an AdViewerResponse builder so that a Kotlin block can set and clear its payload,
 * payloadVersion and error fields. Each change is written straight into that builder until _build
 * produces the message. Only error has a presence check; payload and payloadVersion read back
 * their default when cleared or never set.
 */
package quasavel.v1

/**
 * Protobuf type `AdViewerResponse`
 */
public object AdViewerResponseKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Public inline callers need PublishedApi here, because their bodies are copied into code
     * outside this module.
     */
    @kotlin.PublishedApi
    internal fun _build(): quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse = _builder.build()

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

    /**
     * clearPayloadVersion resets this to the field's default, which the DSL cannot tell apart from
     * an explicit set of that same value.
     */
    public var payloadVersion: kotlin.Int
      @JvmName("getPayloadVersion")
      get() = _builder.getPayloadVersion()
      @JvmName("setPayloadVersion")
      set(value) {
        _builder.setPayloadVersion(value)
      }
    public fun clearPayloadVersion() {
      _builder.clearPayloadVersion()
    }

    public var error: quasavel.v1.ErrorOuterClass.Error
      @JvmName("getError")
      get() = _builder.getError()
      @JvmName("setError")
      set(value) {
        _builder.setError(value)
      }
    public fun clearError() {
      _builder.clearError()
    }
    /**
     * @return Whether the error field is set.
     */
    public fun hasError(): kotlin.Boolean {
      return _builder.hasError()
    }
    /**
     * The error, or null when the field is not set.
     */
    public val AdViewerResponseKt.Dsl.errorOrNull: quasavel.v1.ErrorOuterClass.Error?
      get() = _builder.errorOrNull
  }
}
