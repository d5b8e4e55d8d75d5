package core.base.common.infra.config.update.event

/** A remote-config update, with the source that it came from. */
class ConfigUpdateEvent(val source: String)
