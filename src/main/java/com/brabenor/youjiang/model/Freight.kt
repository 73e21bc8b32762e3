package com.brabenor.youjiang.model

/**
 * Postage of a lottery prize: the price (yuan) and its note, shown as "邮费：price 元（text）".
 */
data class Freight(
    val price: String,
    val text: String
)
