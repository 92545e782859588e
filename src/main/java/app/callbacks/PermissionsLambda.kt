package app.callbacks

/**
 * A shared no-op receiver that ignores the denied permissions array.
 */
object PermissionsLambda : (Array<String>) -> Unit {
    override fun invoke(deniedPermissions: Array<String>) {

    }

}
