// Stand-in for an unidentified library type, used only as a type argument.
package graphics

interface AxisObject
