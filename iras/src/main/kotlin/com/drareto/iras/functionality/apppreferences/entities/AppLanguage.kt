/*
 * Interface language choices, where SYSTEM applies when none is stored.
 */
package com.drareto.iras.functionality.apppreferences.entities

enum class AppLanguage { SYSTEM, ENGLISH, GERMAN }
