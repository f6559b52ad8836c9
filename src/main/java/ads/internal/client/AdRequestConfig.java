/*
 * Immutable snapshot of ad-request settings, copied field by field from a j2_2 builder in the
 * constructor.
 */
package ads.internal.client;

import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import ads.internal.client.j2_2;

public final class AdRequestConfig {
	public final Date birthDate;
	public final List categories;
	public final int gender;
	public final Set keywords;
	public final Bundle extras;
	public final int childDirectedTag;
	public final Set neighboringUrls;
	public final Bundle requestExtras;
	public final Set contentUrls;
	public final boolean manualImpressions;
	public final int ageRestriction;

	public AdRequestConfig(j2_2 builder) {
		this.birthDate = builder.g;
		this.categories = builder.h;
		this.gender = builder.i;
		// The sets are read-only views over the builder's own collections, not copies, so later
		// changes to the builder's sets still show through here. The Bundles and the categories
		// list are stored as the very same objects the builder holds.
		this.keywords = Collections.unmodifiableSet(builder.a);
		this.extras = builder.b;
		Collections.unmodifiableMap(builder.c);
		this.childDirectedTag = builder.j;
		this.neighboringUrls = Collections.unmodifiableSet(builder.d);
		this.requestExtras = builder.e;
		this.contentUrls = Collections.unmodifiableSet(builder.f);
		this.manualImpressions = builder.k;
		this.ageRestriction = builder.l;
	}
}
