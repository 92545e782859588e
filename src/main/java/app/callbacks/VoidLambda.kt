/*
 * A singleton callback with no arguments whose invoke does nothing, usable wherever () -> Unit is
 * expected.
 */
package app.callbacks

object VoidLambda : () -> Unit {
    override fun invoke() {

    }
}
