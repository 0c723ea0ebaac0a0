package com.drareto.iras.functionality.objectimportexport.data.local

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.ioDispatcher
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.core.utils.loading.loadingEventFlow
import com.drareto.iras.functionality.core.utils.storage.irasDataDir
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Object files are the JSON list encrypted with AES-GCM under a key derived from the password
 * (PBKDF2); the file starts with the salt and the IV. Export writes to the iras.exportFile setting
 * (else objects-export.iras in the data folder); there is no file dialog, so the import file is the
 * one the iras.importFile setting names.
 */
class ObjectImportExportLocalDataSourceImpl : ObjectImportExportLocalDataSource {

    override fun exportObjects(objects: List<IrasObject>, password: String): Flow<LoadingEvent<Unit>> = loadingEventFlow {
        val file = File(System.getProperty("iras.exportFile") ?: File(irasDataDir(), "objects-export.iras").path)
        file.writeBytes(encrypt(Json.encodeToString(objects).encodeToByteArray(), password))
    }.flowOn(ioDispatcher)

    override fun decryptObjects(fileContent: ByteArray, password: String): Flow<LoadingEvent<List<IrasObject>>> = loadingEventFlow {
        Json.decodeFromString<List<IrasObject>>(decrypt(fileContent, password).decodeToString())
    }.flowOn(ioDispatcher)

    override suspend fun pickImportFile(): ByteArray? = withContext(ioDispatcher) {
        System.getProperty("iras.importFile")?.let(::File)?.takeIf { it.isFile }?.readBytes()
    }

    private fun encrypt(plain: ByteArray, password: String): ByteArray {
        val salt = ByteArray(SALT_SIZE).also(random::nextBytes)
        val iv = ByteArray(IV_SIZE).also(random::nextBytes)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), GCMParameterSpec(TAG_BITS, iv))
        return salt + iv + cipher.doFinal(plain)
    }

    /**
     * A wrong password fails the GCM tag check, so it throws rather than giving garbage.
     */
    private fun decrypt(data: ByteArray, password: String): ByteArray {
        val salt = data.copyOfRange(0, SALT_SIZE)
        val iv = data.copyOfRange(SALT_SIZE, SALT_SIZE + IV_SIZE)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(password, salt), GCMParameterSpec(TAG_BITS, iv))
        return cipher.doFinal(data, SALT_SIZE + IV_SIZE, data.size - SALT_SIZE - IV_SIZE)
    }

    private fun key(password: String, salt: ByteArray) = SecretKeySpec(
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS)).encoded,
        "AES",
    )

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val SALT_SIZE = 16
        const val IV_SIZE = 12
        const val TAG_BITS = 128
        const val KEY_BITS = 256
        const val ITERATIONS = 100_000
        val random = SecureRandom()
    }
}
