package app.ads.config.options

/** Load options of a plaque ad: the plaque page passes the defaults, and the load needs none of its own. */
class AdOptions
