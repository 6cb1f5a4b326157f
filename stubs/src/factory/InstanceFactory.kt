// Stand-in for a Gson-style object constructor: create() makes a new instance.
package factory

interface InstanceFactory {
    fun create(): Any
}
