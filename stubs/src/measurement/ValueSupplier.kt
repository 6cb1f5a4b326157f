// Stand-in for the GMS measurement value supplier.
package measurement

interface ValueSupplier {
    fun get(): Any?
}
