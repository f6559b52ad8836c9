/*
 * When the policy flag in the client settings is on, copies a non-empty policy_violations string
 * from incoming data into the shared policy store under the store's lock; an empty or absent
 * value, or the flag off, leaves the stored value as it was.
 */
package ads;

import android.text.TextUtils;

import java.util.Map;

import adsclient.ClientSettings;

public final class PolicyViolationHandler implements DataListener {
    public final PolicyStore policyStore;

    public PolicyViolationHandler(PolicyStore policyStore) {
        this.policyStore = policyStore;
    }

    @Override
    public final void onPolicyData(Map map) {
        if (((Boolean) ClientSettings.instance.flags.get(Flags.POLICY_FLAG)).booleanValue()) {
            String str = (String) map.get("policy_violations");
            if (!TextUtils.isEmpty(str)) {
                synchronized (this.policyStore) {
                    this.policyStore.policyViolations = str;
                }
            }
        }
    }
}
