/*
 * Runs the online-storage intro as a pager of slides with a next button. The page listener and the
 * button handler both receive this activity. handleUserIdExtra passes the starting intent's extras
 * on to Main.
 */
package com.velvalix.financialcontributions.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvalix.financialcontributions.databinding.ActivityFireStoreOnboardingBinding;

import adapters.MainPagerAdapter;
import app.listeners.ActionClickListener;
import app.listeners.OnboardingPageChangeListener;

/**
 * The four intro slides of online storage, shown once for each new version code. The button moves
 * to the next slide and, on the last one, closes the slides (app.listeners.ActionClickListener
 * kind 0).
 */
public final class FireStoreOnboarding extends AppCompatActivity {
    public ActivityFireStoreOnboardingBinding binding;
    /** The slide shown; OnboardingPageChangeListener keeps it. */
    public int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because setContentView takes its root.
        binding = ActivityFireStoreOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The adapter is set before the page callback is registered, so the callback sees real
        // slides.
        binding.viewPager.setAdapter(new MainPagerAdapter(this));
        binding.viewPager.registerOnPageChangeCallback(new OnboardingPageChangeListener(this));
        binding.nextButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    /** The slides are plain layouts: nothing runs when one is left. */
    public void onPageLeft(int position) {
    }

    /** Nor when one is entered. */
    public void onPageEntered(int position) {
    }

    /** Started with the signed-in user's ids: Main opens in cloud mode with the same extras. */
    public void handleUserIdExtra() {
        // putExtras copies every extra of the intent that started this screen into the intent for
        // Main.
        startActivity(new Intent(this, Main.class).putExtras(getIntent()));
    }
}
