/*
 * Carries an optional Member as navigation arguments and rebuilds it from a Bundle. fromBundle
 * reads the "member" key, or uses null when the key is absent. equals, hashCode and toString all
 * work from that one field, so two instances holding equal members compare and hash alike.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class AddMemberFragArgs implements NavArgs {
    public final Member member;

    public AddMemberFragArgs() {
        this.member = null;
    }

    public static AddMemberFragArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that the Member stored in the bundle can be
        // unmarshalled with the app's own classes.
        bundle.setClassLoader(AddMemberFragArgs.class.getClassLoader());

        Member member;
        if (bundle.containsKey("member")) {
            // The check is on the Member class, not on the stored value. If Member were neither
            // Parcelable nor Serializable, every read of a present key would throw here.
            if (!Parcelable.class.isAssignableFrom(Member.class) && !Serializable.class.isAssignableFrom(Member.class)) {
                throw new UnsupportedOperationException(Member.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null yields a null member, the same result as a
            // missing key.
            member = (Member) bundle.get("member");
        } else {
            member = null;
        }


        return new AddMemberFragArgs(member);
    }

    public AddMemberFragArgs(Member member) {
        this.member = member;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AddMemberFragArgs)) {
            return false;
        } else {
            AddMemberFragArgs that = (AddMemberFragArgs) object;
            if (!Intrinsics.areEqual(this.member, that.member)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public String toString() {
        return "AddMemberFragArgs(member=" + this.member + ")";
    }

    public int hashCode() {
        // A null member hashes to 0, which agrees with equals treating two null members as equal.
        return this.member == null?0:this.member.hashCode();
    }
}
