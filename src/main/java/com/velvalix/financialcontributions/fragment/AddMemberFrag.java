package com.velvalix.financialcontributions.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import bindings.IncomeAppBarBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import databinding.AddMemberBinding;
import databinding.ContentBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.records.AddMemberFragArgs;
import app.records.ContactLoadCallback;
import app.records.ContactsPermissionClickListener;
import app.records.DatePickerFragment;
import app.records.DatePickerTouchListener;
import app.records.TimePickerFragment;
import app.records.TimePickerTouchListener;
import app.ui.callback.CallbackDispatcher;
import app.ui.click.ClickDispatcher;
import app.ui.click.ViewClickHandler;

import util.MyDateUtil;

import app.viewmodel.MembersAndPurposesViewModel;

import databinding.DateTimeBinding;

/** Adds a new member, or edits the member passed in the fragment arguments **/
public final class AddMemberFrag extends Fragment
        implements DatePickerFragment.OnDateSelectedListener,
        TimePickerFragment.OnTimeSetListener {

    /** view-binding instance **/
    public AddMemberBinding binding;

    /** Fragment arguments passed in **/
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AddMemberFragArgs.class),
                 new ArgumentsSupplier(this));

    /** A view model shared with the activity **/
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(MembersAndPurposesViewModel.class),
                    new ViewModelStoreSupplier(this),
                    new ViewModelFactorySupplier(this));

    public Uri pickedImageUri; /** uri of the picked image **/
    public File tempImageFile; /** file behind the picked image, deleted when changes are discarded **/

    /** member to be updated when the fragment is launched to edit a member **/
    public Member member;
    public Date selectedDate;
    public boolean isNewPic;

    /**
     * The launchers are registered as field initializers, so registration happens before the
     * fragment is created, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Uri> takePictureLauncher
            = registerForActivityResult(new ActivityResultContracts.TakePicture(), saved -> {
                // The camera wrote the temp file; it is shown and saved with the member.
                if (saved) {
                    loadPickedImage();
                    isNewPic = true;
                }
            });

    public final ActivityResultLauncher<String> pickImageLauncher
            = registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackDispatcher(this, 6));

    public final ActivityResultLauncher<String>
            permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    this.contactPickerLauncher.launch(null);
                } else {
                    Toast.makeText(getContext(), R.string.contacts_permission_needed, Toast.LENGTH_SHORT).show();
                }
            });

    public final ActivityResultLauncher<Void>
        contactPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickContact(), new ContactPickedCallback(this));

    /** Show the picture set in the CircleImage **/
    public static void showPicture(AddMemberFrag frag){
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout, so the header
        // does not shift when the picture appears.
        frag.binding.cvProfilePic.setVisibility(View.VISIBLE);
        frag.binding.ivDefaultProfile.setVisibility(View.INVISIBLE);
    }

    /** create the fragment, back press callback - discard changes and go back **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Add back press callback to discard changes and go back **/
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true){ /** enabled = true **/
            @Override
            public void handleOnBackPressed() { /** call when back is pressed **/
                discardAndGoBack();
            }
        };
        // Passing the fragment as lifecycle owner enables the callback only while the fragment is
        // started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /** Delete the temporary image file, then go back **/
    public final void discardAndGoBack(){
        // The null check covers the case where no picture was taken or picked.
        if (tempImageFile != null && tempImageFile.exists()){
            tempImageFile.delete(); /** delete file if user doesn't commit changes **/
        }
        NavHostFragment.findNavController(this).popBackStack();
    }

    /**
     * Throws NullPointerException naming the first required view missing from the layout, so a
     * layout mismatch fails here rather than later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        /** Inflate the layout for this fragment and bind its views **/
        View view = inflater.inflate(R.layout.fragment_add_member, container, false);
        // The ad view is optional: it is not null-checked, and it is only loaded later when
        // present.
        AdView adView = (AdView) view.findViewById(R.id.adView);
        View appBarView = view.findViewById(R.id.appBar);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.appBar)));
        }
        IncomeAppBarBinding appBarBinding = IncomeAppBarBinding.bind(appBarView);
        View contentView = view.findViewById(R.id.content);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.content)));
        }

        /** Bind the content views, keeping the ID of the first missing one **/
        ContentBinding contentBinding = null;
        // missingId is set before each lookup, so when a lookup fails and the block is left early
        // it still holds the ID that was not found, e.g. R.id.btn_save if the save button is
        // missing.
        int missingId;
        bindContent:
        {
            missingId = R.id.btn_add_frm_contacts;
            MaterialButton btnAddFrmContacts = (MaterialButton) contentView.findViewById(missingId);
            if (btnAddFrmContacts == null) {
                break bindContent;
            }
            missingId = R.id.btn_add_profile_pic;
            MaterialButton btnAddProfilePic = (MaterialButton) contentView.findViewById(missingId);
            if (btnAddProfilePic == null) {
                break bindContent;
            }
            missingId = R.id.btn_save;
            Button btnSave = (Button) contentView.findViewById(missingId);
            if (btnSave == null) {
                break bindContent;
            }
            missingId = R.id.date_time;
            View dateTimeView = contentView.findViewById(missingId);
            if (dateTimeView == null) {
                break bindContent;
            }
            DateTimeBinding dateTime = DateTimeBinding.bind(dateTimeView);
            missingId = R.id.et_member_email;
            TextInputEditText etMemberEmail = (TextInputEditText) contentView.findViewById(missingId);
            if (etMemberEmail == null) {
                break bindContent;
            }
            missingId = R.id.et_member_name;
            TextInputEditText etMemberName = (TextInputEditText) contentView.findViewById(missingId);
            if (etMemberName == null) {
                break bindContent;
            }
            missingId = R.id.et_member_phone_num;
            TextInputEditText etMemberPhoneNum = (TextInputEditText) contentView.findViewById(missingId);
            if (etMemberPhoneNum == null) {
                break bindContent;
            }
            missingId = R.id.et_member_role;
            TextInputEditText etMemberRole = (TextInputEditText) contentView.findViewById(missingId);
            if (etMemberRole == null) {
                break bindContent;
            }
            missingId = R.id.text_layout_email;
            TextInputLayout textLayoutEmail = (TextInputLayout) contentView.findViewById(missingId);
            if (textLayoutEmail == null) {
                break bindContent;
            }
            missingId = R.id.text_layout_name;
            TextInputLayout textLayoutName = (TextInputLayout) contentView.findViewById(missingId);
            if (textLayoutName == null) {
                break bindContent;
            }
            missingId = R.id.text_layout_phone_num;
            TextInputLayout textLayoutPhoneNum = (TextInputLayout) contentView.findViewById(missingId);
            if (textLayoutPhoneNum == null) {
                break bindContent;
            }
            missingId = R.id.text_layout_role;
            TextInputLayout textLayoutRole = (TextInputLayout) contentView.findViewById(missingId);
            if (textLayoutRole == null) {
                break bindContent;
            }
            contentBinding = new ContentBinding((ScrollView) contentView, btnAddFrmContacts,
                    btnAddProfilePic, btnSave, dateTime, etMemberEmail, etMemberName, etMemberPhoneNum,
                    etMemberRole, textLayoutEmail, textLayoutName, textLayoutPhoneNum, textLayoutRole);
        }
        // Still null only when the block was left early, since the binding is built as its last
        // step.
        if (contentBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(missingId)));
        }

        CircleImageView cvProfilePic = (CircleImageView) view.findViewById(R.id.cv_profile_pic);
        if (cvProfilePic == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.cv_profile_pic)));
        }
        // The header is optional and not null-checked, unlike the views around it.
        ConstraintLayout header = (ConstraintLayout) view.findViewById(R.id.header);
        ImageView ivDefaultProfile = (ImageView) view.findViewById(R.id.iv_default_profile);
        if (ivDefaultProfile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.iv_default_profile)));
        }
        binding = new AddMemberBinding(view, adView, appBarBinding, contentBinding, cvProfilePic,
                header, ivDefaultProfile);

        /** Set up the AppBar views **/
        Toolbar appBarToolbar = appBarBinding.toolbar;
        appBarToolbar.setTitle(appBarToolbar.getContext()
                .getString(R.string.add_member_frag_title));
        appBarToolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        appBarToolbar.setNavigationOnClickListener(v ->
                discardAndGoBack()); /** go back when back icon of the app bar is pressed **/


        /** Restore the picked picture, if any **/
        if (savedInstanceState != null
                && savedInstanceState.containsKey("image picked")
                && savedInstanceState.containsKey("isNewPic")) {
            // Both keys are written only together, in onSaveInstanceState, when a picture was
            // picked.
            String uriString = savedInstanceState.getString("image picked");
            if (!TextUtils.isEmpty(uriString)){
                pickedImageUri = Uri.parse(uriString);
                // getPath() may return null, and then there is no file to delete on discard.
                String path = pickedImageUri.getPath();
                tempImageFile = path != null ? new File(path) : null;
            }
            /** whether the picked picture replaces the member's stored picture **/
            isNewPic = savedInstanceState.getBoolean("isNewPic");
        }

        // selectedDate is set only inside cloud-mode branches, so the date and time listeners
        // must only be reachable when it is true.
        if (getViewModel()
                .isCloudMode){ /* show the date and time rows: cloud members carry their creation date */
            binding.content.dateTime.getRoot().setVisibility(View.VISIBLE);

            /** Setup the date spinner **/
            binding.content.dateTime.dateSpinner.setOnTouchListener(
                    new DatePickerTouchListener(this, 1));

            /** Setup the time spinner **/
            binding.content.dateTime.timeSpinner.setOnTouchListener(
                    new TimePickerTouchListener(this, 1));
        }

        /** If it is editing existing member **/
        if (((AddMemberFragArgs) args.getValue()).member != null){ /*editing*/
            // The member comes from the navigation arguments; a null member means a new one is
            // being added.
            member = ((AddMemberFragArgs) args.getValue()).member;
            binding.content.etMemberName.setText(member.getName());
            // The optional fields are set only when non-empty; the name is set unconditionally.
            if (!TextUtils.isEmpty(member.getRole())) {
                binding.content.etMemberRole.setText(member.getRole());
            }
            if (!TextUtils.isEmpty(member.getEmail())) {
                binding.content.etMemberEmail.setText(member.getEmail());
            }
            if (!TextUtils.isEmpty(member.getPhoneNumber())){
                binding.content.etMemberPhoneNum.setText(member.getPhoneNumber());
            }
            /** Show the newly picked picture, otherwise the member's stored picture **/
            if (isNewPic){
                // isNewPic is restored from the saved state, so after recreation the unsaved
                // picked picture takes the place of the stored one.
                loadPickedImage();
            } else {
                if (! TextUtils.isEmpty(member.getPicturePath())){
                    Picasso.get().load(member.getPicturePath())
                    .into(binding.cvProfilePic, new ContactLoadCallback(this));
                }
            }

            /** Show the date and time the member was created **/
            if (getViewModel()
                    .isCloudMode){ /* show the date and time rows: cloud members carry their creation date */
                // The edited member keeps its creation date unless the pickers change it.
                selectedDate = member.getDateCreated();
                String dateStr = MyDateUtil.dateToStringDate(selectedDate);
                setDateSpinner(dateStr);
                dateStr = MyDateUtil.dateToStringTime(selectedDate);
                setTimeSpinner(dateStr);
            }
            binding.content.btnSave.setText(getString(R.string.save_changes));
        } else {
            // Non-null here when a picture was picked before the view was recreated, such as after
            // a restore from saved state.
            if (pickedImageUri != null){
                loadPickedImage(); /** Display the picked picture **/
            }

            /** For a new member the date is today and the time is now **/
            if (getViewModel()
                    .isCloudMode){ /* show the date and time rows: cloud members carry their creation date */
                // Calendar.getInstance() uses the default time zone, so the initial value is the
                // device's local time.
                selectedDate = Calendar.getInstance().getTime();
                String dateStr = MyDateUtil.dateToStringDate(selectedDate);
                setDateSpinner(dateStr);
                dateStr = MyDateUtil.dateToStringTime(selectedDate);
                setTimeSpinner(dateStr);
            }
        }


        /** Restore the creation date picked before the view was recreated **/
        if (getViewModel().isCloudMode && savedInstanceState != null && savedInstanceState.containsKey("selected date")) {
            selectedDate = new Date(savedInstanceState.getLong("selected date"));
            setDateSpinner(MyDateUtil.dateToStringDate(selectedDate));
            setTimeSpinner(MyDateUtil.dateToStringTime(selectedDate));
        }

        /** load banner ads **/
        // Layouts without an ad view skip loading entirely.
        if (binding.adView != null){
            binding.adView.loadAd(new AdRequest.Builder().build());
        }

        /** Save or update the member **/
        binding.content.btnSave.setOnClickListener(new ClickDispatcher(this,3)); /* Add/Update Member. */

        /** Add a profile picture **/
        binding.content.btnAddProfilePic.setOnClickListener(new ViewClickHandler(this,1));

        /** Add from the contacts, which needs the contacts permission **/
        binding.content.btnAddFrmContacts
                .setOnClickListener(new ContactsPermissionClickListener(this, Manifest.permission.READ_CONTACTS));

        return binding.getRoot();
    }

    /** Keep the picked picture in case the system destroys the fragment before the changes
     * are committed. **/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved without a picked picture, so a restore without the keys keeps the
        // defaults: a null URI and isNewPic false.
        if (pickedImageUri != null){ /** has a picked image **/
            // The full URI string is stored, and Uri.parse rebuilds it on restore.
            outState.putString("image picked", String.valueOf(pickedImageUri));
            outState.putBoolean("isNewPic", isNewPic);
        }
        if (selectedDate != null) outState.putLong("selected date", selectedDate.getTime());
    }

    /** Load the picked image in the CircleImage. **/
    public final void loadPickedImage(){
        /** First clear the cache, as an image picked again under the same name would
         * otherwise be shown from the old cached copy. **/
        Picasso.get().invalidate(pickedImageUri);
        // On error the default placeholder stays visible, because showPicture is only called on
        // success.
        Picasso.get().load(pickedImageUri)
                .into(binding.cvProfilePic, new Callback() {
                    @Override
                    public void onSuccess() {
                        showPicture(AddMemberFrag.this);
                    }

                    @Override
                    public void onError(Exception e) {
                        /** nothing **/
                    }
                });
    }

    /** Create a temporary JPEG file in the app's pictures directory */
    public final File createImageFile() throws IOException {
        // Create an image file name such as JPEG_yyyyMMdd_HHmmss_<random>.jpeg
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        Activity activity = getActivity();
        // With no activity, or no external storage, storageDir is null and createTempFile falls
        // back to the system's default temporary directory.
        File storageDir = activity != null ? activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        // createTempFile requires a prefix of at least three characters, which "JPEG_" meets, and
        // adds a random part before the suffix so names do not collide.
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpeg", /* suffix */
                storageDir /* directory */
        );

        return image;
    }

    /** Copy the content of '@param photoUri' to the file '@param tempFile'. **/
    public final void copyUriToFile(Context context, Uri photoUri, File tempFile) throws IOException {

        // Copy File
        InputStream fis = null;
        // Each stream has its own finally, so the input is closed even when opening the output
        // fails.
        try {
            fis = context.getContentResolver()
                    .openInputStream(photoUri);

            FileOutputStream fos = null;
            try {
                // An existing file is truncated, so copying into a reused file replaces its old
                // content.
                fos = new FileOutputStream(tempFile); /* if it doesn't exists it will create it */

                // Copy the bits from input stream to output stream
                byte[] buf = new byte[1024];
                // Each pass writes only the len bytes just read; e.g. a 2,500-byte source is
                // copied as 1024 + 1024 + 452 bytes.
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = fis.read(buf)) > 0)
                {
                    fos.write(buf, 0, len);
                }

            } finally { /* Ensure that the OutputStream is closed even if there's an exception. **/
                if ( fos != null )
                {
                    fos.close();
                }
            }

        } finally { /* Ensure that the InputStream is closed even if there's an exception.*/
            if ( fis != null )
            {
                fis.close();
            }
        }
    }

    /** setup the date spinner with the given date text **/
    public final void setDateSpinner(String text){
        Context context = getContext();
        // Without a context, when the fragment is detached, the spinner is left unchanged.
        if (context != null){
            // The spinner holds a single entry, the formatted text, so it only displays the value;
            // the value is changed through onDateSelected.
            String[] dateList = { text };
            Spinner dateSpinner = binding.content.dateTime.dateSpinner;
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(context,
                    R.layout.my_spinner_item, dateList);
            dateSpinner.setAdapter(adapter);
        }
    }

    /** setup the time spinner with the given time text **/
    public final void setTimeSpinner(String text){
        Context context = getContext();
        if (context != null) {
            // A single entry, as with the date spinner; the value is changed through onTimeSet.
            String[] timeList = { text };
            Spinner timeSpinner = binding.content.dateTime.timeSpinner;
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter(context,
                    R.layout.my_spinner_item, timeList);
            timeSpinner.setAdapter(adapter);
        }
    }

    /** receiving the date from the Date Picker Dialog **/
    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
        // selectedDate must be non-null here, since Calendar.setTime rejects null.
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        // Only year, month and day are replaced, and the hour and minute already in selectedDate
        // are kept; monthOfYear must be zero-based as Calendar expects, e.g. 0 for January.
        cal.set(year, monthOfYear, dayOfMonth);
        selectedDate = cal.getTime();
        String dateStr = MyDateUtil.dateToStringDate(selectedDate);
        setDateSpinner(dateStr);
    }

    @Override
    public void onTimeSet(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        // HOUR_OF_DAY takes 0 to 23, e.g. 14 for 2 PM; the seconds and milliseconds of the old
        // value are kept.
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        selectedDate = cal.getTime();
        String dateStr = MyDateUtil.dateToStringTime(selectedDate);
        setTimeSpinner(dateStr);
    }

    /** The view model shared with the activity **/
    public final MembersAndPurposesViewModel getViewModel(){
        // Created on first access from the activity's store, so it is shared with the activity;
        // requireActivity throws if this is called before the fragment is attached.
        return (MembersAndPurposesViewModel) viewModel.getValue();
    }
}
