package com.almefen.flow.ui.features.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/** Koin module class of the UI features; its definitions are written out in org.koin.ksp.generated. */
@Module
@ComponentScan("com.almefen.flow.ui.features")
class PlatformUiFeaturesModule
