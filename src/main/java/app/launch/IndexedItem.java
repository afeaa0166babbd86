/*
 * Immutable pairing of an int index with a ModelFactory; ItemCatalog builds five of these.
 */
package app.launch;

public final class IndexedItem {
    public final int index;
    public final ModelFactory target;

    public IndexedItem(int index, ModelFactory target) {
        this.index = index;
        this.target = target;
    }
}
