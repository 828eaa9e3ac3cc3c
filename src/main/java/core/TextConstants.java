package core;

/**
 * Base of the core's text helpers.
 */
public class TextConstants {
}
