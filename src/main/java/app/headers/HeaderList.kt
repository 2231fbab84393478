package app.headers

import app.message.Header

/** One [Header] per name and value; the null key (the status line) is skipped. */
fun Map<String?, List<String>>.toHeaderList(): List<Header> =
    entries.flatMap { (name, values) -> if (name == null) emptyList() else values.map { Header(name, it) } }
