/*
 * Keeps one immutable CampaignState that is replaced under the instance lock on each change,
 * recording the opportunity ids that were loaded and shown.
 */
package com.unity3d.ads.core.data.repository

import com.google.protobuf.ByteString
import quasavel.v1.CampaignStateOuterClass.CampaignState

/**
 * The opportunities loaded and shown in this session.
 */
class CampaignRepository {
    private var campaignState = CampaignState.getDefaultInstance()

    @Synchronized
    fun getCampaignState(): CampaignState = campaignState

    @Synchronized
    fun setLoaded(opportunityId: ByteString) {
        // Appends without checking for duplicates, so an id set twice is listed twice.
        campaignState = campaignState.toBuilder().addLoadedOpportunityIds(opportunityId).build()
    }

    @Synchronized
    fun setShown(opportunityId: ByteString) {
        campaignState = campaignState.toBuilder().addShownOpportunityIds(opportunityId).build()
    }
}
