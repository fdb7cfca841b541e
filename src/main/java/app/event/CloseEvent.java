package app.event;

/** Posted when the user leaves the cut-out screen without keeping the edit. */
public final class CloseEvent {
}
