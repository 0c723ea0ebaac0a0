/*
 * Declares DefaultPaymentRepository in the data module, whose single dependency is PaymentApi
 * under the name paymentApi, exposed through the domain PaymentRepository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.subscription.repositories.DefaultPaymentRepository",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("paymentApi:com.almefen.flow.core.data.subscription.network.api.PaymentApi"),
  binds = arrayOf("com.almefen.flow.core.domain.subscription.repository.PaymentRepository"),
)
public class _KSP_ComCyreRiaCoreDataSubscriptionRepositoriesDefaultPaymentRepository
