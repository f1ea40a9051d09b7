package runtime.reflection;

/**
 * An element held by a container and bound to a model node.
 */
public interface Item {
}
