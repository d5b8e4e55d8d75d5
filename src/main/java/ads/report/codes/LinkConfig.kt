package ads.report.codes

/** The code config's style control entry (key "lotteStyleCtr"); Gson fills it, nothing reads its fields yet. */
class LinkConfig
