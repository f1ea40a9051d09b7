package app.io;

import java.io.IOException;

/**
 * Thrown when a stream holds data written in a version the reader does not understand.
 */
public class VersionMismatchException extends IOException {
}
