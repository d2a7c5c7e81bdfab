package app.ads2

import app.ads.task.ErrorLogger
import enums.EnumValues

/**
 * Класс ReachabilityBodyFields содержит информацию об сетевых характеристиках устройства.
 * @param cellularConnectionType Тип сотового соединения.
 * @param connectionTypeFromActiveNetwork Тип соединения на основе активной сети.
 * @param detailedConnectionType Дополнительные данные о соединении.
 * @param openRTBConnectionType Тип сетевого соединения для OpenRTB (обязательное поле).
 */
class ReachabilityBodyFields(
    val cellularConnectionType: Int?,
    val connectionTypeFromActiveNetwork: Int?,
    val detailedConnectionType: String?,
    val openRTBConnectionType: Int,
) {

    /**
     * Сравнивает текущий объект с другим.
     * @param other Другой объект для сравнения.
     * @return true, если объекты одинаковы, иначе false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReachabilityBodyFields) return false
        // All four fields take part. Nullable fields are equal when both are null.
        if (cellularConnectionType != other.cellularConnectionType) return false
        if (connectionTypeFromActiveNetwork != other.connectionTypeFromActiveNetwork) return false
        if (detailedConnectionType != other.detailedConnectionType) return false
        return openRTBConnectionType == other.openRTBConnectionType
    }

    /**
     * Возвращает хеш-код объекта.
     * @return хеш-код объекта.
     */
    override fun hashCode(): Int {
        // hashCode of a null Int? or String? is 0, so absent fields still combine.
        var result = cellularConnectionType.hashCode()
        // Each step multiplies by 31 and adds the next field. For example, with all three nullable
        // fields null, the result is just hashOf(openRTBConnectionType).
        result = 31 * result + connectionTypeFromActiveNetwork.hashCode()
        result = 31 * result + detailedConnectionType.hashCode()
        // equals compares this as a plain Int, so equal values must give equal hashOf results to
        // keep the two in agreement.
        result = 31 * result + EnumValues.hashOf(openRTBConnectionType)
        return result
    }

    /**
     * Возвращает строковое представление объекта.
     * @return строковое представление объекта.
     */
    override fun toString(): String {
        // openRTBConnectionType is printed through ErrorLogger.describe, and the other fields as
        // raw values.
        return "ReachabilityBodyFields(" +
                "cellularConnectionType=$cellularConnectionType, " +
                "connectionTypeFromActiveNetwork=$connectionTypeFromActiveNetwork, " +
                "detailedConnectionType=$detailedConnectionType, " +
                "openRTBConnectionType=${ErrorLogger.describe(openRTBConnectionType)}" +
                ")"
    }
}
