package app.firestore.repository;

import android.content.Context;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

/** Insert a member - Runnable. */
public final class MemberInserter implements Runnable {

    /**
     * When run, inserts a local Member built from these fields. Room generates the member id, and
     * none of the fields are checked before the insert.
     */
    public MemberInserter(Context context, String name, String role, String picturePath, String phone, String email) {
        this.context                    = context;
        this.name                       = name;
        this.role                       = role;
        this.picturePath                = picturePath;
        this.memberPhone                = phone;
        this.memberEmail                = email;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getMemberDao().insertMember(
            new Member(this.name, this.role, this.picturePath, this.memberPhone, this.memberEmail)
        );
    }

    public final Context context;
    public final String name;
    public final String role;
    public final String picturePath;
    public final String memberPhone;
    public final String memberEmail;
}
