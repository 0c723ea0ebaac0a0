/*
 * Role the user picks, stored by its name under userRole.
 */
package com.drareto.iras.functionality.apppreferences.entities

enum class UserRole { USER, TECHNICIAN }
