package com.brabenor.youjiang.a_live.model

/**
 * Envelope of a custom live-room IM message: type code, text content, the payload list (data), the
 * users it is shown to (show), the room owner's uri and the room id. Serialized with Gson, so the
 * property names are the wire keys.
 */
class LiveIMMessageBody<T> {
    var type: String? = null
    var content: String? = null
    var data: List<T>? = null
    var show: List<String>? = null
    var userinfoUri: String? = null
    var roomId: String? = null
}
