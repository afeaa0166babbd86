/*
 * Singleton no-op callback for any parameter that takes () -> Unit.
 */
package app.base

object EmptyUnitLambda:()->Unit{
    override fun invoke(){}
}
