package app.graph.ui;

/**
 * Handed to the package constructor of {@link ConfigurationRegistry} so that only this package
 * creates registries.
 */
class AccessToken {
}
