/*
 * Describes the navigation action from the instalments screen to the record screen as an immutable
 * value. Its fields become a Bundle through getArguments, and its action id is fixed to
 * R.id.action_instalmentsFrag_to_recordFrag. The Companion's factory builds such an action from a
 * full argument list plus a bit mask that resets chosen arguments to their defaults of -1 or null.
 * getArguments writes every field other than instalment under its own name, even when the value is
 * null.
 */
package app.records;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InstalmentsFragDirections {
  /**
   * A single shared factory holder, built with null because its constructor ignores the marker.
   */
  public static final Companion Companion = new Companion(null);

  private InstalmentsFragDirections() {
  }

  /**
   * Holds the fourteen argument values plus the action id. The arrays are kept as the same
   * references that were passed in.
   */
  public static final class ActionInstalmentsFragToRecordFrag implements NavDirections {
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
    public final int actionId;

    public ActionInstalmentsFragToRecordFrag() {
      // Every int argument defaults to -1 and every reference to null, matching the values the
      // Companion factory substitutes for set mask bits.
      this(null, -1, null, -1, null, null, -1, null, -1, -1, -1, null, null, null);
    }

    public ActionInstalmentsFragToRecordFrag(String memberIdF, int memberId,
        ContributionPurpose[] purposeNotYetContributed, int purposeId, String purposeIdF,
        Member[] membersNotYetContributed, int contributionId, String contributionIdF, int givenAmount,
        int expectedAmount, int contributionAmount, Instalment instalment, String purposeName,
        String memberName) {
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
      // The id is not a parameter, so every instance, including one from the no-argument
      // constructor, navigates along the same action.
      this.actionId = R.id.action_instalmentsFrag_to_recordFrag;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("memberIdF", memberIdF);
      __result.putInt("memberId", memberId);
      // The arrays are stored as Parcelable arrays, so their element types must be Parcelable for
      // this to compile. A null array is stored as a null entry.
      __result.putParcelableArray("purposeNotYetContributed", purposeNotYetContributed);
      __result.putInt("purposeId", purposeId);
      __result.putString("purposeIdF", purposeIdF);
      __result.putParcelableArray("membersNotYetContributed", membersNotYetContributed);
      __result.putInt("contributionId", contributionId);
      __result.putString("contributionIdF", contributionIdF);
      __result.putInt("givenAmount", givenAmount);
      __result.putInt("expectedAmount", expectedAmount);
      __result.putInt("contributionAmount", contributionAmount);
      // The type check picks Parcelable storage first and Serializable second, both under the key
      // "instalment". If Instalment were neither, the key would be left out of the Bundle.
      if (Parcelable.class.isAssignableFrom(Instalment.class)) {
        __result.putParcelable("instalment", instalment);
      } else if (Serializable.class.isAssignableFrom(Instalment.class)) {
        __result.putSerializable("instalment", (Serializable) instalment);
      }
      __result.putString("purposeName", purposeName);
      __result.putString("memberName", memberName);
      return __result;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInstalmentsFragToRecordFrag that = (ActionInstalmentsFragToRecordFrag) object;
      // Fields are compared in constructor order. Strings and instalment use equals, with null
      // matching only null, and ints use ==.
      if (memberIdF != null ? !memberIdF.equals(that.memberIdF) : that.memberIdF != null) {
        return false;
      }
      if (memberId != that.memberId) {
        return false;
      }
      if (purposeNotYetContributed != null ? !purposeNotYetContributed.equals(that.purposeNotYetContributed) : that.purposeNotYetContributed != null) {
        return false;
      }
      if (purposeId != that.purposeId) {
        return false;
      }
      if (purposeIdF != null ? !purposeIdF.equals(that.purposeIdF) : that.purposeIdF != null) {
        return false;
      }
      if (membersNotYetContributed != null ? !membersNotYetContributed.equals(that.membersNotYetContributed) : that.membersNotYetContributed != null) {
        return false;
      }
      if (contributionId != that.contributionId) {
        return false;
      }
      if (contributionIdF != null ? !contributionIdF.equals(that.contributionIdF) : that.contributionIdF != null) {
        return false;
      }
      if (givenAmount != that.givenAmount) {
        return false;
      }
      if (expectedAmount != that.expectedAmount) {
        return false;
      }
      if (contributionAmount != that.contributionAmount) {
        return false;
      }
      if (instalment != null ? !instalment.equals(that.instalment) : that.instalment != null) {
        return false;
      }
      if (purposeName != null ? !purposeName.equals(that.purposeName) : that.purposeName != null) {
        return false;
      }
      if (memberName != null ? !memberName.equals(that.memberName) : that.memberName != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields in constructor order, multiplying by 31 at each step. Null strings and a
      // null instalment add 0. The arrays go through Arrays.hashCode, which hashes their elements
      // and gives 0 for null.
      int result = memberIdF != null ? memberIdF.hashCode() : 0;
      result = 31 * result + memberId;
      result = 31 * result + Arrays.hashCode(purposeNotYetContributed);
      result = 31 * result + purposeId;
      result = 31 * result + (purposeIdF != null ? purposeIdF.hashCode() : 0);
      result = 31 * result + Arrays.hashCode(membersNotYetContributed);
      result = 31 * result + contributionId;
      result = 31 * result + (contributionIdF != null ? contributionIdF.hashCode() : 0);
      result = 31 * result + givenAmount;
      result = 31 * result + expectedAmount;
      result = 31 * result + contributionAmount;
      result = 31 * result + (instalment != null ? instalment.hashCode() : 0);
      result = 31 * result + (purposeName != null ? purposeName.hashCode() : 0);
      result = 31 * result + (memberName != null ? memberName.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return "ActionInstalmentsFragToRecordFrag("
          + "memberIdF=" + memberIdF
          + ", memberId=" + memberId
          + ", purposeNotYetContributed=" + Arrays.toString(purposeNotYetContributed)
          + ", purposeId=" + purposeId
          + ", purposeIdF=" + purposeIdF
          + ", membersNotYetContributed=" + Arrays.toString(membersNotYetContributed)
          + ", contributionId=" + contributionId
          + ", contributionIdF=" + contributionIdF
          + ", givenAmount=" + givenAmount
          + ", expectedAmount=" + expectedAmount
          + ", contributionAmount=" + contributionAmount
          + ", instalment=" + instalment
          + ", purposeName=" + purposeName
          + ", memberName=" + memberName
          + ")";
    }
  }

  public static final class Companion {
    /**
     * The marker argument is unused; the outer class passes null.
     */
    public Companion(DefaultConstructorMarker marker) {
    }

    // Each set bit in defaults replaces the matching argument with its default value;
    // the purpose and member lists and contributionIdF are passed as given.
    public static NavDirections actionInstalmentsFragToRecordFrag(Companion companion, String memberIdF,
        int memberId, ContributionPurpose[] purposes, int purposeId, String purposeIdF, Member[] members,
        int contributionId, String contributionIdF, int givenAmount, int expectedAmount,
        int contributionAmount, Instalment instalment, String purposeName, String memberName,
        int defaults) {
      // Bit values: 0x1 memberIdF, 0x2 memberId, 0x8 purposeId, 0x10 purposeIdF, 0x40
      // contributionId, 0x100 givenAmount, 0x200 expectedAmount, 0x400 contributionAmount, 0x800
      // instalment, 0x1000 purposeName, 0x2000 memberName. The companion argument is not read.
      // Example: defaults 0x101 turns memberIdF into null and givenAmount into -1 and keeps every
      // other argument.
      String memberIdFArg = (defaults & 1) != 0 ? null : memberIdF;
      int memberIdArg = (defaults & 2) != 0 ? -1 : memberId;
      int purposeIdArg = (defaults & 0x8) != 0 ? -1 : purposeId;
      String purposeIdFArg = (defaults & 0x10) != 0 ? null : purposeIdF;
      int contributionIdArg = (defaults & 0x40) != 0 ? -1 : contributionId;
      int givenAmountArg = (defaults & 0x100) != 0 ? -1 : givenAmount;
      int expectedAmountArg = (defaults & 0x200) != 0 ? -1 : expectedAmount;
      // The test is written the other way round here and for memberName, but a set bit still
      // selects the default.
      int contributionAmountArg = (defaults & 0x400) == 0 ? contributionAmount : -1;
      Instalment instalmentArg = (defaults & 0x800) != 0 ? null : instalment;
      String purposeNameArg = (defaults & 0x1000) != 0 ? null : purposeName;
      String memberNameArg = (defaults & 0x2000) == 0 ? memberName : null;
      // The purpose and member arrays and contributionIdF are passed as the caller supplied them.
      return new ActionInstalmentsFragToRecordFrag(memberIdFArg, memberIdArg, purposes, purposeIdArg, purposeIdFArg,
          members, contributionIdArg, contributionIdF, givenAmountArg, expectedAmountArg, contributionAmountArg,
          instalmentArg, purposeNameArg, memberNameArg);
    }
  }
}
