/*
 * Declares a checked exception type with no members of its own.
 */
package com.intellij.crypto;

public class StringDecodeException extends Exception {

}
