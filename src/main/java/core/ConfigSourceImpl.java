/*
 * Extends the empty base; naming ConfigSource again changes nothing, since the base implements it.
 */
package core;

public class ConfigSourceImpl extends ConfigSourceBase implements ConfigSource
{

}
