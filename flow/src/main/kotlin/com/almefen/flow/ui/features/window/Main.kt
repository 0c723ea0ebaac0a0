package com.almefen.flow.ui.features.window

import androidx.compose.ui.window.application
import com.almefen.flow.core.data.di.DataModule
import com.almefen.flow.core.data.di.PlatformDataModule
import com.almefen.flow.core.domain.di.DomainModule
import com.almefen.flow.core.presentation.di.AppModule
import com.almefen.flow.core.presentation.di.PlatformPresentationModule
import com.almefen.flow.core.presentation.di.PresentationProvidersModule
import com.almefen.flow.core.presentation.navigation.DeeplinkManager
import com.almefen.flow.ui.features.di.PlatformUiFeaturesModule
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.ksp.generated.module

/** Every Koin module of the program: domain, data, presentation and UI. */
fun flowModules(): List<Module> = listOf(
    DomainModule().module, DataModule().module, PlatformDataModule().module,
    AppModule().module, PresentationProvidersModule().module, PlatformPresentationModule().module,
    PlatformUiFeaturesModule().module,
)

fun main(args: Array<String>) {
    val koin = startKoin { modules(flowModules()) }.koin
    // A deep link (DeepLink.SCHEME://…) that the program is started with is its first argument.
    args.firstOrNull()?.let { koin.get<DeeplinkManager>().handleUri(it) }
    application { WindowContent() }
}
