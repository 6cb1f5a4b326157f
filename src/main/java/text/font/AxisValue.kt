/*
 * A closed set of singleton keys, each fixing the type of value it stands for: two map to
 * AxisObject, thirteen to Float and one to a List of AxisListEntry.
 */
package text.font

import graphics.AxisObject

/**
 * Because the class is sealed, a when over these keys can be exhaustive.
 */
sealed class AxisValue<T> {
    object ObjectAxisA : AxisValue<AxisObject>()
    object ObjectAxisI : AxisValue<AxisObject>()
    object FloatAxisB : AxisValue<Float>()
    object FloatAxisK : AxisValue<Float>()
    object FloatAxisD : AxisValue<Float>()
    object FloatAxisE : AxisValue<Float>()
    object FloatAxisG : AxisValue<Float>()
    object FloatAxisH : AxisValue<Float>()
    object FloatAxisJ : AxisValue<Float>()
    object FloatAxisL : AxisValue<Float>()
    object FloatAxisM : AxisValue<Float>()
    object FloatAxisN : AxisValue<Float>()
    object FloatAxisO : AxisValue<Float>()
    object FloatAxisP : AxisValue<Float>()
    object FloatAxisF : AxisValue<Float>()
    object ListAxis : AxisValue<List<AxisListEntry>>()
}
