/*
 * Builds an AndroidStaticDeviceInfoDataSource from a Context, three ByteStringDataSource stores
 * and an AnalyticsDataSource, all resolved from the requesting Scope.
 */
package org.koin.ksp.generated

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x53 : Function2<Scope,ParametersHolder,AndroidStaticDeviceInfoDataSource> {
  /**
   * The three ByteStringDataSource arguments share one type and differ only by qualifier:
   * "idfi.pb", "auid.pb" and "glinfo.pb", in that order. Reordering these lookups would silently
   * pass the wrong store to each constructor slot. Context and AnalyticsDataSource are looked up
   * without a qualifier.
   */
  override operator fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): AndroidStaticDeviceInfoDataSource = AndroidStaticDeviceInfoDataSource(p1.get<Context> (null, null),
      p1.get<ByteStringDataSource> (StringQualifier("idfi.pb"), null),
      p1.get<ByteStringDataSource> (StringQualifier("auid.pb"), null),
      p1.get<ByteStringDataSource> (StringQualifier("glinfo.pb"), null),
      p1.get<AnalyticsDataSource> (null, null),
  )}
