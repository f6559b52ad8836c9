/*
 * Carries one purpose together with its contribution count and given amount, and turns it into
 * either a plain ContributionPurpose or the cloud PurposeF document. All state lives in the
 * inherited fields, so both conversions read the same values.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF;

/**
 * A purpose with the number of its contributions and the amount given to it (inherited number and
 * amount). Filled by ContributionPurposeDao_Impl through its setters, or mapped from a purpose
 * document. Equality is ContributionPurpose's: local id plus cloud id.
 */
@IgnoreExtraProperties
public class PurposeAndNumAndAmount extends ContributionPurpose {

    /**
     * Public no-argument constructor so that Firestore's toObject can build the object before
     * filling it through setters; the local id starts at 0.
     */
    public PurposeAndNumAndAmount() {
        super(0);
    }

    public PurposeAndNumAndAmount(int contributionPurposeId) {
        super(contributionPurposeId);
    }

    /** A plain ContributionPurpose copy that keeps the ids, fields, number, amount and date. */
    public ContributionPurpose getContributionPurpose() {
        return new ContributionPurpose(getContributionPurposeId(), getName(), getDeadLine(),
                getExpectedAmountPerPerson(), getContributionPurposeIdF(), getNumber(), getAmount(),
                getDateCreated());
    }

    /** The cloud document of this purpose, number and amount included. */
    public PurposeF getPurposeF() {
        return toPurposeF();
    }
}
