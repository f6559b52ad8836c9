package app.firestore.repository;

import android.content.Context;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

/** Insert a member - Runnable. */
public final class MemberInserter implements Runnable {

    /**
     * When run, inserts a local Member built from these fields. memberId is supplied by the caller
     * rather than generated here, and none of the fields are checked before the insert.
     */
    public MemberInserter(Context context, String memberId, String name, String address, String phone, String email) {
        this.context                    = context;
        this.memberId                   = memberId;
        this.memberName                 = name;
        this.memberAddress              = address;
        this.memberPhone                = phone;
        this.memberEmail                = email;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getMemberDao().insertMember(
            new Member(this.memberId, this.memberName, this.memberAddress, this.memberPhone, this.memberEmail)
        );
    }

    public final Context context;
    public final String memberId;
    public final String memberName;
    public final String memberAddress;
    public final String memberPhone;
    public final String memberEmail;
}
