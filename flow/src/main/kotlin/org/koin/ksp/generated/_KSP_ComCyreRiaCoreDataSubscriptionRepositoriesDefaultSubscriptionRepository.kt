/*
 * Describes DefaultSubscriptionRepository in the data module, which depends on SubscriptionApi as
 * subscriptionApi and is exposed to callers as the domain SubscriptionRepository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.subscription.repositories.DefaultSubscriptionRepository",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("subscriptionApi:com.almefen.flow.core.data.subscription.network.api.SubscriptionApi"),
  binds = arrayOf("com.almefen.flow.core.domain.subscription.repository.SubscriptionRepository"),
)
public class _KSP_ComCyreRiaCoreDataSubscriptionRepositoriesDefaultSubscriptionRepository
