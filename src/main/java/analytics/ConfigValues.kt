package analytics

import descriptors.ClassifierDescriptor
import shapes.MaskLayer

/**
 * Три набора значений в одном классе: сведения об SDK (название, версия, версия платформы),
 * анимации масок и описание классификатора с аргументами.
 */
class ConfigValues {
    /**
     * What name, version and sdkVersion hold depends on which constructor ran, so readers must
     * cast to match.
     */
    val name: Any
    val version: Any
    val sdkVersion: Any?

    /**
     * Сведения об SDK: название (не длиннее 50 символов), версия и версия платформы.
     */
    constructor() {
        val s = "AdMob".replace(" ", "_")
        // Spaces become underscores first, then the result is cut to at most 50 characters.
        name = if (s.length > 50) s.substring(0, 50) else s
        version = "9.7.0"
        sdkVersion = "9.7.0.0"
    }

    /**
     * Для каждой маски из [list] строит анимацию контура и анимацию прозрачности.
     */
    constructor(list: List<*>) {
        sdkVersion = list
        // name and version grow in step with list: entry i of each belongs to mask i. Every
        // element must be a MaskLayer.
        name = ArrayList<Any?>(list.size)
        version = ArrayList<Any?>(list.size)
        for (i in 0 until list.size) {
            (name as MutableList<Any?>).add(ShapeAnimation((list[i] as MaskLayer).path.keyframes as List<*>))
            (version as MutableList<Any?>).add((list[i] as MaskLayer).opacity.createAnimation())
        }
    }

    constructor(classifierDescriptor: ClassifierDescriptor, arguments: List<*>, parent: ConfigValues?) {
        version = classifierDescriptor
        name = arguments
        sdkVersion = parent
    }
}
