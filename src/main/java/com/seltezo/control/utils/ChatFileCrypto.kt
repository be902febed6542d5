/*
 * Encrypts and decrypts chat attachments with a per-chat key, and sorts attachments into image,
 * audio or product kinds using a type string or a file name. An encrypted file gets a suffix on
 * disk and its type string gets a prefix. The checks strip both before matching, so they work the
 * same on encrypted and plain attachments. decryptToFile undoes encryptForUpload, trying the chat
 * key first and then a legacy local-storage crypto. mimeForChatFileType combines the kind checks
 * with the file name's extension to pick a MIME type.
 */
package com.seltezo.control.utils

import java.io.File

object ChatFileCrypto {
    const val ENCRYPTED_FILE_TYPE_PREFIX = "encrypted:"
    const val ENCRYPTED_MIME = "application/octet-stream"
    const val ENCRYPTED_SUFFIX = ".gocenc"

    /**
     * With no key the source is returned unchanged, so callers must not assume they got a new
     * file. Otherwise the ciphertext is written next to the source as name plus suffix, e.g.
     * photo.jpg becomes photo.jpg.gocenc, replacing any file already there.
     */
    fun encryptForUpload(source: File, chatKey: javax.crypto.spec.SecretKeySpec?): File {
        if (chatKey == null) return source
        val encryptedBytes = ChatEncryption.encryptBytes(source.readBytes(), chatKey)
        val encryptedFile = File(source.parentFile, source.name + ENCRYPTED_SUFFIX)
        encryptedFile.writeBytes(encryptedBytes)
        return encryptedFile
    }

    fun encryptedFileType(originalType: String): String = "$ENCRYPTED_FILE_TYPE_PREFIX$originalType"

    /**
     * Null stays null, and types without the prefix pass through untouched: "encrypted:image:png"
     * gives "image:png", while "audio" gives "audio".
     */
    fun originalTypeFromEncrypted(fileType: String?): String? {
        return if (fileType?.startsWith(ENCRYPTED_FILE_TYPE_PREFIX) == true) {
            fileType.removePrefix(ENCRYPTED_FILE_TYPE_PREFIX)
        } else {
            fileType
        }
    }

    fun isEncryptedFileType(fileType: String?): Boolean =
        fileType?.startsWith(ENCRYPTED_FILE_TYPE_PREFIX) == true

    /**
     * A type containing "image" anywhere matches at once, including the prefixed form. The second
     * check handles the type after the prefix is stripped.
     */
    fun isImageType(fileType: String?): Boolean {
        val normalized = fileType?.lowercase().orEmpty()
        if (normalized.contains("image")) return true
        val origin = originalTypeFromEncrypted(fileType)?.lowercase().orEmpty()
        return origin == "image" || origin.startsWith("image/") || origin.startsWith("image:")
    }

    /**
     * Falls back to the last path segment, lowercased and with the encrypted suffix removed.
     * "dir/IMG_1.PNG.gocenc" therefore matches both through ".png" and through the "img_" name
     * prefix.
     */
    fun isImageAttachment(filePath: String?, fileType: String?): Boolean {
        if (isImageType(fileType)) return true
        val fileName = filePath?.substringAfterLast('/')?.lowercase().orEmpty()
        if (fileName.isBlank()) return false
        val cleaned = fileName.removeSuffix(ENCRYPTED_SUFFIX)
        return cleaned.endsWith(".jpg") ||
            cleaned.endsWith(".jpeg") ||
            cleaned.endsWith(".png") ||
            cleaned.endsWith(".webp") ||
            cleaned.endsWith(".gif") ||
            cleaned.endsWith(".heic") ||
            cleaned.endsWith(".heif") ||
            cleaned.startsWith("camera_") ||
            cleaned.startsWith("photo_") ||
            cleaned.startsWith("img_")
    }

    fun isAudioType(fileType: String?): Boolean {
        val normalized = fileType?.lowercase().orEmpty()
        if (normalized.contains("audio")) return true
        val origin = originalTypeFromEncrypted(fileType)?.lowercase().orEmpty()
        return origin == "audio" || origin.startsWith("audio/") || origin.startsWith("audio:")
    }

    /**
     * Works the same way as isImageAttachment, with audio extensions and the "voice_" name prefix.
     */
    fun isAudioAttachment(filePath: String?, fileType: String?): Boolean {
        if (isAudioType(fileType)) return true
        val fileName = filePath?.substringAfterLast('/')?.lowercase().orEmpty()
        if (fileName.isBlank()) return false
        val cleaned = fileName.removeSuffix(ENCRYPTED_SUFFIX)
        return cleaned.endsWith(".m4a") ||
            cleaned.endsWith(".aac") ||
            cleaned.endsWith(".mp3") ||
            cleaned.endsWith(".ogg") ||
            cleaned.endsWith(".opus") ||
            cleaned.endsWith(".wav") ||
            cleaned.endsWith(".3gp") ||
            cleaned.startsWith("voice_")
    }

    fun isProductType(fileType: String?): Boolean =
        originalTypeFromEncrypted(fileType) == "product"

