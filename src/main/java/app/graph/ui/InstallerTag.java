package app.graph.ui;

/**
 * Access tag of ListenerInstaller's package constructor; callers pass null.
 */
final class InstallerTag {
}
