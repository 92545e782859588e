package app.visitor.actions

import n.a.k.b

class SubjectHolder {

    /**
     * Each holder owns a fresh subject, so emitters and subscribers must share the same holder
     * instance.
     */
    val subject:b<String> = b()

    constructor()
}
