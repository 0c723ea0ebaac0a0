package com.almefen.flow.core.domain.audio.usecase

import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.flatMap

/**
 * Succeeds while the user has words left this month; a user with no usage record or no limit
 * always has.
 */
class CheckMonthlyQuotaUseCase(
    private val getWordUsageUseCase: GetWordUsageUseCase,
) {
    suspend operator fun invoke(): Result<Unit> = getWordUsageUseCase().flatMap { usage ->
        val limit = usage?.wordLimit
        if (limit != null && usage.words >= limit) {
            Result.Failure(ProcessingError.MonthlyQuotaExceeded)
        } else {
            Result.Success(Unit)
        }
    }
}
