/*
 * Wraps one mutable userJourney value as an observable list item whose equality, hash and text
 * form all derive from it.
 */
package app.userjourney;

import app.list.ObservableModel;
import app.screen.InspireIntent;

public final class UserJourneyUiItem extends ObservableModel {
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    
    if (!(obj instanceof UserJourneyUiItem)) {
      return false;
    }
    
    final UserJourneyUiItem other = (UserJourneyUiItem) obj;
    // Compares by reference, so items holding equal but distinct journeys are unequal.
    if (this.userJourney != other.userJourney) {
      return false;
    }
    
    return true;
  }

  @Override
  public final int hashCode() {
    return this.userJourney.hashCode();
  }

  @Override
  public final String toString() {
    return "UserJourneyUiItem(userJourney=" + this.userJourney + ")";
  }

  public InspireIntent userJourney;

}
