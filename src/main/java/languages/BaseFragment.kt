package languages

/** The language screen's base: the host's fragment base. */
typealias BaseFragment = base.BaseFragment
