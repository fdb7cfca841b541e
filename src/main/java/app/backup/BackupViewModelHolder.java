/*
 * An empty ViewModel subclass with no state or behavior of its own.
 */
package app.backup;

import androidx.lifecycle.ViewModel;

public final class BackupViewModelHolder extends ViewModel {
}
