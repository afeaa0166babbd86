/*
 * Fixed groupings of ProfileField constants, built once in the static initializer. Each list keeps
 * the enum's declaration order, and every narrower group is a subset of allFields.
 */
package app.profile.fields;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProfileFieldGroups {


  public static final List allFields;

  public static final List detailFields;

  public static final List optionalFields;

  public static final List requiredFields;

  public static final List summaryFields;



  static {
    ProfileField image = ProfileField.Image;
    ProfileField firstName = ProfileField.FirstName;
    ProfileField lastName = ProfileField.LastName;
    ProfileField email = ProfileField.Email;
    ProfileField dateOfBirth = ProfileField.DateOfBirth;
    ProfileField zip = ProfileField.Zip;
    ProfileField height = ProfileField.Height;
    ProfileField weight = ProfileField.Weight;
    ProfileField sexAtBirth = ProfileField.SexAtBirth;
    ProfileField userJourney = ProfileField.UserJourney;
    ProfileField deleteAccount = ProfileField.DeleteAccount;
    // Eleven of the thirteen constants; CountryCode and PreferredName appear in no group.
    allFields = CollectionsKt.listOf(new ProfileField[]{
        image, firstName, lastName, email, dateOfBirth, zip, height, weight, sexAtBirth, userJourney, deleteAccount});
    // allFields minus Email, UserJourney and DeleteAccount.
    summaryFields = CollectionsKt.listOf(new ProfileField[]{
        image, firstName, lastName, dateOfBirth, zip, height, weight, sexAtBirth});
    // summaryFields without Image.
    detailFields = CollectionsKt.listOf(new ProfileField[]{
        firstName, lastName, dateOfBirth, zip, height, weight, sexAtBirth});
    // Both lists hold FirstName, LastName and DateOfBirth.
    requiredFields = CollectionsKt.listOf(new ProfileField[]{firstName, lastName, dateOfBirth});
    optionalFields = CollectionsKt.listOf(new ProfileField[]{firstName, lastName, dateOfBirth});
  }
}
