/*
 * Reads the single required Member argument of a member-contributions screen from a navigation
 * Bundle. fromBundle accepts only a present, non-null value under the key "member" and throws
 * IllegalArgumentException otherwise, so every instance it builds carries a member. equals,
 * hashCode and toString depend on that one field.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import java.io.Serializable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public final class MemberContributionsFragArgs implements NavArgs {
    public final Member member;

    public MemberContributionsFragArgs(Member member) {
        this.member = member;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MemberContributionsFragArgs fromBundle(@NonNull Bundle bundle) {
        // Set before reading so the Bundle can resolve the Member class while unpacking.
        bundle.setClassLoader(MemberContributionsFragArgs.class.getClassLoader());
        Member member;
        if (bundle.containsKey("member")) {
            // The Parcelable-or-Serializable check happens at run time and throws
            // UnsupportedOperationException when Member is neither.
            if (Parcelable.class.isAssignableFrom(Member.class) || Serializable.class.isAssignableFrom(Member.class)) {
                member = (Member) bundle.get("member");
            } else {
                throw new UnsupportedOperationException(Member.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (member == null) {
                throw new IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue");
        }
        return new MemberContributionsFragArgs(member);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MemberContributionsFragArgs that = (MemberContributionsFragArgs) object;
        if (member != null ? !member.equals(that.member) : that.member != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Assumes a non-null member, which fromBundle enforces; the constructor does not check it.
        return member.hashCode();
    }

    @Override
    public String toString() {
        return "MemberContributionsFragArgs("
                + "member=" + member
                + ")";
    }
}
