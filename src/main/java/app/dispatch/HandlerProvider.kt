/*
 * Gives callers one IntentHandler through a read-only property.
 */
package app.dispatch

interface HandlerProvider {
    /**
     * 当前消息接收者
     */
    val handler: IntentHandler
}
