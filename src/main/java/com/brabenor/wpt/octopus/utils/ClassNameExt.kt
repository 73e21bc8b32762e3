package com.brabenor.wpt.octopus.utils

/**
 * True when the object's class, or one of its superclasses, has the given canonical name (so a
 * subclass of a reuse container such as RecyclerView counts as one).
 */
fun Any?.hasClassName(className: String?): Boolean {
    if (this == null || className == null) {
        return false
    }
    var cls: Class<*>? = this.javaClass
    while (cls != null) {
        if (className == cls.canonicalName) {
            return true
        }
        cls = cls.superclass
    }
    return false
}
