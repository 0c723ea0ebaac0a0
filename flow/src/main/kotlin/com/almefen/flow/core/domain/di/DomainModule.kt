package com.almefen.flow.core.domain.di

import com.almefen.flow.core.domain.audio.di.AudioDomainModule
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * The domain's Koin module. Its definitions are in the generated
 * org.koin.ksp.generated.DomainModule.module, which also includes [AudioDomainModule].
 */
@Module(includes = [AudioDomainModule::class])
@ComponentScan("com.almefen.flow.core.domain")
class DomainModule
