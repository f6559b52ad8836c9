/*
 * Lists members who are non-contributors, showing their name, an optional role and a profile
 * picture. This adapter has no click handling. onCreateViewHolder checks that the four row views
 * exist and builds a binding. onBindViewHolder fills the row and loads the picture through
 * Picasso, and NonContributorPictureCallback swaps the default picture out once the load succeeds.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.velvalix.financialcontributions.databinding.ItemNonContributorBinding;

public final class NonContributorAdapter extends RecyclerView.Adapter {
    /**
     * Replaced from outside to change the rows. A null value gives zero rows.
     */
    public List<? extends Member> nonContributors;
    public final Context context;

    @Override
    public int getItemCount() {
        return nonContributors == null ? 0 : nonContributors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NonContributorViewHolder nonContributorsViewHolder = (NonContributorViewHolder) holder;
        // The position comes from RecyclerView and stays below getItemCount.
        final Member member = nonContributors.get(position);
        TextView nameView = nonContributorsViewHolder.nameView;
        nameView.setText(member.getName());
        final String role = member.getRole();
        // The role view is set visible again here because recycled holders may have hidden it.
        // GONE lets the layout close the gap when there is no role.
        if (!TextUtils.isEmpty(role)) {
            nonContributorsViewHolder.getRoleView().setText(role);
            nonContributorsViewHolder.getRoleView().setVisibility(View.VISIBLE);
        } else {
            nonContributorsViewHolder.getRoleView().setVisibility(View.GONE);
        }

        final String picturePath = member.getPicturePath();
        // The circular view stays as it is until the callback's onSuccess. A failed load leaves
        // the default picture.
        if (!TextUtils.isEmpty(picturePath)) {
            // Load the profile picture into the circular view
            Picasso.get().load(picturePath).noFade().fit().centerCrop()
                    .into(nonContributorsViewHolder.getProfilePic(), new NonContributorPictureCallback(nonContributorsViewHolder));
        } else {
            // A pending load for this recycled view is cancelled so that another member's picture
            // cannot land in this row.
            Picasso.get().cancelRequest(nonContributorsViewHolder.getProfilePic());
            ImageView defaultPic = nonContributorsViewHolder.defaultPicView;
            defaultPic.setVisibility(View.VISIBLE);
            nonContributorsViewHolder.getProfilePic().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_non_contributor, viewGroup, false);
        // id tracks the view being checked so that the exception names the first missing one.
        int id = R.id.cv_profile_pic;
        CircleImageView profilePicView = v.findViewById(R.id.cv_profile_pic);
        if (profilePicView != null) {
            id = R.id.iv_default_profile;
            AppCompatImageView defaultPicView = v.findViewById(R.id.iv_default_profile);
            if (defaultPicView != null) {
                id = R.id.tv_member_name;
                TextView nameView = v.findViewById(R.id.tv_member_name);
                if (nameView != null) {
                    id = R.id.tv_member_role;
                    TextView roleView = v.findViewById(R.id.tv_member_role);
                    if (roleView != null) {
                        // The cast requires the root of item_non_contributor to be a
                        // ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) v;
                        // The holder reads these five views back from the row binding.
                        final ItemNonContributorBinding binding = new ItemNonContributorBinding(root, profilePicView, defaultPicView, nameView, roleView);
                        return new NonContributorViewHolder(binding);
                    }
                }
            }
        }

        // Reached only when one of the four views is absent.
        String message = "Missing required view with ID: ";
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException(message + missingId);
    }

    /**
     * Static, because the holder needs nothing from the adapter.
     */
    public static final class NonContributorViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView roleView;
        public CircleImageView profilePicView;
        public ImageView defaultPicView;

        public final CircleImageView getProfilePic() {
            return profilePicView;
        }

        public final TextView getRoleView() {
            return roleView;
        }

        public NonContributorViewHolder(ItemNonContributorBinding binding) {
            super(binding.root);

            nameView = binding.tvMemberName;
            roleView = binding.tvMemberRole;
            profilePicView = binding.cvProfilePic;
            defaultPicView = binding.ivDefaultProfile;
        }
    }

    public NonContributorAdapter(Context context) {
        this.context = context;
        // Collections.emptyList is immutable, so callers must assign a new list instead of adding
        // to this one.
        this.nonContributors = Collections.emptyList();
    }
}
