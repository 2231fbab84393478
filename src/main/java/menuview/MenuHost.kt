package menuview

/** Marks a class that hosts menu callbacks. */
interface MenuHost
