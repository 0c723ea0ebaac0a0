/*
 * The four states a recorded payment can be in.
 */
package com.almefen.flow.core.domain.models

enum class PaymentStatus { SUCCEEDED, PENDING, FAILED, REFUNDED }
