/*
 * Defines five option descriptors once, at class load, and exposes them as allOptions in id order
 * 0 to 4. Each one carries a drawable, a string and a color resource plus a trailing int. That int
 * runs 1, 2, 4, 3, 5, so it does not follow the id.
 */
package app.launch;

import com.galrario.R;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OptionConstants {
    public static final OptionItem firstOption;
    public static final OptionItem secondOption;
    public static final OptionItem thirdOption;
    public static final SpecialOptionItem fourthOption;
    public static final OptionItem fifthOption;
    public static final List allOptions;

    static {
        firstOption = new OptionItem(0, R.drawable.ic_option_constants_first_option, R.string.option_constants_first_option, R.color.load_doctors_job_res_id, 1);
        secondOption = new OptionItem(1, R.drawable.ic_pelde_ro_step_factory_1_image, R.string.option_constants_second_option, R.color.load_doctors_job_res_id, 2);
        thirdOption = new OptionItem(2, R.drawable.ic_option_constants_third_option, R.string.option_constants_third_option, R.color.load_doctors_job_res_id, 4);
        // The fourth entry is a SpecialOptionItem. The fifth entry below reuses its drawable and
        // string and differs only in its id, color and trailing int.
        fourthOption = new SpecialOptionItem(3, R.drawable.ic_option_constants_fourth_option, R.string.option_constants_fourth_option, R.color.option_constants_fourth_option, 3);
        fifthOption = new OptionItem(4, R.drawable.ic_option_constants_fourth_option, R.string.option_constants_fourth_option, R.color.option_constants_fifth_option, 5);

        allOptions = CollectionsKt.listOf(firstOption, secondOption, thirdOption, fourthOption, fifthOption);
    }
}
