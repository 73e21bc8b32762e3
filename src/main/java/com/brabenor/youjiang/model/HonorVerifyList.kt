/*
 * Holds one certificate verification record; every field is a var, so callers can edit it in
 * place.
 */
package com.brabenor.youjiang.model

data class HonorVerifyList(var id: String,
                           var certificateImage: String,
                           var approveStatus: Int,
                           var rejectReason: String,
                           var createTime: String)