    fun extensionFromFileType(fileType: String?): String? {
        val origin = originalTypeFromEncrypted(fileType)?.lowercase().orEmpty()
        return when {
            // "audio:ogg" gives "ogg" from the part after the first colon. Plain "audio" or
            // "audio/mpeg" has no colon, so the result falls back to "m4a".
            origin.startsWith("audio") -> origin.substringAfter(':', "").ifBlank { null }?.takeIf { it != "audio" } ?: "m4a"
            // Image types fall back to "jpg" in the same way. A tail that itself starts with
            // "image" is also rejected.
            origin.startsWith("image") -> origin.substringAfter(':', "").ifBlank { null }?.takeIf { it != "image" && !it.startsWith("image") } ?: "jpg"
            else -> origin.substringAfter(':', "").ifBlank { null }
        }
    }

    fun mimeForChatFileType(fileType: String?, fileName: String): String {
        return when {
            // Images are checked before audio, so a type that matches both is treated as an image.
            // The extension comes from the file name, e.g. "pic.webp.gocenc" gives "webp". A name
            // with no dot uses the type's extension instead, and any extension not listed becomes
            // image/jpeg.
            isImageType(originalTypeFromEncrypted(fileType)) || isImageAttachment(fileName, fileType) -> {
                val extension = fileName.lowercase().removeSuffix(ENCRYPTED_SUFFIX).substringAfterLast('.', "").ifBlank {
                    extensionFromFileType(fileType) ?: ""
                }
                when (extension) {
                    "png" -> "image/png"
                    "webp" -> "image/webp"
                    "gif" -> "image/gif"
                    "heic", "heif" -> "image/heic"
                    else -> "image/jpeg"
                }
            }
            isAudioType(originalTypeFromEncrypted(fileType)) || isAudioAttachment(fileName, fileType) -> {
                val extension = fileName.lowercase().removeSuffix(ENCRYPTED_SUFFIX).substringAfterLast('.', "").ifBlank {
                    extensionFromFileType(fileType) ?: ""
                }
                when (extension) {
                    "mp3" -> "audio/mpeg"
                    "aac" -> "audio/mp4"
                    "m4a" -> "audio/mp4"
                    "ogg", "opus" -> "audio/ogg"
                    "wav" -> "audio/wav"
                    "3gp" -> "audio/3gpp"
                    else -> "audio/mp4"
                }
            }
            else -> ChatAttachmentOpener.guessMime(fileName)
        }
    }

    fun decryptToFile(
        source: File,
        chatKey: javax.crypto.spec.SecretKeySpec?,
        legacyLocalCrypto: com.seltezo.control.security.ChatLocalStorageCrypto? = null,
        preferredExt: String? = null
    ): File {
        // Only files ending with the encrypted suffix are decrypted; any other file is returned as
        // it is.
        if (!source.name.endsWith(ENCRYPTED_SUFFIX)) return source
        val decryptedBytes = decryptBytes(source.readBytes(), chatKey, legacyLocalCrypto)
        val baseName = source.name.removeSuffix(ENCRYPTED_SUFFIX).ifBlank { "document" }
        // preferredExt wins unless it is blank or one of the generic words "file", "image" or
        // "audio". Otherwise hints in the name decide, and "voice" is checked before the photo
        // hints.
        val extension = when {
            preferredExt != null && preferredExt.isNotBlank() && preferredExt != "file" && preferredExt != "image" && preferredExt != "audio" -> preferredExt
            baseName.contains("voice", ignoreCase = true) -> "m4a"
            baseName.contains("camera", ignoreCase = true) ||
                baseName.contains("photo", ignoreCase = true) ||
                baseName.contains("img", ignoreCase = true) ||
                preferredExt == "image" -> "jpg"
            preferredExt == "audio" -> "m4a"
            else -> null
        }
        // An extension is added only when the base name has no dot. "voice_12.gocenc" becomes
        // "decrypted_voice_12.m4a", while "scan.pdf.gocenc" becomes "decrypted_scan.pdf".
        val targetName = when {
            !baseName.contains('.') && !extension.isNullOrBlank() -> "$baseName.$extension"
            !baseName.contains('.') && preferredExt == "image" -> "$baseName.jpg"
            else -> baseName
        }
        val decryptedFile = File(source.parentFile, "decrypted_$targetName")
        decryptedFile.writeBytes(decryptedBytes)
        return decryptedFile
    }

    /**
     * The return inside runCatching leaves the method on the first success. An exception from one
     * key is swallowed and the next option is tried. When neither option succeeds, or neither is
     * given, a generic exception is thrown.
     */
    private fun decryptBytes(
        encryptedBytes: ByteArray,
        chatKey: javax.crypto.spec.SecretKeySpec?,
        legacyLocalCrypto: com.seltezo.control.security.ChatLocalStorageCrypto?
    ): ByteArray {
        if (chatKey != null) {
            kotlin.runCatching {
                return ChatEncryption.decryptBytes(encryptedBytes, chatKey)
            }
        }
        if (legacyLocalCrypto != null) {
            kotlin.runCatching {
                return legacyLocalCrypto.decryptBytes(encryptedBytes)
            }
        }
        throw Exception("Не удалось расшифровать файл")
    }
}
