/*
 * Three device setup pages, serializable so they fit in bundle extras.
 */
package app.cyroren.sdk;

import java.io.Serializable;

public enum DeviceSetupPage implements Serializable {
  Setup,
  Settings,
  Disassociate,
}
