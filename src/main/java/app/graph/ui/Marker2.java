/*
 * Declares an empty package-private class with no declared members or behavior.
 */
package app.graph.ui;

class Marker2 {
}
