package app.locale

/** The language the user picked on the language screen (a language code such as "en"), applied app-wide. */
object AppLocale {
    @JvmField
    var languageCode: String = "en"
}
