package app.settings

/** Cache settings for a persistent (on-disk) cache. */
class PersistentCacheSettings
