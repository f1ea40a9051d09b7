/*
 * Initializer that adds two listeners to the registry's shared listener list, first one bound to
 * the registry and then one bound to the registry's target, and always reports success.
 */
package app.graph.ui;

final class ListenerInstaller implements Initializer {
	
	private ListenerInstaller(ListenerRegistry registry) {
        this.owner = registry;
	}

	// Entry point for callers that cannot reach the private constructor.
	ListenerInstaller(ListenerRegistry registry, InstallerTag tag) {
		this(registry);
	}
	
	public boolean initialize() {
        owner.listeners.add(new RegistryListener(owner));
        owner.listeners.add(new TargetListener(owner, ListenerRegistry.getTarget(owner)));
		return true;
	}

    private final ListenerRegistry owner;
}
