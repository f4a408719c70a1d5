package com.melritec.common.global.entity

/** An institution found by the global search, with the user whose page it has. */
data class SearchInstitution(val id: String? = null, val title: String? = null, val user: SearchUser? = null)
