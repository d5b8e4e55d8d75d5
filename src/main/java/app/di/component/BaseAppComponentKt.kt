package app.di.component

/** The base application component for the code that imports it as a top-level value. */
val baseAppComponent: BaseAppComponent get() = BaseAppComponent.INSTANCE
