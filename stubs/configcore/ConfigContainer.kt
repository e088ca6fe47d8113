// Stand-in for Firebase Remote Config's ConfigContainer: one set of key/values as a JSON object.
package configcore

import org.json.JSONObject

class ConfigContainer(val configs: JSONObject) {
    class Builder {
        var configs = JSONObject()

        fun build() = ConfigContainer(configs)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}
