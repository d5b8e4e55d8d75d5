/*
 * Holds label tables ordered by level and maps a wind speed to a Beaufort level that indexes
 * windForceLabels.
 */
package app.weather.forecast

object WeatherLevels {
    // 温度文字描述，表达温度冷暖
    val heatLabels: List<String> = listOf(
        "极热",
        "极热",
        "很热",
        "热",
        "温暖",
        "凉爽",
        "冷",
        "寒冷",
        "寒冷",
    )

    /**
     * There are four levels, ordered from least to most likely.
     */
    val rainLikelihoodLabels: List<String> = listOf("少发", "较易发", "易发", "极易发")

    /**
     * There are twelve levels, and neighbouring indices often share a word.
     */
    val visibilityLabels: List<String> = listOf(
        "无", "很弱", "很弱", "弱", "弱",
        "中等", "中等", "强", "强",
        "很强", "很强", "极强",
    )

    // 风向
    val windDirectionRanges: List<ClosedFloatingPointRange<Float>> = listOf(
        0f..15f, (
            15f..75f
        ),
        75f..105f,
        105f..165f,
        165f..195f,
        195f..255f,
        255f..285f,
        285f..345f,
        345f..360f
    )
    /**
     * Pairs index by index with windDirectionRanges, so north appears twice, for 0 to 15 and 345
     * to 360. Shared bounds such as 15 lie in both neighbouring ranges.
     */
    val windDirections: List<String> = listOf(
        "北", "东北", "东", "东南",
        "南", "西南", "西", "西北", "北"
    )

    // 风力分级
    val windForceLabels: Array<String> = arrayOf(
        "无风", "软风", "轻风", "微风", "和风", "劲风", "强风",
        "疾风", "大风", "烈风", "狂风", "暴风", "飓风"
    )

    /**
     * Each threshold is an exclusive upper bound. For example, 9.0 fails < 8.0 but passes < 10.8,
     * giving 5 (劲风). Negative speeds give 0, and NaN fails every test and gives 12, so the result
     * always indexes windForceLabels.
     */
    fun toBeaufortLevel(speed: Float): Int {
        if (speed < 0.3f) {
            return 0
        } else if (speed < 1.6f) {
            return 1
        } else if (speed < 3.4f) {
            return 2
        } else if (speed < 5.5f) {
            return 3
        } else if (speed < 8.0f) {
            return 4
        } else if (speed < 10.8f) {
            return 5
        } else if (speed < 13.9f) {
            return 6
        } else if (speed < 17.2f) {
            return 7
        } else if (speed < 20.8f) {
            return 8
        } else if (speed < 24.5f) {
            return 9
        } else if (speed < 28.5f) {
            return 10
        } else if (speed < 32.7f) {
            return 11
        } else {
            return 12
        }
    }

    /**
     * There are six entries, and the last two share the same label.
     */
    val pollutionLabels: Array<String> = arrayOf(
        "优", "良", "轻污染", "中污染", "重污染", "重污染"
    )
}
