package unnamed;

/**
 * Implementation of Tag which does nothing.
 */
public final class EmptyTagImpl implements Tag {
}
