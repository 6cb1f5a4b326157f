// Stand-in for the GMS measurement flag holder: INSTANCE.get() gives the flags, value() the flag's value (unset: null).
package flags

class FlagStore(private val flag: Any? = null) {
    fun get() = this

    fun value() = flag

    companion object {
        @JvmField
        val INSTANCE = FlagStore()
    }
}
