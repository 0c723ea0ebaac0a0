/*
 * Reads the language catalogue in three ways: all at once, by one code, or by several codes, each
 * wrapped in a Result.
 */
package com.almefen.flow.core.domain.language.repository

import com.almefen.flow.core.domain.language.model.Language
import com.almefen.flow.core.domain.values.Result

interface LanguageRepository {
    suspend fun getAll(): Result<List<Language>>
    suspend fun getByCode(code: String): Result<Language?>
    suspend fun getByCodes(codes: List<String>): Result<List<Language>>
}
