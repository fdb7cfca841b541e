package app.backup

/**
 * Why a backup or restore failed.
 */
enum class BackupError {
    Other,
    NoStorage,
    DriveNoStorage,
    Timeout,
    OutOfMemory,
    NoStickerPack
}
