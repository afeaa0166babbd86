/*
 * Interface that adds no members to ViewCallback, so implementing ViewCallback's methods is
 * enough.
 */
package app.message;

import app.message.ui.ViewCallback;

public interface PortalListener extends ViewCallback {
}
