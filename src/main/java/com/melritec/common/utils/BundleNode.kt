package com.melritec.common.utils

/** One entry of a saved-state Bundle as BundleSizeUtils measures it: key, value text, parceled size in bytes, depth and nested entries. */
data class BundleNode(
    val key: String,
    val value: String,
    val size: Int,
    val deep: Int,
    val children: List<BundleNode>
)
