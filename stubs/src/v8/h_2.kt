// Shim onto Gson 2.11.0: v8.h_2 is Gson, b is fromJson(reader, class).
package v8

import com.google.gson.Gson
import java.io.Reader

class h_2 {
    private val gson = Gson()

    fun <T> b(reader: Reader, type: Class<T>): T = gson.fromJson(reader, type)
}
