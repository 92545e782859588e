/*
 * Each instance owns one PublishSubject of strings, and subscribers receive only values emitted
 * after they subscribe.
 */
package app.visitor.actions

import io.reactivex.subjects.PublishSubject

class SubjectHolder {

    val subject:PublishSubject<String> = PublishSubject.create()

    constructor()
}
