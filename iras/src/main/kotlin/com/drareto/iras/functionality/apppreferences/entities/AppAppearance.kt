/*
 * Light or dark look, where SYSTEM is the stored default.
 */
package com.drareto.iras.functionality.apppreferences.entities

enum class AppAppearance { SYSTEM, LIGHT, DARK }
