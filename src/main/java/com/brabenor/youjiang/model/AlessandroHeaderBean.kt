/*
 * Bundles banners, tag and artisan lists, a count, a URL and craft categories into one header
 * object, and every field is a var that can be replaced later.
 */
package com.brabenor.youjiang.model

data class AlessandroHeaderBean(
        var banners: ArrayList<BanndersBean>,
        var recommendTags: ArrayList<String>,
        var newArtisans: ArrayList<RecommendArtisansBean>,
        var artisanCount: Int,
        var introductionUrl: String,
        var craftCategories: ArrayList<CraftCategoriesBean>
)
