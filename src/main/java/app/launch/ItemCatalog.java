/*
 * Builds a fixed list of five IndexedItems once, at class load. The list keeps insertion order, so
 * its indices run 1, 2, 4, 3, 5 rather than sorted, and each index is paired with a different
 * ModelFactory argument.
 */
package app.launch;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ItemCatalog {
    public static final List items;

    static {
        ArrayList<IndexedItem> orderedList = new ArrayList<>();
        orderedList.add(new IndexedItem(1, new ModelFactory(1)));
        orderedList.add(new IndexedItem(2, new ModelFactory(3)));
        orderedList.add(new IndexedItem(4, new ModelFactory(2)));
        orderedList.add(new IndexedItem(3, new ModelFactory(0)));
        orderedList.add(new IndexedItem(5, new ModelFactory(4)));

        items = CollectionsKt.listOf(orderedList.toArray(new IndexedItem[0]));
    }
}
