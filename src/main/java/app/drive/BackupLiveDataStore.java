/*
 * Holds process-wide, one-shot LiveData channels for the backup screen: sign-in state, backup and
 * restore progress, account info and an add request. Through observe, each value set reaches one
 * lifecycle observer once.
 */
package app.drive;

import app.backup.UiEvent;

public final class BackupLiveDataStore {
    public static final SingleEventLiveData<Boolean> signedIn = new SingleEventLiveData<>();
    public static final SingleEventLiveData<Boolean> backupInProgress = new SingleEventLiveData<>();
    public static final SingleEventLiveData<UiEvent> accountInfo = new SingleEventLiveData<>();
    public static final SingleEventLiveData<Boolean> restoreInProgress = new SingleEventLiveData<>();
    /** Stickers were asked to be added to a pack. */
    public static final SingleEventLiveData<Boolean> addClickedFlag = new SingleEventLiveData<>();
}
