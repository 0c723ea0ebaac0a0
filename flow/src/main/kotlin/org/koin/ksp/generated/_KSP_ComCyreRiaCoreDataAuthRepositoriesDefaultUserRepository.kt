/*
 * Declares DefaultUserRepository as UserRepository, pairing the remote UserApi, bound by
 * DefaultUserApi, with the local UserDao.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.auth.repositories.DefaultUserRepository",
    moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
    binds = ["com.almefen.flow.core.domain.auth.repositories.UserRepository"],
    dependencies = ["userApi:com.almefen.flow.core.data.auth.network.api.UserApi", "userDao:com.almefen.flow.core.data.database.dao.UserDao"]
)
class _KSP_ComCyreRiaCoreDataAuthRepositoriesDefaultUserRepository
