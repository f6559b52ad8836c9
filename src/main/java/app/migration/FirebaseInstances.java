package app.migration;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.checks.NullGuard;
import app.firebase.FirebaseAppHandle;

public final class FirebaseInstances {
    public static final FirebaseFirestore firestore ;

    public static final FirebaseAuth auth;
    public final static FirebaseInstances instance= null;

    static {

        FirebaseAppHandle app = FirebaseAppHandle.getInstance();
        app.ensureActive();
        com.google.firebase.firestore.d_2 component = (com.google.firebase.firestore.d_2) app.components.get(com.google.firebase.firestore.d_2.class);
        NullGuard.checkNotNull(component, "Firestore component is not present.");
        FirebaseFirestore defaultFirestore;
        // look up or create the default Firestore instance
        synchronized (component) {
            defaultFirestore = component.a.get("(default)");
            if (defaultFirestore == null) {
                defaultFirestore = FirebaseFirestore.c(component.c, component.b, component.d, "(default)", component, component.e);
                component.a.put("(default)", defaultFirestore);
            }
        }
        firestore = defaultFirestore;
        auth = FirebaseAuth.getInstance();

        }

}
