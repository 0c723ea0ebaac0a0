/*
 * Describes AuthCoordinator's definition, which AppLifecycleManager requires, as an annotation on
 * an empty class under the same moduleTagId. It needs seven inputs, from EventDispatcher and the
 * auth use cases through to ErrorReporter and CoroutineContextProvider, and it is bound to
 * Loggeable.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.presentation.features.root.coordinator.AuthCoordinator", moduleTagId = "4hbfeo:ComCyreRiaCorePresentationDiAppModule", dependencies = ["eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher", "getAuthStatusUseCase:com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase", "authEventHandler:com.almefen.flow.core.domain.auth.events.AuthEventHandler", "logoutUseCase:com.almefen.flow.core.domain.auth.usecases.LogoutUseCase", "errorReporter:com.almefen.flow.core.presentation.errors.ErrorReporter", "errorHandlingFactory:com.almefen.flow.core.presentation.errors.ErrorHandlingFactory", "contextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider"], binds = ["com.almefen.flow.core.domain.logging.Loggeable"])
class _KSP_ComCyreRiaCorePresentationFeaturesRootCoordinatorAuthCoordinator
