/*
 * Holds the yjId and phone that Gson parses from the server reply.
 */
package com.brabenor.youjiang.a_part4.activity

data class AccountSafe(var yjId: String, var phone: String)
