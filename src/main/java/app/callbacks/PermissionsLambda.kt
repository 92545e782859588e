package app.callbacks

/**
 * A shared no-op receiver that ignores the granted permissions array.
 */
object PermissionsLambda : (Array<String>) -> Unit {
    override fun invoke(grantedPermission: Array<String>) {

    }

}
