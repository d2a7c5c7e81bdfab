/*
 * Casts the argument to String and parses it, so malformed text throws JSONException.
 */
package app.ads2

import org.json.JSONObject

object JsonObjectParser : (Any) -> Any {

  override fun invoke(obj: Any): Any {
    return JSONObject(obj as String)
  }
}
