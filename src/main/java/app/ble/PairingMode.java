/*
 * Three pairing modes whose declaration order sets the ordinals that PairingModeMap indexes by
 * fixed number.
 */
package app.ble;

public enum PairingMode
{
    DefaultPatient, 
    PatientPairing, 
    ClinicianPairing;
    
    private PairingMode() {
    }
}
