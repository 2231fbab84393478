package app.observe

/** The plain observable. */
class ObservableImpl : ObservableBase()
