/*
 * Marks AudioDomainModule for Koin with id fke85j, which every moduleTagId value in the audio
 * definitions starts with.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
  value = "com.almefen.flow.core.domain.audio.di.AudioDomainModule",
  id = "fke85j",
)
public class _KSP_ComCyreRiaCoreDomainAudioDiAudioDomainModule
