package core;

/**
 * The events a component receives from its core object.
 */
public interface b extends CoreEventListener {
}
