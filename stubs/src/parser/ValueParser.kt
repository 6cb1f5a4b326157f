// Stand-in for Lottie's package-private ValueParser; JsonValues hands on to Lottie's FloatParser.
package parser

import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.moshi.JsonReader

interface ValueParser {
    fun parse(reader: JsonReader, scale: Float): Any?
}

object JsonValues {
    fun readValue(reader: JsonReader, scale: Float): Any? = FloatParser.INSTANCE.parse(reader, scale)
}
