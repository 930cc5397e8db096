/*
 * Declares an empty helper class with no fields or methods.
 */
package brirerel.project.testiq.helper;

public class UtilsFunction {

}
