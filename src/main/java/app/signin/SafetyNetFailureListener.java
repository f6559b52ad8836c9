/*
 * Handles the failure of a SafetyNet token request by logging the exception message and then
 * calling b on the stored d0_2 handler with the four other stored fields. Three constructors fill
 * the same five fields with different argument types. k casts the fields to the types the third
 * constructor takes, so an instance built another way fails with a ClassCastException when k runs.
 */
package app.signin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;

import h7.b0_2;
import h7.d0_2;

import n5.i_2;

public final class SafetyNetFailureListener implements n5.e_2 {
    /**
     * The fields are typed Object so every constructor can store its own argument types.
     */
    public final Object auth;
    public final Object callback;
    public final Object activity;
    public final Object listener;
    public final Object handler;


    public SafetyNetFailureListener(a.b_2 callback,a.a_2 listener,ComponentName activity,PendingIntent auth) {
        this.auth = new Object();
        this.callback = callback;
        this.activity = listener;
        this.listener = activity;
        this.handler = auth;
    }

    public SafetyNetFailureListener(ViewGroup auth,View callback,Object activity,View listener,Object handler) {
        this.auth = auth;
        this.callback = callback;
        this.activity = activity;
        this.listener = listener;
        this.handler = handler;
    }

    public SafetyNetFailureListener(d0_2 handler, FirebaseAuth auth, b0_2 callback, Activity activity, i_2 listener){
        this.handler = handler;
        this.auth = auth;
        this.callback = callback;
        this.activity = activity;
        this.listener = listener;
    }


    @Override
    public void k(Exception e) {
        d0_2 instance = d0_2.u;
        // String.valueOf turns a null message into "null", so s is never empty in that case. For
        // example, an exception with no message logs "Problem retrieving SafetyNet Token: null".
        String s = String.valueOf(e.getMessage());
        Log.e("d0", s.length() != 0?"Problem retrieving SafetyNet Token: ".concat(s):new String("Problem retrieving SafetyNet Token: "));
        ((d0_2)handler).b((FirebaseAuth)auth,(b0_2)callback, (Activity)activity,(i_2)listener);

    }
}
