/*
 * Gives the complete-account form typed view references and nothing else. A concrete subclass
 * passes every view to the constructor, which stores each one once in a final field. The form has
 * no binding variables and no observable slots, so this class carries no state besides the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountFieldGender;

/**
 * Holds the views of the complete-account form: the profile fields, the submit button, the
 * progress group and the error banner. The form has no variables.
 */
public abstract class BaseAccountFormBinding extends ViewDataBinding {
    public final Button button;
    public final AccountFieldEditText email;
    public final AccountFieldEditText height;
    public final AccountFieldEditText firstName;
    public final AccountFieldEditText lastName;
    public final AccountFieldEditText date;
    public final AccountFieldEditText weight;
    public final AccountFieldEditText zipCode;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
     * at once instead of acting as one container.
     */
    public final Group progress;
    public final AccountFieldGender sexAtBirth;
    public final TextView tvErrorMessage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    public BaseAccountFormBinding(Object bindingComponent, View root, Button button, AccountFieldEditText email,
            AccountFieldEditText height, AccountFieldEditText firstName, AccountFieldEditText lastName,
            AccountFieldEditText date, AccountFieldEditText weight, AccountFieldEditText zipCode, Group progress,
            AccountFieldGender sexAtBirth, TextView tvErrorMessage, TextView titleView, TextView subtitleView,
            TextView footerView) {
        // Zero local field slots: nothing in this layout is observed, so this binding has no slot
        // to register an observable in.
        super(bindingComponent, root, 0);
        this.button = button;
        this.email = email;
        this.height = height;
        this.firstName = firstName;
        this.lastName = lastName;
        this.date = date;
        this.weight = weight;
        this.zipCode = zipCode;
        this.progress = progress;
        this.sexAtBirth = sexAtBirth;
        this.tvErrorMessage = tvErrorMessage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
