package app.entries

/** One row of an app.options.OptionAdapter list; the adapter's listener gets it when the row is tapped. */
class OptionEntry
