/*
 * Registers the auth use cases with Koin. Each factory definition delegates construction to a
 * method on one AuthDomainModule instance, passing in repositories, the EventBus and other use
 * cases resolved from the container. Because every definition is a factory, each resolution builds
 * a new use case object; only the AuthDomainModule instance is shared across resolutions.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.auth.di.AuthDomainModule
import com.almefen.flow.core.domain.auth.providers.AuthProviderResolver
import com.almefen.flow.core.domain.auth.repositories.AuthRepository
import com.almefen.flow.core.domain.auth.repositories.UserRepository
import com.almefen.flow.core.domain.auth.usecases.ClearHistoryUseCase
import com.almefen.flow.core.domain.auth.usecases.DeleteAccountUseCase
import com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase
import com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.auth.usecases.GetUserUseCase
import com.almefen.flow.core.domain.auth.usecases.LoginByUrlUseCase
import com.almefen.flow.core.domain.auth.usecases.LoginWithProviderUseCase
import com.almefen.flow.core.domain.auth.usecases.LogoutUseCase
import com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase
import com.almefen.flow.core.domain.auth.usecases.ResendOTPUseCase
import com.almefen.flow.core.domain.auth.usecases.ResetPasswordRequestUseCase
import com.almefen.flow.core.domain.auth.usecases.SignInWithEmailUseCase
import com.almefen.flow.core.domain.auth.usecases.SignUpWithEmailUseCase
import com.almefen.flow.core.domain.auth.usecases.SyncUserUseCase
import com.almefen.flow.core.domain.auth.usecases.UpdatePasswordUseCase
import com.almefen.flow.core.domain.auth.usecases.VerifyOTPUseCase
import com.almefen.flow.core.domain.events.EventBus
import com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase
import com.almefen.flow.core.domain.sync.SyncUseCase
import com.almefen.flow.core.domain.sync.Synchronizable
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The getter runs on every read, so each access builds a new Module and a new AuthDomainModule;
 * two reads give two distinct modules with identical definitions.
 */
public val com_almefen_flow_core_domain_auth_di_AuthDomainModule: Module get() = module {
	// Captured by every factory lambda below, so all use cases from this Module are created
	// through the same instance.
	val moduleInstance = AuthDomainModule()
	// A factory is re-run on every get, so callers never share a ClearHistoryUseCase; bind
	// registers it only under its own type.
	factory<ClearHistoryUseCase> { moduleInstance.clearHistoryUseCase(get<UserRepository>()) }.bind<ClearHistoryUseCase>()
	factory<DeleteAccountUseCase> {
	moduleInstance.deleteAccountUseCase(get<AuthRepository>(),get<EventBus>()) }.bind<DeleteAccountUseCase>()
	factory<EnsureUserExistsUseCase> {
	moduleInstance.ensureUserExistUseCase(get<AuthRepository>(),get<UserRepository>()) }.bind<EnsureUserExistsUseCase>()
	factory<GetAuthStatusUseCase> { moduleInstance.getAuthStatusUseCase(get<AuthRepository>()) }.bind<GetAuthStatusUseCase>()
	factory<GetUserIdUseCase> {
	moduleInstance.getUserIdUseCase(get<AuthRepository>(),get<UserRepository>()) }.bind<GetUserIdUseCase>()
	factory<GetUserUseCase> {
	moduleInstance.getUserUseCase(get<AuthRepository>(),get<UserRepository>()) }.bind<GetUserUseCase>()
	factory<LoginByUrlUseCase> { moduleInstance.loginByUrlUseCase(get<AuthRepository>()) }.bind<LoginByUrlUseCase>()
	factory<LoginWithProviderUseCase> {
	moduleInstance.loginWithProviderUseCase(get<AuthRepository>(),get<AuthProviderResolver>()) }.bind<LoginWithProviderUseCase>()
	factory<LogoutUseCase> {
	moduleInstance.logoutUseCase(get<EventBus>(),get<AuthRepository>()) }.bind<LogoutUseCase>()
	factory<PostAuthSetupUseCase> {
	// EnsureUserExistsUseCase comes from this module, but EnsureUserHasReferralCodeUseCase and
	// SyncUseCase need definitions in some other loaded module; otherwise Koin throws when this
	// factory runs, not when the module loads.
	moduleInstance.postAuthSetupUseCase(get<EventBus>(),get<EnsureUserExistsUseCase>(),get<EnsureUserHasReferralCodeUseCase>(),get<SyncUseCase>()) }.bind<PostAuthSetupUseCase>()
	factory<ResendOTPUseCase> { moduleInstance.resendOTPUseCase(get<AuthRepository>()) }.bind<ResendOTPUseCase>()
	factory<ResetPasswordRequestUseCase> { moduleInstance.resetPasswordRequestUseCase(get<AuthRepository>()) }.bind<ResetPasswordRequestUseCase>()
	factory<SignInWithEmailUseCase> { moduleInstance.signInWithEmailUseCase(get<AuthRepository>()) }.bind<SignInWithEmailUseCase>()
	factory<SignUpWithEmailUseCase> { moduleInstance.signUpWithEmailUseCase(get<AuthRepository>()) }.bind<SignUpWithEmailUseCase>()
	factory<SyncUserUseCase> {
	// binds also registers the result under Synchronizable, so lookups by that interface, such as
	// getAll<Synchronizable>(), can return it alongside any other Synchronizable definitions.
	moduleInstance.syncUserUseCase(get<AuthRepository>(),get<UserRepository>()) }.binds(arrayOf(Synchronizable::class,SyncUserUseCase::class))
	factory<UpdatePasswordUseCase> { moduleInstance.updatePasswordUseCase(get<AuthRepository>()) }.bind<UpdatePasswordUseCase>()
	factory<VerifyOTPUseCase> { moduleInstance.verifyOTPUseCase(get<AuthRepository>()) }.bind<VerifyOTPUseCase>()
}
/**
 * The receiver is ignored; this returns the same top-level property, so each read still builds a
 * fresh Module.
 */
public val AuthDomainModule.module: Module get() = com_almefen_flow_core_domain_auth_di_AuthDomainModule
