package app.event;

/** Posted to ask the cut-out screen to load its models again. */
public final class ModelLoadEvent {
}
