package app.cutout;

/**
 * What went wrong, as the error sheet shows it; the sheet picks its texts by this order.
 */
public enum AiErrorType {
    ERROR_OTHERS,
    ERROR_CUSTOM,
    AI_STICKER_PACK_CREATE_FAILED,
    NOT_NETWORK,
    ACCESS_IMAGES,
    NO_STICKER_PACK_RESTORE,
    RESTORE_CANCEL,
    BACKUP_CANCEL,
    NO_STICKER_PACK_YET
}
