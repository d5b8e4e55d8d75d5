package ads.report.codes

/** One entry of the remote config's item list (ItemContainer, key "q1"); Gson fills it, nothing reads its fields yet. */
class TaskRecord
