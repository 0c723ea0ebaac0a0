/*
 * Three theme modes as plain enum constants with no data of their own.
 */
package com.almefen.flow.core.domain.config.entity

enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM,
}
