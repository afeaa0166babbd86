/*
 * Three pairing states: pair, cancel, or stand by.
 */
package app.pairing;

public enum PairingState {
  PAIR,
  CANCEL,
  STAND_BY;
  private PairingState(){
  }
}
