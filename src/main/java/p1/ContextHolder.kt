package p1

typealias ContextHolder = app.ContextHolder
