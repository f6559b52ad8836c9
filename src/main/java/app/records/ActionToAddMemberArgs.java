/*
 * Wraps an optional Member as a navigation action from the home screen to the add-member screen,
 * stored in the argument Bundle under the key "member". equals and hashCode depend on the member
 * alone, with null treated as an ordinary value.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import java.io.Serializable;

public final class ActionToAddMemberArgs implements androidx.navigation.NavDirections {

  public final Member member;
  public final int actionId;

  public ActionToAddMemberArgs() {
    this(null);
  }

  public ActionToAddMemberArgs(Member member) {
    this.member = member;
    actionId = R.id.action_homeFragment_to_addMemberFrag;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // The Parcelable branch wins when Member implements both interfaces; when it implements
    // neither, nothing is put and the destination receives an empty bundle.
    if (Parcelable.class.isAssignableFrom(Member.class)) {
      bundle.putParcelable("member", member);
    } else if (Serializable.class.isAssignableFrom(Member.class)) {
      bundle.putSerializable("member", (Serializable) member);
    }
    return bundle;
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

    ActionToAddMemberArgs that = (ActionToAddMemberArgs) object;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(member, that.member)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // With result starting at 0, this leaves just the member's hash, or 0 when there is no member,
    // so a null member and any member hashing to 0 collide.
    result = 31 * result + (member == null ? 0 : member.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToAddMemberFrag(member=" + member + ')';
  }
}
