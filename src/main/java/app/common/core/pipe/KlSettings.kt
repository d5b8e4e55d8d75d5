package app.common.core.pipe

/** Settings of the KL pipe service (com.tz.gg.pipe.kl.KL); the code reads none of its members. */
class KlSettings
