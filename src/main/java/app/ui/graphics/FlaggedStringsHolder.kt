package app.ui.graphics

/** Holds a parcel. */
class FlaggedStringsHolder(val parcel: FlaggedStringsParcel)
