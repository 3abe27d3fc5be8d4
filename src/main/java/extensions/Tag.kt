package extensions

/** Log tag of an object: its class's simple name. */
val Any.tag: String
    get() = javaClass.simpleName
