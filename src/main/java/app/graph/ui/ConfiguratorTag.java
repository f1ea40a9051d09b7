package app.graph.ui;

/**
 * Access tag: only holders of a tag can create the NodePortConfigurator.
 */
final class ConfiguratorTag {
}
