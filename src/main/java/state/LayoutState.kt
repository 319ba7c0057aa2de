package state

/** Whether the banner's first layout pass is done. */
typealias LayoutState = app.flags.BooleanHolder
