/*
 * Keeps a registry of node port configurations, each under a name. register builds a configuration
 * from a map keyed by implementation class, and apply puts a registered configuration on a marker.
 * get reads one implementation back by name and class. getNames is a read-only live view of the
 * registry keys, and a separate "DEFAULT" configuration is held outside the registry.
 */
package app.graph.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodePortConfigurator {
	
	public Map createMap() {
		return new HashMap();
	}
	
	/**
	 * Only the seven known class keys are read, and a missing key leaves its slot null.
	 * Registering a name again replaces the earlier entry, and a value of the wrong type for its
	 * key fails with ClassCastException.
	 */
	public void register(String name, Map configs) {
        NodePortConfiguration config = new NodePortConfiguration(name);
        config.p9Impl = ((P9) configs.get(P9.class));
        config.rzImpl = ((Rz) configs.get(Rz.class));
        config.peImpl = ((PE) configs.get(PE.class));
        config.cImpl = ((c_) configs.get(c_.class));
        config.iImpl = ((i) configs.get(i.class));
        config.olImpl = ((OL) configs.get(OL.class));
        config.snImpl = ((SN) configs.get(SN.class));
        this.configs.put(name, config);
	}
	
	public void unregister(String name) {
		this.configs.remove(name);
	}
	
	public Set getNames() {
		return this.names;
	}
	
	public void apply(Marker node, String name) {
        NodePortConfiguration c = (NodePortConfiguration) configs.get(name);
		// An unknown name throws before the marker is touched, so its current configuration stays
		// as it was.
		if (c == null) {
			throw new IllegalArgumentException("NodePort configuration does not exist: \"" + name + "\"");
        }

		if(node.portConfiguration != c) {
			node.portConfiguration = c;
		}
	}

	/**
	 * Returns null for an unknown name or for a class outside the seven keys. Classes are compared
	 * by identity, so a subclass or interface of a key does not match.
	 */
	public Object get(String name, Class type) {
        NodePortConfiguration p = (NodePortConfiguration) configs.get(name);
		if (p == null) {
			return null;
		}
		if(type == P9.class) {
			return p.p9Impl;
		}
		if(type == Rz.class) {
			return p.rzImpl;
		}
		if(type == PE.class) {
			return p.peImpl;
		}
		if(type == c_.class) {
			return p.cImpl;
		}
		if(type == i.class) {
			return p.iImpl;
		}
		if(type == OL.class) {
			return p.olImpl;
		}
		if(type == SN.class) {
			return p.snImpl;
        }

		return null;
	}
	
	NodePortConfiguration getDefault() {
		return this.defaultConfig;
	}

	final Map configs;
	final Set names;
	final NodePortConfiguration defaultConfig;
	
	private NodePortConfigurator() {
		this.configs = new HashMap();
		// The view wraps the map's own key set, so it reflects later register and unregister
		// calls.
		this.names = Collections.unmodifiableSet(this.configs.keySet());
		this.defaultConfig = new NodePortConfiguration("DEFAULT");
	}

	// Entry point for callers that cannot reach the private constructor.
	NodePortConfigurator(ConfiguratorTag tag) {
		this();
	}
}
