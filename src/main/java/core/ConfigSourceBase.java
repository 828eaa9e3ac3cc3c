/*
 * Implements the memberless ConfigSource interface, adding no fields or behaviour of its own.
 */
package core;

class ConfigSourceBase implements ConfigSource
{

}
