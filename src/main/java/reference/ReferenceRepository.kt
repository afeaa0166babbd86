/*
 * Holds a ReferenceLocalSource as its only property and defines no methods.
 */
package reference

class ReferenceRepository(
  val referenceLocalSource: ReferenceLocalSource
)
