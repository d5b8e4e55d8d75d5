/*
 * A Gson TypeToken subclass that captures List<String> as a generic runtime type.
 */
package ads.report

class StringListType: com.google.gson.reflect.TypeToken<List<String>>()
