/*
 * Lists members with their number, thousands-grouped amount, optional role and profile picture.
 * The row click reports the member to the listener, and the options icon is handled by a
 * MenuClickListener. Pictures load through Picasso into a circular view. MemberPictureCallback
 * reveals that view only after a load succeeds, and until then the default picture shows. members
 * drives the count, binding and clicks. backupMembers and isCloudMode are kept on the adapter but
 * are not read in this file.
 */
package adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import databinding.MemberItemBinding;
import signin.handlers.MenuClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class MemberAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Set once in the constructor.
     */
    public final boolean isCloudMode;
    /**
     * Starts as an empty list. A null value is tolerated by getItemCount only.
     */
    public List<? extends MemberAndNumberAndAmount> members;
    public List<? extends MemberAndNumberAndAmount> backupMembers;
    /**
     * May be null, and then row clicks are ignored.
     */
    public MemberSelectionListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return members == null ? 0 : members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MemberViewHolder holder = (MemberViewHolder) viewHolder;

        final MemberAndNumberAndAmount memberItem = members.get(position);
        final CharSequence name = memberItem.getName();
        final String role = memberItem.getRole();
        TextView nameView = holder.nameView;
        // Takes the plain-name branch when the role is null or empty.
        if (!(role == null || role.length() == 0)) {
            // Append the role in brackets, coloured differently from the name
            SpannableStringBuilder spannableString = (new SpannableStringBuilder()).append(name);
            int color = holder.itemView.getResources().getColor(R.color.colorPrimaryLight);
            ForegroundColorSpan spanColor = new ForegroundColorSpan(color);
            // The span starts after the name, so only the bracketed role is coloured. For example,
            // name "Abc" with role "Lead" gives "Abc (Lead)" with the span over indices 3 to 10.
            int spanStart = spannableString.length();
            spannableString.append(" (" + role + ')');
            spannableString.setSpan(spanColor, spanStart, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            nameView.setText(spannableString);
        } else {
            nameView.setText(name);
        }

        TextView textView = holder.numberView;
        textView.setText(String.valueOf(memberItem.getNumber()));
        textView = holder.amountView;
        Locale locale = Locale.getDefault();
        String format = "%,d";
        Object[] args = new Object[] {memberItem.getAmount()};
        // The default locale groups thousands, for example 45000 becomes "45,000" in an English
        // locale.
        String amountString = String.format(locale, format, Arrays.copyOf(args, args.length));
        textView.setText(amountString);
        final String picturePath = memberItem.getPicturePath();
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the default picture.
        if (!TextUtils.isEmpty(picturePath)) {
            // Load the profile picture into the circular view
            RequestCreator request = Picasso.get().load(picturePath);
            request.noFade();
            request.fit();
            request.centerCrop();
            // The circular view stays in its current visibility until the callback's onSuccess
            // swaps it with the default picture. On error nothing changes.
            request.into(holder.getProfilePic(), new MemberPictureCallback(holder));
        } else {
            // Holders are recycled, so any pending load for this view is cancelled first.
            // Otherwise a previous member's picture could arrive after binding.
            Picasso.get().cancelRequest(holder.getProfilePic());
            ImageView defaultPic = holder.defaultPicView;
            defaultPic.setVisibility(View.VISIBLE);
            holder.getProfilePic().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_member, viewGroup, false);
        // id tracks the view being checked so that the exception names the first missing one.
        int id = R.id.cv_profile_pic;
        CircleImageView profilePic = v.findViewById(R.id.cv_profile_pic);
        if (profilePic != null) {
            id = R.id.iv_default_profile;
            AppCompatImageView defaultImageView = v.findViewById(R.id.iv_default_profile);
            if (defaultImageView != null) {
                id = R.id.iv_options;
                ImageView optionsView = v.findViewById(R.id.iv_options);
                if (optionsView != null) {
                    id = R.id.tv_amount;
                    TextView amountTextView = v.findViewById(R.id.tv_amount);
                    if (amountTextView != null) {
                        id = R.id.tv_member_name;
                        TextView memberNameTextView = v.findViewById(R.id.tv_member_name);
                        if (memberNameTextView != null) {
                            id = R.id.tv_number;
                            TextView numberTextView = v.findViewById(R.id.tv_number);
                            if (numberTextView != null) {
                                // The cast requires the root of item_member to be a
                                // ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) v;
                                final MemberItemBinding binding = new MemberItemBinding(
                                        root, profilePic, defaultImageView,
                                        optionsView, amountTextView,
                                        memberNameTextView, numberTextView
                                );
                                return new MemberAdapter2.MemberViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the six views is missing from the inflated layout.
        String message = "Missing required view with ID: ";
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException(message + missingId);
    }

    /**
     * Edit and delete receive the whole row item. Selection receives only its Member.
     */
    public static interface MemberSelectionListener {
        void onMemberEdit(MemberAndNumberAndAmount memberAndNumberAndAmount);

        void onMemberDelete(MemberAndNumberAndAmount memberAndNumberAndAmount);

        void onMemberSelected(Member member);
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView numberView;
        public TextView amountView;
        public ImageView optionView;
        public CircleImageView profilePic;
        public static final int typeId = 0;
        public ImageView defaultPicView;

        @Override
        public void onClick(View v) {
            try {
                // The position is read at click time, so the click maps to the row as currently
                // laid out. Only ArrayIndexOutOfBoundsException is caught here.
                final Member member = members.get(getAdapterPosition()).getMember();
                if (listener != null) {
                    listener.onMemberSelected(member);
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                // The item is no longer in the list
            }
        }

        public final CircleImageView getProfilePic() {
            return this.profilePic;
        }

        public MemberViewHolder(MemberItemBinding binding) {
            super(binding.root);

            this.nameView = binding.nameView;
            this.numberView = binding.numberView;
            this.amountView = binding.amountView;
            this.optionView = binding.optionView;
            this.profilePic = binding.profilePic;
            this.defaultPicView = binding.defaultPicView;
            // The whole row handles clicks through onClick above.
            binding.root.setOnClickListener(this);
            // The options icon gets a MenuClickListener built from this holder, this adapter and
            // the value 1.
            this.optionView.setOnClickListener(new MenuClickListener(this, MemberAdapter2.this, 1));
        }
    }

    public MemberAdapter2(Context context, boolean isCloudMode) {
        this.context = context;
        this.isCloudMode = isCloudMode;
        // Both lists start empty, so binding works before any data arrives.
        this.members = new ArrayList();
        this.backupMembers = new ArrayList();
    }
}
