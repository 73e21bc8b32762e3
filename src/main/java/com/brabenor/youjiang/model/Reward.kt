/*
 * Holds an avatar, a nickname and an integer money amount; as a plain class, equality is by
 * reference.
 */
package com.brabenor.youjiang.model

class Reward (
    val avatar :String,
    val nickname: String,
    val money: Int
)
