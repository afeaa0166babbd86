package app.launch;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Five fixed option items. The first argument of each is its position, 0 to 4, matching the order
 * in allOptions.
 */
public abstract class OptionConstants {
    public static final OptionItem firstOption;
    public static final OptionItem secondOption;
    public static final OptionItem thirdOption;
    public static final SpecialOptionItem fourthOption;
    public static final OptionItem fifthOption;
    public static final List allOptions;

    static {
        firstOption = new OptionItem(0, 2131231115, 2131886873, 2131099656, 1);
        secondOption = new OptionItem(1, 2131231190, 2131887275, 2131099656, 2);
        thirdOption = new OptionItem(2, 2131231178, 2131887231, 2131099656, 4);
        // The fourth entry is a SpecialOptionItem and shares its second and third values with the
        // fifth entry. The two differ in the fourth value and their last number.
        fourthOption = new SpecialOptionItem(3, 2131231135, 2131887013, 2131099651, 3);
        fifthOption = new OptionItem(4, 2131231135, 2131887013, 2131099677, 5);

        // List order is the declaration order, not the order of the last constructor argument: 1,
        // 2, 4, 3, 5.
        allOptions = CollectionsKt.listOf(firstOption, secondOption, thirdOption, fourthOption, fifthOption);
    }
}
