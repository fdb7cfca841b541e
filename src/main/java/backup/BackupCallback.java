package backup;

/**
 * Told by BackupManager when the device is back on a network, so that a screen reloads what it
 * shows from the cloud.
 */
public interface BackupCallback {
    void onBackupRestored();
}
