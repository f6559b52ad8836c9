/*
 * Adds no stored fields of its own. The number and amount arrive through inherited setters, and
 * the two getters turn the row into the plain local form or the cloud form.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF;

/**
 * A member with the number of its contributions and the amount it has given (inherited number and
 * amount). Filled by MemberDao_Impl from a grouped query, or mapped from a member document.
 * Equality is Member's: local id plus cloud id.
 */
@IgnoreExtraProperties
public class MemberAndNumberAndAmount extends Member {

    /**
     * The row reader uses this constructor and then sets the real id. Firestore's mapping also
     * needs a no-argument constructor.
     */
    public MemberAndNumberAndAmount() {
        super(0);
    }

    public MemberAndNumberAndAmount(int memberId) {
        super(memberId);
    }

    /** A plain Member copy that keeps the ids, number, amount and creation date. */
    public Member getMember() {
        return new Member(getMemberId(), getName(), getRole(), getPicturePath(), getPhoneNumber(),
                getEmail(), getMemberIdF(), getAmount(), getNumber(), getDateCreated());
    }

    /** The cloud document of this member, number and amount included. */
    public MemberF getMemberF() {
        return toMemberF();
    }
}
