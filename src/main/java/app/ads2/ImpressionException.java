/*
 * Abstract checked exception with no members, usable only through subclasses.
 */
package app.ads2;

public abstract class ImpressionException extends Exception {

}
