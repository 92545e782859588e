package app.base

/**
 * Declares no members, so implementers take on no obligations.
 */
interface AppMarker
