/*
 * Holds a consent repository and two resolvers together as plain constructor properties, with no
 * logic.
 */
package sharing.consent

import app.inject.ZalnoRexRepository
import app.ui.ContextHolder2
import app.ui.StringResolver

class ConsentDependencies(
    val zalnoRexRepository: ZalnoRexRepository,
    val textResolver: StringResolver,
    val drawableResolver: ContextHolder2
)
