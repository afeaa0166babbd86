/*
 * Wraps an OrderedReferencesDao as a public property and adds no behavior.
 */
package reference

import app.db.OrderedReferencesDao

class ReferenceLocalSource(
  val referenceDao: OrderedReferencesDao
)
