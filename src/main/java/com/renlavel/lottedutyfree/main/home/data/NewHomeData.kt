package com.renlavel.lottedutyfree.main.home.data

/**
 * These are section type keys. Casing and prefixes differ between entries, so each value must be
 * used exactly as written.
 */
const val HOME_SPACE = "SPACE"
const val HOME_SECTIONLINE = "homeSectionLine"
const val HOME_SECTIONTITLE= "SectionTitle"
const val HOME_MAINBANNER = "homeMainBanner"
const val HOME_PROMOTIONBANNER = "homePromotionBanner"
const val HOME_CATEGORYBANNER = "homeCategoryBanner"
const val HOME_BESTSELLER = "homeBestSeller"
const val HOME_TODAYPRICE = "homeTodayPrice"
const val HOME_QUICKMENU = "homeQuickMenu"
const val HOME_ADBANNER = "homeAdBanner"
const val HOME_EXHIBITIONREVIEW = "exhibitionReview"
const val HOME_WEEKLYBENEFIT = "homeWeeklyBenefit"
