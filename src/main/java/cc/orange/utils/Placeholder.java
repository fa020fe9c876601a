/*
 * Declares an empty public class with no fields or methods.
 */
package cc.orange.utils;

public class Placeholder {
}
