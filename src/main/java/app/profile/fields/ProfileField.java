/*
 * Profile entries, from the image and names through account deletion to the preferred name.
 */
package app.profile.fields;

public enum ProfileField {
  Image,
  FirstName,
  LastName,
  Email,
  DateOfBirth,
  Zip,
  Height,
  Weight,
  SexAtBirth,
  UserJourney,
  CountryCode,
  DeleteAccount,
  PreferredName,
  ;

  private ProfileField(){


  }
}
