// Stands in for the unserved androidx.databinding:databinding-adapters library: its BR class.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
