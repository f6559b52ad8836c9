/*
 * Rebuilds the arguments of an instalments screen from a navigation Bundle and holds them as
 * immutable fields. fromBundle reads each key by its field name. memberName, purposeName and
 * givenAmount are required, while the member, purpose and contribution ids and contributionAmount
 * fall back to -1 and the string ids fall back to null. equals, hashCode and toString cover all
 * ten fields, so two instances built from Bundles with the same values compare equal.
 */
package app.records;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public final class InstalmentsFragArgs implements NavArgs {
    public final String memberName;
    public final String purposeName;
    public final int givenAmount;
    public final int memberId;
    public final String memberIdF;
    public final int purposeId;
    public final String purposeIdF;
    public final int contributionId;
    public final String contributionIdF;
    public final int contributionAmount;

    /**
     * Parameters are positional and six of them are ints, so callers must keep this order exactly;
     * fromBundle passes them in the same sequence.
     */
    public InstalmentsFragArgs(String memberName, String purposeName, int givenAmount, int memberId, String memberIdF, int purposeId, String purposeIdF, int contributionId, String contributionIdF, int contributionAmount) {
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
    @SuppressWarnings("unchecked")
    public static InstalmentsFragArgs fromBundle(@NonNull Bundle bundle) {
        // Set before any read so the Bundle contents can be unpacked with this class's loader.
        bundle.setClassLoader(InstalmentsFragArgs.class.getClassLoader());
        int memberId;
        // An absent key gives -1, but a key holding a non-int value reads as 0 through getInt
        // rather than -1.
        if (bundle.containsKey("memberId")) {
            memberId = bundle.getInt("memberId");
        } else {
            memberId = -1;
        }
        String memberIdF;
        if (bundle.containsKey("memberIdF")) {
            memberIdF = bundle.getString("memberIdF");
        } else {
            memberIdF = null;
        }
        String memberName;
        if (bundle.containsKey("memberName")) {
            // A key holding null or a non-String value yields null here, which is rejected just
            // like a missing key but with a different message.
            memberName = bundle.getString("memberName");
            if (memberName == null) {
                throw new IllegalArgumentException("Argument \"memberName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"memberName\" is missing and does not have an android:defaultValue");
        }
        String purposeName;
        if (bundle.containsKey("purposeName")) {
            purposeName = bundle.getString("purposeName");
            if (purposeName == null) {
                throw new IllegalArgumentException("Argument \"purposeName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"purposeName\" is missing and does not have an android:defaultValue");
        }
        int purposeId;
        if (bundle.containsKey("purposeId")) {
            purposeId = bundle.getInt("purposeId");
        } else {
            purposeId = -1;
        }
        String purposeIdF;
        if (bundle.containsKey("purposeIdF")) {
            purposeIdF = bundle.getString("purposeIdF");
        } else {
            purposeIdF = null;
        }
        int givenAmount;
        // givenAmount has no default. The checks run in the order memberName, purposeName,
        // givenAmount, so a Bundle missing all three reports memberName first.
        if (bundle.containsKey("givenAmount")) {
            givenAmount = bundle.getInt("givenAmount");
        } else {
            throw new IllegalArgumentException("Required argument \"givenAmount\" is missing and does not have an android:defaultValue");
        }
        int contributionId;
        if (bundle.containsKey("contributionId")) {
            contributionId = bundle.getInt("contributionId");
        } else {
            contributionId = -1;
        }
        String contributionIdF;
        if (bundle.containsKey("contributionIdF")) {
            contributionIdF = bundle.getString("contributionIdF");
        } else {
            contributionIdF = null;
        }
        int contributionAmount;
        if (bundle.containsKey("contributionAmount")) {
            contributionAmount = bundle.getInt("contributionAmount");
        } else {
            contributionAmount = -1;
        }
        // Example: a Bundle holding only memberName "A", purposeName "B" and givenAmount 50 yields
        // -1 for memberId, purposeId, contributionId and contributionAmount, and null for all
        // three string ids.
        return new InstalmentsFragArgs(memberName, purposeName, givenAmount, memberId, memberIdF, purposeId, purposeIdF, contributionId, contributionIdF, contributionAmount);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InstalmentsFragArgs that = (InstalmentsFragArgs) object;
        // Strings are compared by value, with null equal only to null; ints are compared with ==.
        if (memberName != null ? !memberName.equals(that.memberName) : that.memberName != null) {
            return false;
        }
        if (purposeName != null ? !purposeName.equals(that.purposeName) : that.purposeName != null) {
            return false;
        }
        if (givenAmount != that.givenAmount) {
            return false;
        }
        if (memberId != that.memberId) {
            return false;
        }
        if (memberIdF != null ? !memberIdF.equals(that.memberIdF) : that.memberIdF != null) {
            return false;
        }
        if (purposeId != that.purposeId) {
            return false;
        }
        if (purposeIdF != null ? !purposeIdF.equals(that.purposeIdF) : that.purposeIdF != null) {
            return false;
        }
        if (contributionId != that.contributionId) {
            return false;
        }
        if (contributionIdF != null ? !contributionIdF.equals(that.contributionIdF) : that.contributionIdF != null) {
            return false;
        }
        if (contributionAmount != that.contributionAmount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memberName and purposeName are hashed without null checks, relying on the non-null
        // values fromBundle guarantees; optional strings add 0 when null. Each step multiplies the
        // running total by 31 and adds the next field, so the field order changes the result.
        int result = memberName.hashCode();
        result = 31 * result + purposeName.hashCode();
        result = 31 * result + (int) givenAmount;
        result = 31 * result + (int) memberId;
        result = 31 * result + (memberIdF != null ? memberIdF.hashCode() : 0);
        result = 31 * result + (int) purposeId;
        result = 31 * result + (purposeIdF != null ? purposeIdF.hashCode() : 0);
        result = 31 * result + (int) contributionId;
        result = 31 * result + (contributionIdF != null ? contributionIdF.hashCode() : 0);
        result = 31 * result + (int) contributionAmount;
        return result;
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, and null optional strings print as "null".
        return "InstalmentsFragArgs("
                + "memberName=" + memberName
                + ", purposeName=" + purposeName
                + ", givenAmount=" + givenAmount
                + ", memberId=" + memberId
                + ", memberIdF=" + memberIdF
                + ", purposeId=" + purposeId
                + ", purposeIdF=" + purposeIdF
                + ", contributionId=" + contributionId
                + ", contributionIdF=" + contributionIdF
                + ", contributionAmount=" + contributionAmount
                + ")";
    }
}
