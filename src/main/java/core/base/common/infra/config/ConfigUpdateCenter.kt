package core.base.common.infra.config

import core.base.common.infra.config.update.event.ConfigUpdateEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The hub of remote-config updates: start-up modules observe the update events here. */
object ConfigUpdateCenter {
    private val updates = PublishSubject.create<ConfigUpdateEvent>()

    @JvmStatic
    fun observeUpdates(): Observable<ConfigUpdateEvent> = updates
}
