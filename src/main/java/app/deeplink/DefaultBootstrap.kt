/*
 * Gives Bootstrap a concrete implementation that adds no members.
 */
package app.deeplink

class DefaultBootstrap : Bootstrap
