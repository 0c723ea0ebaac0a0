/*
 * Supplies ISDKDispatchers by delegating to a KoinModule instance instead of constructing the
 * dispatchers in place.
 */
package org.koin.ksp.generated

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is a class rather than an object because it must hold the module instance that provides the
 * dispatchers.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x5(
  private val moduleInstance: KoinModule
) : Function2<Scope,ParametersHolder,ISDKDispatchers> {
  /**
   * The result is whatever sdkDispatchers() returns on the held module. Nothing is looked up in
   * the scope.
   */
  override operator fun invoke(p1: Scope, p2: ParametersHolder): ISDKDispatchers = moduleInstance.sdkDispatchers()}
