/*
 * Shared stateless mapper that turns a ResultPair into a ResultEntry of its first and second
 * values.
 */
package unnamed;

public final class ResultToEntryMapper implements Mapper {

    public static final ResultToEntryMapper INSTANCE = new ResultToEntryMapper();

    @Override
    public final Object apply(Object value) {
        ResultPair pair = (ResultPair) value;
        return new ResultEntry(pair.first(), pair.second());
    }
}
