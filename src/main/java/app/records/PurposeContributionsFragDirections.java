/*
 * Builds the two navigation actions that leave the purpose contributions screen: one to the
 * instalments screen and one to the record screen. Callers go through the factory's static
 * methods, which take every argument plus a bit mask, replace each masked argument with its
 * default (-1 for ints, null for references) and construct the action object. Each action object
 * keeps its arguments in final fields and reports a fixed action id. It copies the fields into a
 * Bundle, under keys equal to the field names, when the navigation controller asks for arguments.
 * equals, hashCode and toString compare, hash and print those same argument fields.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import java.io.Serializable;
import java.util.Arrays;

public final class PurposeContributionsFragDirections {
    /**
     * Shared factory instance built with a null marker. The factory has no fields, and both of its
     * methods are static.
     */
    public final static DirectionsFactory factory = new DirectionsFactory(null);

    public final static class DirectionsFactory {
        public DirectionsFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        // bits of mask select which arguments fall back to their defaults
        public static androidx.navigation.NavDirections actionToInstalmentsFrag(DirectionsFactory directionsFactory, String memberName, String purposeName, int givenAmount, int memberId, String memberIdF, int purposeId, String purposeIdF, int contributionId, String contributionIdF, int contributionAmount, int mask) {
            // Bits 1, 2 and 4 are never checked, so memberName, purposeName and givenAmount always
            // pass through as given. Bit 8 resets memberId, 16 memberIdF, 32 purposeId, 64
            // purposeIdF, 128 contributionId, 256 contributionIdF and 512 contributionAmount. For
            // example, mask 136 (8 + 128) yields memberId -1 and contributionId -1 and keeps the
            // rest, while mask 0 keeps every argument.
            if ((mask & 8) != 0) {
                memberId = -1;
            }
            if ((mask & 16) != 0) {
                memberIdF = null;
            }
            if ((mask & 32) != 0) {
                purposeId = -1;
            }
            if ((mask & 64) != 0) {
                purposeIdF = null;
            }
            if ((mask & 128) != 0) {
                contributionId = -1;
            }
            if ((mask & 256) != 0) {
                contributionIdF = null;
            }
            if ((mask & 512) != 0) {
                contributionAmount = -1;
            }
            // memberName and purposeName must be non-null here, because the built action's
            // hashCode dereferences both of them.
            return new ActionPurposeContributionsFragToInstalmentsFrag(memberName, purposeName, givenAmount, memberId, memberIdF, purposeId, purposeIdF, contributionId, contributionIdF, contributionAmount);
        }

        // bits of mask select which arguments fall back to their defaults
        public static androidx.navigation.NavDirections actionToRecordFrag(DirectionsFactory directionsFactory, String memberIdF, int memberId, ContributionPurpose[] purposeNotYetContributed, int purposeId, String purposeIdF, Member[] membersNotYetContributed, int contributionId, String contributionIdF, int givenAmount, int expectedAmount, int contributionAmount, Instalment instalment, String purposeName, String memberName, int mask) {
            // Bit 4 is never checked. The constructor gets purposeNotYetContributed,
            // instalment, purposeName and memberName as the caller passes them. With mask 3,
            // memberIdF becomes null and memberId becomes -1.
            if ((mask & 1) != 0) {
                memberIdF = null;
            }
            if ((mask & 2) != 0) {
                memberId = -1;
            }
            // Bit 8 resets purposeId, 16 purposeIdF, 32 membersNotYetContributed, 64
            // contributionId, 128 contributionIdF, 256 givenAmount, 512 expectedAmount and 1024
            // contributionAmount. For example, mask 768 (256 + 512) sets givenAmount and
            // expectedAmount to -1 and leaves everything else as passed.
            if ((mask & 8) != 0) {
                purposeId = -1;
            }
            if ((mask & 16) != 0) {
                purposeIdF = null;
            }
            if ((mask & 32) != 0) {
                membersNotYetContributed = null;
            }
            if ((mask & 64) != 0) {
                contributionId = -1;
            }
            if ((mask & 128) != 0) {
                contributionIdF = null;
            }
            if ((mask & 256) != 0) {
                givenAmount = -1;
            }
            if ((mask & 512) != 0) {
                expectedAmount = -1;
            }
            if ((mask & 1024) != 0) {
                contributionAmount = -1;
            }
            // With mask 2043, which sets every checked bit, the result equals one from the
            // no-argument constructor whenever the four arguments that no bit controls are passed
            // as null.
            return new ActionPurposeContributionsFragToRecordFrag(memberIdF, memberId, purposeNotYetContributed, purposeId, purposeIdF, membersNotYetContributed, contributionId, contributionIdF, givenAmount, expectedAmount, contributionAmount, instalment, purposeName, memberName);
        }
    }

    /**
     * Action to the instalments screen. getArguments() supplies all ten fields and getActionId()
     * supplies the action id.
     */
    public final static class ActionPurposeContributionsFragToInstalmentsFrag implements androidx.navigation.NavDirections {
        /**
         * memberName and purposeName must be non-null. hashCode calls hashCode() on both without a
         * null check, unlike the other reference fields.
         */
        public final String memberName;

        public final String purposeName;

        public final int givenAmount;

        /**
         * In the factory, int ids default to -1 and String ids default to null. Each int and
         * String pair is kept and bundled separately.
         */
        public final int memberId;

        public final String memberIdF;

        public final int purposeId;

        public final String purposeIdF;

        public final int contributionId;

        public final String contributionIdF;

        public final int contributionAmount;

        /**
         * Fixed to the instalments action resource id for every instance, which is why equals and
         * hashCode leave it out.
         */
        public final int actionId;

        /**
         * Stores each argument as given, with no checks. Defaults are applied only by the
         * factory's mask.
         */
        public ActionPurposeContributionsFragToInstalmentsFrag(String memberName, String purposeName, int givenAmount, int memberId, String memberIdF, int purposeId, String purposeIdF, int contributionId, String contributionIdF, int contributionAmount) {
            this.memberName = memberName;
            this.purposeName = purposeName;
            this.givenAmount = givenAmount;
            this.memberId = memberId;
            this.memberIdF = memberIdF;
            this.purposeId = purposeId;
            this.purposeIdF = purposeIdF;
            this.contributionId = contributionId;
            this.contributionIdF = contributionIdF;
            this.contributionAmount = contributionAmount;
            this.actionId = R.id.action_purposeContributionsFrag_to_instalmentsFrag;
        }

        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call. Null Strings are still stored, so all ten keys
            // are present. Renaming a key here changes what the receiving side finds under it.
            Bundle bundle = new Bundle();
            bundle.putInt("memberId", this.memberId);
            bundle.putString("memberIdF", this.memberIdF);
            bundle.putString("memberName", this.memberName);
            bundle.putString("purposeName", this.purposeName);
            bundle.putInt("purposeId", this.purposeId);
            bundle.putString("purposeIdF", this.purposeIdF);
            bundle.putInt("givenAmount", this.givenAmount);
            bundle.putInt("contributionId", this.contributionId);
            bundle.putString("contributionIdF", this.contributionIdF);
            bundle.putInt("contributionAmount", this.contributionAmount);
            return bundle;
        }

        /**
         * NavController.navigate(directions) reads this id together with getArguments().
         */
        @Override
        public int getActionId() {
            return this.actionId;
        }

        /**
         * Compares all ten argument fields, with the Strings compared null-safely through
         * Intrinsics.areEqual. It ignores actionId, which never differs.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionPurposeContributionsFragToInstalmentsFrag)) {
                return false;
            }
            ActionPurposeContributionsFragToInstalmentsFrag other = (ActionPurposeContributionsFragToInstalmentsFrag) obj;
            if (!Intrinsics.areEqual(this.memberName, other.memberName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purposeName, other.purposeName)) {
                return false;
            }
            if (this.givenAmount != other.givenAmount) {
                return false;
            }
            if (this.memberId != other.memberId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.memberIdF, other.memberIdF)) {
                return false;
            }
            if (this.purposeId != other.purposeId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purposeIdF, other.purposeIdF)) {
                return false;
            }
            if (this.contributionId != other.contributionId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contributionIdF, other.contributionIdF)) {
                return false;
            }
            if (this.contributionAmount != other.contributionAmount) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order, multiplying the running value by 31 before
            // adding each next field. Nullable Strings add 0 when null, while memberName and
            // purposeName are dereferenced directly. Equal objects get equal hashes, because the
            // same ten fields feed both this method and equals.
            int hashCode = (this.memberName.hashCode() * 31 + this.purposeName.hashCode()) * 31;
            int hashCode2 = ((hashCode + this.givenAmount) * 31 + this.memberId) * 31;
            int hashCode3 = ((hashCode2 + (this.memberIdF == null ? 0 : this.memberIdF.hashCode())) * 31 + this.purposeId) * 31;
            int hashCode4 = ((hashCode3 + (this.purposeIdF == null ? 0 : this.purposeIdF.hashCode())) * 31 + this.contributionId) * 31;
            return (hashCode4 + (this.contributionIdF != null ? this.contributionIdF.hashCode() : 0)) * 31 + this.contributionAmount;
        }

        @Override
        public String toString() {
            // Prints every argument field in declaration order. Null Strings print as null.
            StringBuilder sb = new StringBuilder();
            sb.append("ActionPurposeContributionsFragToInstalmentsFrag(memberName=");
            sb.append(this.memberName);
            sb.append(", purposeName=");
            sb.append(this.purposeName);
            sb.append(", givenAmount=");
            sb.append(this.givenAmount);
            sb.append(", memberId=");
            sb.append(this.memberId);
            sb.append(", memberIdF=");
            sb.append(this.memberIdF);
            sb.append(", purposeId=");
            sb.append(this.purposeId);
            sb.append(", purposeIdF=");
            sb.append(this.purposeIdF);
            sb.append(", contributionId=");
            sb.append(this.contributionId);
            sb.append(", contributionIdF=");
            sb.append(this.contributionIdF);
            sb.append(", contributionAmount=");
            sb.append(this.contributionAmount);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Action to the record screen, carrying fourteen arguments: ids in both int and String form,
     * three amounts, two arrays of not-yet-contributed items, an instalment and two names. Every
     * reference field may be null. Every int defaults to -1, either through the no-argument
     * constructor or through the factory mask.
     */
    public final static class ActionPurposeContributionsFragToRecordFrag implements androidx.navigation.NavDirections {

        public final String memberIdF;
        public final int memberId;

        /**
         * Both arrays go into the Bundle through putParcelableArray, which takes Parcelable[].
         * ContributionPurpose and Member must therefore be Parcelable types for this class to
         * compile.
         */
        public final ContributionPurpose[] purposeNotYetContributed;
        public final int purposeId;

        public final String purposeIdF;

        public final Member[] membersNotYetContributed;

        public final int contributionId;

        public final String contributionIdF;

        public final int givenAmount;

        public final int expectedAmount;

        public final int contributionAmount;

        public final Instalment instalment;

        public final String purposeName;

        public final String memberName;
        /**
         * The same fixed action id for every instance, so equals and hashCode skip it.
         */
        public final int actionId;

        public ActionPurposeContributionsFragToRecordFrag() {
            // All ints are -1 and all references null, the same values the factory's mask bits
            // produce.
            this(null, -1, null, -1, null, null, -1, null, -1, -1, -1, null, null, null);
        }

        /**
         * Keeps the arrays by reference, so later changes to a caller's array show up in
         * getArguments() and in hashCode.
         */
        public ActionPurposeContributionsFragToRecordFrag(String memberIdF, int memberId, ContributionPurpose[] purposeNotYetContributed, int purposeId, String purposeIdF, Member[] membersNotYetContributed, int contributionId, String contributionIdF, int givenAmount, int expectedAmount, int contributionAmount, Instalment instalment, String purposeName, String memberName) {
            this.memberIdF = memberIdF;
            this.memberId = memberId;
            this.purposeNotYetContributed = purposeNotYetContributed;
            this.purposeId = purposeId;
            this.purposeIdF = purposeIdF;
            this.membersNotYetContributed = membersNotYetContributed;
            this.contributionId = contributionId;
            this.contributionIdF = contributionIdF;
            this.givenAmount = givenAmount;
            this.expectedAmount = expectedAmount;
            this.contributionAmount = contributionAmount;
            this.instalment = instalment;
            this.purposeName = purposeName;
            this.memberName = memberName;
            this.actionId = R.id.action_purposeContributionsFrag_to_recordFrag;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("memberIdF", this.memberIdF);
            bundle.putInt("memberId", this.memberId);
            bundle.putParcelableArray("purposeNotYetContributed", this.purposeNotYetContributed);
            bundle.putInt("purposeId", this.purposeId);
            bundle.putString("purposeIdF", this.purposeIdF);
            bundle.putParcelableArray("membersNotYetContributed", this.membersNotYetContributed);
            bundle.putInt("contributionId", this.contributionId);
            bundle.putString("contributionIdF", this.contributionIdF);
            bundle.putInt("givenAmount", this.givenAmount);
            bundle.putInt("expectedAmount", this.expectedAmount);
            bundle.putInt("contributionAmount", this.contributionAmount);
            // The instalment branch is picked by Instalment's type. If that type is neither
            // Parcelable nor Serializable, the "instalment" key is left out. The other thirteen
            // keys are always present, null values included.
            if (Parcelable.class.isAssignableFrom(Instalment.class)) {
                bundle.putParcelable("instalment", this.instalment);
            } else if (Serializable.class.isAssignableFrom(Instalment.class)) {
                bundle.putSerializable("instalment", (Serializable) this.instalment);
            }
            bundle.putString("purposeName", this.purposeName);
            bundle.putString("memberName", this.memberName);
            return bundle;
        }

        /**
         * Checks all fourteen argument fields in declaration order and returns false at the first
         * difference.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionPurposeContributionsFragToRecordFrag)) {
                return false;
            }
            ActionPurposeContributionsFragToRecordFrag other = (ActionPurposeContributionsFragToRecordFrag) obj;
            if (!Intrinsics.areEqual(this.memberIdF, other.memberIdF)) {
                return false;
            }
            if (this.memberId != other.memberId) {
                return false;
            }
            // Arrays go through Intrinsics.areEqual, which falls back to the arrays' own equals,
            // that is, identity. Two actions are equal here only when they share the same array
            // instances or both hold null.
            if (!Intrinsics.areEqual(this.purposeNotYetContributed, other.purposeNotYetContributed)) {
                return false;
            }
            if (this.purposeId != other.purposeId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purposeIdF, other.purposeIdF)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.membersNotYetContributed, other.membersNotYetContributed)) {
                return false;
            }
            if (this.contributionId != other.contributionId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contributionIdF, other.contributionIdF)) {
                return false;
            }
            if (this.givenAmount != other.givenAmount) {
                return false;
            }
            if (this.expectedAmount != other.expectedAmount) {
                return false;
            }
            if (this.contributionAmount != other.contributionAmount) {
                return false;
            }
            if (!Intrinsics.areEqual(this.instalment, other.instalment)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purposeName, other.purposeName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.memberName, other.memberName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every reference field is handled null-safely and contributes 0 when null. Arrays
            // contribute Arrays.hashCode of their contents, so equal actions, which share array
            // instances, hash alike. The running value is multiplied by 31 between fields, in
            // declaration order.
            int hashCode = ((this.memberIdF == null ? 0 : this.memberIdF.hashCode()) * 31 + this.memberId) * 31;
            int hashCode2 = ((hashCode + (this.purposeNotYetContributed == null ? 0 : Arrays.hashCode(this.purposeNotYetContributed))) * 31 + this.purposeId) * 31;
            int hashCode3 = (hashCode2 + (this.purposeIdF == null ? 0 : this.purposeIdF.hashCode())) * 31;
            int hashCode4 = ((hashCode3 + (this.membersNotYetContributed == null ? 0 : Arrays.hashCode(this.membersNotYetContributed))) * 31 + this.contributionId) * 31;
            int hashCode5 = ((((hashCode4 + (this.contributionIdF == null ? 0 : this.contributionIdF.hashCode())) * 31 + this.givenAmount) * 31 + this.expectedAmount) * 31 + this.contributionAmount) * 31;
            int hashCode6 = (hashCode5 + (this.instalment == null ? 0 : this.instalment.hashCode())) * 31;
            int hashCode7 = (hashCode6 + (this.purposeName == null ? 0 : this.purposeName.hashCode())) * 31;
            return hashCode7 + (this.memberName != null ? this.memberName.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionPurposeContributionsFragToRecordFrag(memberIdF=");
            sb.append(this.memberIdF);
            sb.append(", memberId=");
            sb.append(this.memberId);
            sb.append(", purposeNotYetContributed=");
            // Arrays.toString prints the array's elements rather than its identity. A null array
            // prints as null.
            sb.append(Arrays.toString(this.purposeNotYetContributed));
            sb.append(", purposeId=");
            sb.append(this.purposeId);
            sb.append(", purposeIdF=");
            sb.append(this.purposeIdF);
            sb.append(", membersNotYetContributed=");
            sb.append(Arrays.toString(this.membersNotYetContributed));
            sb.append(", contributionId=");
            sb.append(this.contributionId);
            sb.append(", contributionIdF=");
            sb.append(this.contributionIdF);
            sb.append(", givenAmount=");
            sb.append(this.givenAmount);
            sb.append(", expectedAmount=");
            sb.append(this.expectedAmount);
            sb.append(", contributionAmount=");
            sb.append(this.contributionAmount);
            sb.append(", instalment=");
            sb.append(this.instalment);
            sb.append(", purposeName=");
            sb.append(this.purposeName);
            sb.append(", memberName=");
            sb.append(this.memberName);
            sb.append(')');
            return sb.toString();
        }


    }
}
