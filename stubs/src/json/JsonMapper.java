// Stand-in: json.JsonMapper is the code's name for com.google.gson.Gson (a final class, so held, not extended).
package json;

import com.google.gson.Gson;

public final class JsonMapper {
    public final Gson gson = new Gson();
}
