/*
 * Collects report fields in one private map through chained calls, then passes that map to an
 * OctopusReportConnector in build. put and putAll overwrite existing keys, while putAllWithMerge
 * combines nested maps one level deep. An interceptor sees the map as it stands when intercept is
 * called, so later puts can replace the defaults it filled in.
 */
package com.brabenor.wpt.octopus.body

import com.brabenor.wpt.octopus.request.OctopusReportConnector

/**
 * 上报数据构造器
 */
class OctopusReportBodyBuilder {

    private val reportData = HashMap<String, Any?>()

    fun build(): OctopusReportConnector {
        return OctopusReportConnector(reportData)
    }

    fun intercept(interceptor: OctopusDataInterceptor?): OctopusReportBodyBuilder {
        // A null interceptor leaves the data unchanged.
        interceptor?.intercept(reportData)
        return this
    }

    fun putAll(map: Map<out String, Any?>?): OctopusReportBodyBuilder {
        if (map != null) {
            reportData.putAll(map)
        }
        return this
    }

    fun put(key: String, value: Any?): OctopusReportBodyBuilder {
        reportData[key] = value
        return this
    }

    /**
     * 用建造者说明更好.
     * @param mergeParams 最少含有一级层次
     */
    fun mergeParams(mergeParams: Map<String, Any?>): OctopusReportBodyBuilder {
        // Just another name for putAllWithMerge.
        return putAllWithMerge(mergeParams)
    }



    /**
     * Merges newMap into the map stored under key, creating that map if absent; when the existing
     * value is not a HashMap, nothing changes.
     */
    private fun putAllWithMerge(key: String, newMap: Map<out String, Any?>?): OctopusReportBodyBuilder {
        if (newMap != null) {
            var oldMap: HashMap<String, Any?>?
            var originValue = reportData[key]
            if (originValue == null) {
                originValue = HashMap<String, Any?>()
            }
            oldMap = originValue as? HashMap<String, Any?>
            if (oldMap != null) {
                oldMap.putAll(newMap)
                reportData[key] = oldMap
            }
        }
        return this
    }


    /**
     * 自动merge，不需要merge的 还是会直接覆盖原先的key
     * 需要merge的参数 伪暂时只支持到二级层次，也就是类型 Map<String,Map<String,String?>> 这种格式的， Map<String,String?> 暂时不支持 possible 除非要用到(猜测应该不会用到)
     *
     */
    fun putAllWithMerge(newMap: Map<out String, Any?>?): OctopusReportBodyBuilder {
        if (newMap != null) {
            for (key in newMap.keys) {
                // Null values in newMap are skipped, so they never erase an existing entry.
                val nV = newMap[key] ?: continue
                if (reportData[key] != null) {
                    //Checking params
                    val rV = reportData[key] ?: continue
                    // The new value's class must accept the old value: a HashMap over a
                    // LinkedHashMap passes, but a String over a HashMap throws.
                    if (!nV::class.java.isInstance(rV)) {
                        throw IllegalArgumentException("Unsupported key ：'$key' for merge. Is the value type that needs to be merged consistent?")
                    }

                    when (nV) {
                        is Map<*, *> -> {
                            // Old entries are kept and new ones win on shared keys, e.g. {a=1,
                            // b=2} merged with {b=3} gives {a=1, b=3}; maps nested deeper are
                            // replaced whole.
                            val nextMap: MutableMap<String, Any?>? = rV as? MutableMap<String, Any?>
                            nextMap?.putAll(nV as Map<String, Any?>)
                            if (nextMap != null) {
                                reportData[key] = nextMap
                            }
                        }
                        else -> {
                            // A non-map value replaces the old one outright.
                            reportData[key] = nV
                        }
                    }

                } else {
                    reportData[key] = nV
                }


            }
        }
        return this
    }

}
