package app.module.sort.model

/** An event of the sort tabs; SortViewModel keeps a live value of it (no caller reads a member). */
class TabEvent
