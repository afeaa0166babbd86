/*
 * Maps each vendor constant to a fixed integer code, 0 or 1, which IntValue.getValue returns.
 */
package sleep;

import app.json.enums.IntValue;

public enum DeviceVendor implements IntValue {

     Inspire(0),
     Cyroren(1);
     public final int code;

     DeviceVendor(int code) {
          this.code = code;
     }

     @Override
     public int getValue() {
          return this.code;
     }
}
