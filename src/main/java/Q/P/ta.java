package Q.P;

/**
 * Key type under which a realizer configuration holds one of its implementations.
 */
public interface ta {
}
