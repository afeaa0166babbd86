/*
 * Shared function object that turns any string into the separator ", ".
 */
package app.phone

private class CommaJoiner : Function1<String, CharSequence> {
  override fun invoke(it: String): CharSequence {
    return ", "
  }

  companion object {
    val instance = CommaJoiner()
  }
}
