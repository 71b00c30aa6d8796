/*
 * Shows a promotion card. onCreate fixes portrait orientation, asks AppUtils.showDialog to contact
 * the server URL with a DialogCallback, and binds the views. populateViews later copies titleText,
 * imageUrl, descriptionText and buttonText into those views and removes the overlay.
 */
package com.lordatix.startvlive;

import velmetro.TimedActivity;
import velmetro.AppUtils;
import velmetro.BounceListener;
import velmetro.DialogCallback;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class PromoteActivity extends TimedActivity {
    public ImageView promoImage;
    public CardView promoCard;
    public TextView titleView;
    public TextView descriptionView;
    public TextView buttonView;
    public RelativeLayout overlayLayout;
    public ConstraintLayout imageContainer;
    public ProgressBar loadingProgress;
    public String titleText;
    public String imageUrl;
    public String descriptionText;
    public String buttonText;
    public String linkUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.showDialog(PromoteActivity.this, getResources().getString(R.string.app_server_url), new DialogCallback(this, 0));

        overlayLayout = findViewById(R.id.overlay_layout);

        titleView = findViewById(R.id.imagetitle);
        imageContainer = findViewById(R.id.image_container);
        promoImage = findViewById(R.id.image_view);
        loadingProgress = findViewById(R.id.promote_loading_progress);

        promoCard = findViewById(R.id.promo_card);
        descriptionView = findViewById(R.id.imagedesc);
        buttonView = findViewById(R.id.button);
        // Selecting the title lets a marquee-ellipsized TextView scroll its text.
        titleView.setSelected(true);
    }

    /**
     * All four text fields must be non-null, since trim is called on each. Blank or
     * whitespace-only values keep the layout's default text, and a blank imageUrl hides both the
     * image container and its progress bar instead of loading an image.
     */
    public final void populateViews() {
        if (!titleText.trim().isEmpty()) {
            titleView.setText(titleText);
        }
        if (!imageUrl.trim().isEmpty()) {
            AppUtils.loadImage(imageUrl, promoImage, loadingProgress, PromoteActivity.this);
        } else {
            loadingProgress.setVisibility(View.GONE);
            imageContainer.setVisibility(View.GONE);
        }

        if (!descriptionText.trim().isEmpty()) {
            descriptionView.setText(descriptionText);
        }
        if (!buttonText.trim().isEmpty()) {
            buttonView.setText(buttonText);
        }
        AppUtils.addScaleEffect(promoCard, 0.85f, new BounceListener(this, 0));
        // The overlay is hidden last, so the card appears only after every view is filled.
        overlayLayout.setVisibility(View.GONE);
    }
}
