/*
 * Lets a Kotlin block set or clear the name, className and params fields of a ModuleInitParams
 * builder. Each property forwards to that single builder until _build produces the message. None
 * of the three fields has a presence check here, so a cleared field reads back as its default.
 */
package quasavel.v1

/**
 * Protobuf type `ModuleInitParams`
 */
public object ModuleInitParamsKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: quasavel.v1.ModuleInitParamsOuterClass.ModuleInitParams.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: quasavel.v1.ModuleInitParamsOuterClass.ModuleInitParams.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): quasavel.v1.ModuleInitParamsOuterClass.ModuleInitParams = _builder.build()

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * params holds raw ByteString data, which the DSL passes through without parsing or checking
     * its content.
     */
    public var params: com.google.protobuf.ByteString
      @JvmName("getParams")
      get() = _builder.getParams()
      @JvmName("setParams")
      set(value) {
        _builder.setParams(value)
      }
    public fun clearParams() {
      _builder.clearParams()
    }

    public var className: kotlin.String
      @JvmName("getClassName")
      get() = _builder.getClassName()
      @JvmName("setClassName")
      set(value) {
        _builder.setClassName(value)
      }
    public fun clearClassName() {
      _builder.clearClassName()
    }
  }
}
