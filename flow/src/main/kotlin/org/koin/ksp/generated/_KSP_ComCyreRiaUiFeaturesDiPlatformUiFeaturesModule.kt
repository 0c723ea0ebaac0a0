/*
 * Marker class whose annotation records PlatformUiFeaturesModule as a Koin module and gives its
 * id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.almefen.flow.ui.features.di.PlatformUiFeaturesModule",
    id = "adxd91",
)
public class _KSP_ComCyreRiaUiFeaturesDiPlatformUiFeaturesModule
