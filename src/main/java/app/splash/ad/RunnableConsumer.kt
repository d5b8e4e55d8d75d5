/*
 * Adapts a Runnable into a ResultCallback that runs it on every accepted value without using that
 * value.
 */
package app.splash.ad

import app.media.download.ResultCallback

class RunnableConsumer<T> constructor(val runnable: Runnable): ResultCallback<Any?>{
    override fun accept(o: Any?) {
        val aBoolean: Boolean? = o as Boolean?
        runnable.run()
    }
}
