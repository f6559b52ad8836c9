/*
 * Value type for a user identified by uid. NONE carries a null uid, and getCurrentUser returns it
 * when there is no uid.
 */
package app.auth;

public final class User {

    public static final User NONE = new User(null);

    public final String uid;

    public User(String text) {
        this.uid = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        User that = (User) o;

        // Null uids compare equal, so new User(null) equals NONE, and hashCode gives such users 0.
        return uid != null ? uid.equals(that.uid) : that.uid == null;
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "User(uid:" + uid + ")";
    }

}
