package com.velvalix.financialcontributions.databases.sqliteDatabase

// a single contribution combined with its member and purpose details from the local database
data class TransitionContributionF(
    val contributionId: Int,
    val memberId: Int,
    val contributionPurposeId: Int,
    val expectedAmt: Int,
    val givenAmt: Int,
    val memberName: String,
    val purposeName: String,
    val picturePath: String,
    val role: String
)
