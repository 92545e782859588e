/*
 * Pairs an integer image identifier with an optional, nullable description.
 */
package app.mobileaccess.activation

data class TutorialInfo(
    val imageID: Int,
    val description: String?
)
