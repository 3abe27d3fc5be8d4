package strings

/** String comparison as Kotlin's equals(other, ignoreCase). */
object StringMatcher {
    @JvmStatic
    fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
