/*
 * Serializable holder of one package-visible name, assigned after construction.
 */
package app.graph.ui;

import java.io.Serializable;

final class NamedKey implements Serializable {
	NamedKey() {
	}

	String name;
}
