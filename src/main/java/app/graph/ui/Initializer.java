package app.graph.ui;

/**
 * Something that sets itself up once; initialize() tells whether it succeeded.
 */
interface Initializer {

  boolean initialize();
}
