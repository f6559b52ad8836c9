/*
 * Holds the default FirebaseFirestore and FirebaseAuth, fetched once when the class is first used;
 * the default Firebase app must already be initialized at that point, or getInstance throws.
 */
package app.migration;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;


public final class FirebaseInstances {
    public static final FirebaseFirestore firestore ;

    public static final FirebaseAuth auth;
    public final static FirebaseInstances instance= null;

    static {

        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        }

}
