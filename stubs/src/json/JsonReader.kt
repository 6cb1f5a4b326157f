// Stand-in: json.JsonReader is Lottie's JSON reader, json.JsonReadException the IOException it throws.
package json

typealias JsonReader = com.airbnb.lottie.parser.moshi.JsonReader

typealias JsonReadException = java.io.IOException
