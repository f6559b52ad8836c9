/*
 * Builds the navigation directions that lead from the member-contributions screen to the
 * instalments screen and to the record screen. Each nested direction holds its arguments in final
 * fields and writes them into a Bundle under fixed keys in getArguments. It also returns a fixed
 * action id, and its equals, hashCode and toString are based on its values. NavActionFactory's
 * static methods apply a bit mask, which replaces chosen arguments with defaults (-1 for ints,
 * null for references), before they construct a direction. The shared factory instance is passed
 * in as the first argument.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;

public final class NavActions {

    /**
     * Direction to the instalments screen. Its single constructor requires all ten values, so
     * defaults only come in through NavActionFactory.toInstalmentsAction.
     */
    public static final class ActionMemberContributionsFragToInstalmentsFrag implements NavDirections {
        /**
         * Every instance reports this same action id from getActionId, whatever its argument
         * values.
         */
        public final int actionId = R.id.action_memberContributionsFrag_to_instalmentsFrag;

        public final String memberName;
        public final String purposeName;
        public final int givenAmount;
        public final int memberId;
        /**
         * Each id is held both as an int and as a String field, and the two are written, compared
         * and hashed separately.
         */
        public final String memberIdF;
        public final int purposeId;
        public final String purposeIdF;

        public final int contributionId;
        public final String contributionIdF;
        public final int contributionAmount;

        public  ActionMemberContributionsFragToInstalmentsFrag(String memberName,final String purposeName,final int givenAmount, final int memberId,
                                            final String memberIdF, final int purposeId, final String purposeIdF,
                                            final int contributionId, final String contributionIdF, final int contributionAmount) {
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
        }


        @NonNull
        @Override
        public Bundle getArguments() {
            // The receiving side must read exactly these keys. Ints are stored with putInt and
            // strings with putString, so a null string is carried as a null value rather than
            // being left out.
            Bundle result = new Bundle();
            result.putInt("memberId", this.memberId);
            result.putString("memberIdF", this.memberIdF);
            result.putString("memberName", this.memberName);
            result.putString("purposeName", this.purposeName);
            result.putInt("purposeId", this.purposeId);
            result.putString("purposeIdF", this.purposeIdF);
            result.putInt("givenAmount", this.givenAmount);
            result.putInt("contributionId", this.contributionId);
            result.putString("contributionIdF", this.contributionIdF);
            result.putInt("contributionAmount", this.contributionAmount);

            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionMemberContributionsFragToInstalmentsFrag)) {
                return false;
            }

            ActionMemberContributionsFragToInstalmentsFrag that = (ActionMemberContributionsFragToInstalmentsFrag) o;

            // Strings are compared with areEqual, which treats two nulls as equal. Ints are
            // compared with !=.
            if (!Intrinsics.areEqual(this.memberName,that.memberName)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.purposeName,that.purposeName)) {
                return false;
            }

            if (this.givenAmount != that.givenAmount){
                return false;
            }

            if (this.memberId != that.memberId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.memberIdF,that.memberIdF)) {
                return false;
            }

            if (this.purposeId != that.purposeId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purposeIdF,that.purposeIdF)) {
                return false;
            }

            if (this.contributionId != that.contributionId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contributionIdF,that.contributionIdF)) {
                return false;
            }
            // All ten fields must match, and the last comparison's result is returned directly.
            return this.contributionAmount == that.contributionAmount;
        }

        @Override
        public int hashCode () {
            // memberName and purposeName are hashed without a null check, so both must be non-null
            // here. The other strings fall back to 0.
            int result = memberName.hashCode() * 31;

            // This is the usual 31-multiplier chain in a combined form. For example, with a
            // memberName hash of 1, a purposeName hash of 2 and a givenAmount of 3: result starts
            // at 31, then (31+2)*31+3 = 1026.
            result = (result + purposeName.hashCode()) * 31 + givenAmount;

            result = 31 * result + memberId;
            result = 31 * result + (memberIdF == null?0:memberIdF.hashCode());

            result = 31 * result + purposeId;
            result = 31 * result + (purposeIdF == null?0:purposeIdF.hashCode());

            result = 31 * result + contributionId;
            result = 31 * result + (contributionIdF == null?0:contributionIdF.hashCode());
            result = 31 * result + contributionAmount;

            // int overflow wraps silently, which is acceptable for a hash.
            return result;
        }


        @Override
        public String toString() {
            // Lists every argument in constructor order.
            return "ActionMemberContributionsFragToInstalmentsFrag(" + "memberName=" + this.memberName + ", purposeName=" +
            this.purposeName + ", givenAmount=" + this.givenAmount + ", memberId=" +this.memberId + ", memberIdF=" +
                    this.memberIdF + ", purposeId=" + this.purposeId + ", purposeIdF=" + this.purposeIdF + ", contributionId=" +
                    this.contributionId + ", contributionIdF=" + this.contributionIdF + ", contributionAmount=" + this.contributionAmount + ")";
        }
    }

    /**
     * Direction to the record screen. It carries arrays of purposes and members that have not yet
     * contributed, paired int and String ids, three amounts, an Instalment and two names.
     */
    public static final class ActionMemberContributionsFragToRecordFrag implements NavDirections {
        /**
         * A fixed action id, returned unchanged by getActionId.
         */
        public final int actionId = R.id.action_memberContributionsFrag_to_recordFrag;

        public final String memberIdF;
        public final int memberId;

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
         * The no-argument form sets every int to -1 and every reference to null, the same defaults
         * that NavActionFactory.toRecordAction uses.
         */
        public ActionMemberContributionsFragToRecordFrag() {
            this(null, -1, null, -1, null, null, -1, null, -1, -1, -1, null, null, null);
        }

        public ActionMemberContributionsFragToRecordFrag(final String memberIdF, final int memberId,
                                       final ContributionPurpose[] purposeNotYetContributed,
                                       final int purposeId, final String purposeIdF, Member[] membersNotYetContributed, final int contributionId,
                                        String contributionIdF, final int givenAmount, final int expectedAmount,
                                        final int contributionAmount, final Instalment instalment, final String purposeName,
                                        final String memberName
        ) {
            this.memberId = memberId;
            this.memberIdF = memberIdF;

            // The array references are kept as given, so later changes to the caller's arrays show
            // through in this direction and in any Bundle built from it.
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
        }


        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("memberIdF", this.memberIdF);
            result.putInt("memberId", this.memberId);
            // putParcelableArray takes Parcelable[], so ContributionPurpose and Member must be
            // Parcelable types for these calls to compile. A null array is stored as null under
            // its key.
            result.putParcelableArray("purposeNotYetContributed", this.purposeNotYetContributed);
            result.putInt("purposeId", this.purposeId);
            result.putString("purposeIdF", this.purposeIdF);
            result.putParcelableArray("membersNotYetContributed", this.membersNotYetContributed);
            result.putInt("contributionId", this.contributionId);
            result.putString("contributionIdF", this.contributionIdF);
            result.putInt("givenAmount", this.givenAmount);
            result.putInt("expectedAmount", this.expectedAmount);
            result.putInt("contributionAmount", this.contributionAmount);

            // The branch depends on the Instalment type, not the value, so a null instalment is
            // still put under "instalment". If Instalment were neither Parcelable nor
            // Serializable, the key would be left out of the Bundle.
            if (Parcelable.class.isAssignableFrom(Instalment.class)) {
                result.putParcelable("instalment", this.instalment);
            } else if (Serializable.class.isAssignableFrom(Instalment.class)) {
                result.putSerializable("instalment", (Serializable)this.instalment);
            }

            result.putString("purposeName", this.purposeName);
            result.putString("memberName", this.memberName);

            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof ActionMemberContributionsFragToRecordFrag)) {
                return false;
            }

            ActionMemberContributionsFragToRecordFrag that = (ActionMemberContributionsFragToRecordFrag) obj;

            if (!Intrinsics.areEqual(this.memberIdF,that.memberIdF)) {
                return false;
            }
            if (this.memberId != that.memberId) {
                return false;
            }

            // areEqual on arrays falls back to Object.equals, so two arrays match only when they
            // are the same instance or both are null.
            if (!Intrinsics.areEqual(this.purposeNotYetContributed, that.purposeNotYetContributed)) {
                return false;
            }

            if (this.purposeId != that.purposeId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purposeIdF,that.purposeIdF)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.membersNotYetContributed, that.membersNotYetContributed)) {
                return false;
            }

            if (this.contributionId != that.contributionId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contributionIdF,that.contributionIdF)) {
                return false;
            }

            if (this.givenAmount!= that.givenAmount) {
                return false;
            }
            if (this.expectedAmount!= that.expectedAmount) {
                return false;
            }
            if (this.contributionAmount!= that.contributionAmount) {
                return false;
            }

            // The Instalment is compared with its own equals, and two nulls count as equal.
            if (!Intrinsics.areEqual(this.instalment,that.instalment)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purposeName,that.purposeName)) {
                return false;
            }
            return  Intrinsics.areEqual(this.memberName,that.memberName);
        }



        @Override
        public int hashCode() {
            // Every reference is null-checked before hashing, so any field may be null here. The
            // arrays are hashed by their contents through Arrays.hashCode.
            int result = memberIdF == null?0:memberIdF.hashCode();
            result = 31 * result  + memberId;
            result = 31 * result + (purposeNotYetContributed == null?0:Arrays.hashCode(purposeNotYetContributed));
            result = 31 * result  + purposeId;
            result = 31 * result + (purposeIdF == null?0:purposeIdF.hashCode());
            result = 31 * result + (membersNotYetContributed == null?0:Arrays.hashCode(membersNotYetContributed));
            result = 31 * result  + contributionId;
            result = 31 * result + (contributionIdF == null?0:contributionIdF.hashCode());

            result = 31 * result  + givenAmount;
            result = 31 * result  + expectedAmount;
            result = 31 * result  + contributionAmount;

            result = 31 * result + (instalment == null?0:instalment.hashCode());

            result = 31 * result + (purposeName == null?0:purposeName.hashCode());
            result = 31 * result + (memberName == null?0:memberName.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Arrays.toString prints each element of the arrays (or "null"), rather than their
            // identity hashes.
            return "ActionMemberContributionsFragToRecordFrag(memberIdF=" + this.memberIdF + ", memberId=" +
            this.memberId + ", purposeNotYetContributed=" + Arrays.toString(this.purposeNotYetContributed) + ", purposeId=" +
            this.purposeId + ", purposeIdF=" + this.purposeIdF + ", membersNotYetContributed=" +
            Arrays.toString(this.membersNotYetContributed) + ", contributionId=" + this.contributionId + ", contributionIdF=" +
            this.contributionIdF + ", givenAmount=" + this.givenAmount + ", expectedAmount=" + this.expectedAmount + ", contributionAmount=" +
            this.contributionAmount + ", instalment=" + this.instalment + ", purposeName=" + this.purposeName + ", memberName=" +
                    this.memberName + ")";
        }
    }

    /**
     * Holder for the static direction builders. Its constructor ignores the marker it is given.
     */
    public static final class NavActionFactory {
        public NavActionFactory(DefaultConstructorMarker marker) {
        }

        // Each set bit of defaults replaces the matching argument with its default value.
        // Members, instalment and both names are passed on as the caller gives them.
        public static NavDirections toRecordAction(NavActionFactory factory, String memberIdF, int memberId,
                                                   ContributionPurpose[] purposeNotYetContributed, int purposeId,
                                                   String purposeIdF, Member[] membersNotYetContributed,
                                                   int contributionId, String contributionIdF,
                                                   int givenAmount, int expectedAmount,
                                                   int contributionAmount, Instalment instalment,
                                                   String purposeName, String memberName, int defaults){
            // Bits 0x1 to 0x10 pick memberIdF, memberId, the purposes array, purposeId and
            // purposeIdF. For example, defaults = 0x102 sets memberId and givenAmount to -1 and
            // keeps everything else from the caller.
            String memberIdFValue = (defaults & 1) != 0 ? null : memberIdF;
            int memberIdValue = (defaults & 2) != 0 ? -1 : memberId;
            ContributionPurpose[] purposesValue = (defaults & 4) != 0 ? null : purposeNotYetContributed;
            int purposeIdValue = (defaults & 8) != 0 ? -1 : purposeId;
            String purposeIdFValue = (defaults & 0x10) != 0 ? null : purposeIdF;
            // Bit 0x20 is not read here, so the mask skips from 0x10 to 0x40 for contributionId.
            int contributionIdValue = (defaults & 0x40) != 0 ? -1 : contributionId;
            // The test is written the other way round (== 0 keeps the caller's value), but the
            // result matches the others: bit 0x80 set gives null.
            String contributionIdFValue = (defaults & 0x80) == 0 ? contributionIdF : null;
            int givenAmountValue = (defaults & 0x100) != 0 ? -1 : givenAmount;
            int expectedAmountValue = (defaults & 0x200) != 0 ? -1 : expectedAmount;
            // Bit 0x400 set gives -1, with the same inverted form of the test as for
            // contributionIdF.
            int contributionAmountValue = (defaults & 0x400) == 0 ? contributionAmount : -1;
            ActionMemberContributionsFragToRecordFrag actionMemberContributionsFragToRecordFrag =
                    new ActionMemberContributionsFragToRecordFrag(memberIdFValue, memberIdValue, purposesValue, purposeIdValue,
                            purposeIdFValue, membersNotYetContributed, contributionIdValue, contributionIdFValue, givenAmountValue,
                            expectedAmountValue, contributionAmountValue, instalment, purposeName, memberName);
            // The factory argument is never read, so it can be the shared instance or null.
            return actionMemberContributionsFragToRecordFrag;
        }

        // Each set bit of defaults replaces the matching argument with its default value.
        public static NavDirections toInstalmentsAction(NavActionFactory factory, String memberName, String purposeName,
                                                        int givenAmount, int memberId,
                                                        String memberIdF, int purposeId,
                                                        String purposeIdF, int contributionId,
                                                        String contributionIdF, int contributionAmount, int defaults) {
            // Bits 0x1, 0x2 and 0x4 are not read, so memberName, purposeName and givenAmount
            // always come from the caller. For example, defaults = 0x208 gives memberId -1 and
            // contributionAmount -1.
            int memberIdValue = (defaults & 8) != 0 ? -1 : memberId;
            String memberIdFValue = (defaults & 0x10) != 0 ? null : memberIdF;
            int purposeIdValue = (defaults & 0x20) != 0 ? -1 : purposeId;
            String purposeIdFValue = (defaults & 0x40) != 0 ? null : purposeIdF;
            int contributionIdValue = (defaults & 0x80) != 0 ? -1 : contributionId;
            String contributionIdFValue = (defaults & 0x100) != 0 ? null : contributionIdF;
            int contributionAmountValue = (defaults & 0x200) != 0 ? -1 : contributionAmount;
            ActionMemberContributionsFragToInstalmentsFrag actionMemberContributionsFragToInstalmentsFrag =
                    new ActionMemberContributionsFragToInstalmentsFrag(memberName, purposeName, givenAmount, memberIdValue,
                            memberIdFValue, purposeIdValue, purposeIdFValue, contributionIdValue, contributionIdFValue,
                            contributionAmountValue);
            // Returned as NavDirections, so callers see only getActionId and getArguments without
            // casting.
            return actionMemberContributionsFragToInstalmentsFrag;
        }
    }

    /**
     * The single shared factory is built with a null marker, which its constructor ignores.
     */
    public static final NavActionFactory factory= new NavActionFactory(null);

}
