/*
 * Password-strength view model: a PasswordRequirements value plus data-binding fields derived from
 * it. A first tier of fields depends on the password listener and reads the current state on each
 * get. The strength field belongs to that tier, and a second tier depends on it, so a listener
 * notification reaches the second tier through it. Drawables for met and unmet requirements come
 * from one shared helper.
 */
package app.password;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.strength.PasswordRequirements;
import com.galrario.R;

public final class ProfileViewModel2 {

  public final EmailBindingField emailField;

  public final ObservableField loading;

  public final PasswordField listener;

  public final IconResourceBindingField iconResourceField;

  public final DateOfBirthBindingField dateOfBirthField;

  public final PreferredNameViewModelField strongIcon;

  public final IsNotStrongBindingField isNotStrong;

  public final HeightBindingField heightField;

  public final LastNameBindingField zipField;

  public final PasswordStrengthField selectedSection;

  public final ZipBindingField titleField;

  public final SelectedSectionBindingField selectedSectionIcon;

  public final SubtitleBindingField subtitleField;

  /**
   * Not final: fields read it at get time, so they reflect whichever instance is current. It
   * starts from an empty password.
   */
  public PasswordRequirements state;




  public ProfileViewModel2() {
    this.state = new PasswordRequirements("");
    this.listener = new PasswordField(this);
    this.loading = new ObservableField(Boolean.FALSE);
    // These fields recompute whenever the password listener changes.
    this.emailField = new EmailBindingField(this, new Observable[]{listener});
    this.dateOfBirthField = new DateOfBirthBindingField(this, new Observable[]{listener});
    this.heightField = new HeightBindingField(this, new Observable[]{listener});
    this.zipField = new LastNameBindingField(this, new Observable[]{listener});
    this.titleField = new ZipBindingField(this, new Observable[]{listener});
    // Built before the second tier below, which passes it as a dependency and would otherwise
    // receive null.
    this.selectedSection = new PasswordStrengthField(this, new Observable[]{listener});
    this.selectedSectionIcon = new SelectedSectionBindingField(this, new Observable[]{listener});
    // These fields recompute whenever the computed strength changes.
    this.isNotStrong = new IsNotStrongBindingField(this, new Observable[]{selectedSection});
    this.strongIcon = new PreferredNameViewModelField(this, new Observable[]{selectedSection});
    this.subtitleField = new SubtitleBindingField(this, new Observable[]{selectedSection});
    this.iconResourceField = new IconResourceBindingField(this, new Observable[]{selectedSection});
  }

  // Drawable for a requirement that is met or not met.
  public static final int pickIconResource(ProfileViewModel2 viewModel, boolean isMet) {
    // isMet true gives the _2 drawable, false the base drawable.
    int iconRes;
    if (isMet) {
      iconRes = R.drawable.ic_profile_view_model2_icon_res_2;
    } else {
      iconRes = R.drawable.ic_profile_view_model2_icon_res;
    }
    return iconRes;
  }
}
