/*
 * Pairs teacher and student Person lists, read-only through List, with an InheritorsSelf value.
 */
package com.brabenor.youjiang.model

data class InheritorsList(val teachers: List<Person>, val students: List<Person>, val self: InheritorsSelf)
